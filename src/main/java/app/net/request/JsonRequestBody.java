package app.net.request;

import android.text.TextUtils;

import java.io.IOException;

import app.api.model.HttpContentType;

public class JsonRequestBody extends k.e0 {

    public k.e0 body;

    public JsonRequestBody(String json) {
        if (TextUtils.isEmpty(json)) {
            json = "{}";
        }
        body = k.e0.create(k.y.f(HttpContentType.JSON.name), json);
    }

    @Override
    public k.y contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(l.f_2 sink) throws IOException {
        if (body != null) {
            body.writeTo(sink);
        }
    }
}
