/*
 * HTTP request body for JSON text, labelled with the JSON content type from HttpContentType. An
 * empty or null string is sent as an empty object, and both the content type and the written bytes
 * come from an inner OkHttp body.
 */
package app.net.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import android.text.TextUtils;

import java.io.IOException;

import app.api.model.HttpContentType;

public class JsonRequestBody extends RequestBody {

    public RequestBody body;

    public JsonRequestBody(String json) {
        if (TextUtils.isEmpty(json)) {
            // Turns a missing payload into "{}" so the server still receives valid JSON.
            json = "{}";
        }
        body = RequestBody.create(MediaType.parse(HttpContentType.JSON.name), json);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (body != null) {
            body.writeTo(sink);
        }
    }
}
