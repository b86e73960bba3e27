/*
 * Singleton HTTP client that builds OkHttp requests from a host plus path, with headers taken from
 * ParamProvider's common parameters. The host comes from a system property if set, otherwise from
 * the current Environment. Requests go through enqueue, which runs them asynchronously or, with
 * the synchronous flag, on the calling thread. executeSync and postSync instead return the
 * Response directly, or null on any failure.
 */
package app.net.request;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import android.content.Context;

import app.Environment;
import app.api.model.HttpMethod;
import app.common.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class CloudApiClient {
    public static final String TAG = "qb";
    /** Setting that points the verification cloud elsewhere, e.g. http://127.0.0.1:PORT for a local stand-in. */
    public static final String HOST_PROPERTY = "face.verify.host";

    /**
     * Stored by init and only handed back by getListener in this class.
     */
    public RequestListener listener;
    public Environment environment = Environment.ONLINE;
    /**
     * One OkHttpClient is shared by every call, so its connection pool and threads are reused.
     */
    public OkHttpClient httpClient = new OkHttpClient.Builder().build();

    public final ParamProvider paramProvider = new ParamProvider();

    // 为true时在当前线程同步执行请求
    public boolean synchronous;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        public static final CloudApiClient INSTANCE = new CloudApiClient();
    }

    public static CloudApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Map<String, Object> getCommonParams(Context context, String zimId, String requestUri, String requestBody) {
        return paramProvider.getCommonParams(context, zimId, requestUri, requestBody);
    }

    /**
     * zimId is used both as a common-parameter input and as the URL path, and the method name is
     * passed as the request URI parameter. The result is null when there are no common parameters,
     * so every caller must check for null.
     */
    public Request buildJsonRequest(Context context, String zimId, HttpMethod httpMethod, String requestBody) {
        final Map<String, Object> commonParams = getCommonParams(context, zimId, httpMethod.toString(), requestBody);
        if (commonParams != null && !commonParams.isEmpty()) {
            Request.Builder requestbuilder = new Request.Builder();
            for (Map.Entry<String, Object> v : commonParams.entrySet()) {
                // Each parameter becomes a header via String.valueOf, so a null value is sent as
                // the text "null".
                requestbuilder.addHeader(v.getKey(), String.valueOf(v.getValue()));
            }
            requestbuilder.url(buildUrl(zimId));
            requestbuilder.method(httpMethod.toString(), RequestBody.create(MediaType.parse("application/json"), requestBody));
            return requestbuilder.build();
        }
        return null;
    }

    /**
     * requestId is used as the HTTP method name and as the URI parameter. Unlike buildJsonRequest,
     * this goes ahead without headers when the common parameters are null.
     */
    public void sendWithFiles(Context context, String uri, String requestId, String requestBody, Map<String, File> files, Callback listener) {
        Request.Builder requestbuilder = new Request.Builder();
        requestbuilder.url(buildUrl(uri));

        final Map<String, Object> commonParams = getCommonParams(context, uri, requestId, requestBody);
        if (commonParams != null) {
            for (Map.Entry<String, Object> v : commonParams.entrySet()) {
                requestbuilder.addHeader(v.getKey(), String.valueOf(v.getValue()));
            }
        }
        if (files != null && !files.isEmpty()) {
            // A multipart body is used only when at least one file is given; otherwise the body is
            // plain JSON.
            requestbuilder.method(requestId, createMultipartBody(requestBody, files));
        } else {
            requestbuilder.method(requestId, createJsonBody(requestBody));
        }
        enqueue(requestbuilder.build(), listener);
    }

    public void postJson(Context context, String zimId, String jsonBody, Callback listener) {
        final Request request = buildJsonRequest(context, zimId, HttpMethod.POST, jsonBody);
        if (request == null) {
            // A request that could not be built is dropped silently: the callback is never
            // invoked.
            return;
        }
        enqueue(request, listener);
    }

    public void setEnvironment(Environment env) {
        this.environment = env;
    }

    /**
     * Sets the listener and environment together; the environment decides the default host in
     * buildUrl.
     */
    public void init(RequestListener listener, Environment environment) {
        this.listener = listener;
        setEnvironment(environment);
    }

    public void enqueue(Request request, Callback listener) {
        if (synchronous) {
            try {
                // In synchronous mode the callback receives a null Call, and an IOException from
                // executing the call or from onResponse is routed to onFailure.
                listener.onResponse(null, httpClient.newCall(request).execute());
            } catch (IOException e) {
                listener.onFailure(null, e);
            }
        } else {
            httpClient.newCall(request).enqueue(listener);
        }
    }

    public final String buildUrl(String path) {
        // The system property overrides the environment; otherwise DAILY and PRE use the pre host
        // and every other environment uses the production host. The path is appended with no
        // separator, so host "H" and path "/p" give "H/p".
        String host = System.getProperty(HOST_PROPERTY, isPreEnvironment() ? "http://pre-verify.example" : "https://green-dualstack.cn-hangzhou.aliyuncs.com");
        return host + path;
    }

    /**
     * Runs on the caller's thread and returns null for an unbuildable request or any exception. A
     * returned Response carries an open body that the caller must close.
     */
    public Response executeSync(Context context, String uri, HttpMethod httpMethod, String jsonBody) {
        try {
            Request request = buildJsonRequest(context, uri, httpMethod, jsonBody);

            if (request == null) {
                new Exception("request is null").printStackTrace();
                return null;
            }

            return httpClient.newCall(request).execute();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "syncRequest fail", e);
        }


        return null;
    }

    public Response postSync(Context context, String zimId, String requestBody) {
        return executeSync(context, zimId, HttpMethod.POST, requestBody);
    }


    public static RequestBody createJsonBody(String requestBody) {
        return new JsonRequestBody(requestBody);
    }

    /**
     * 创建包含多文件的请求体
     */
    public static RequestBody createMultipartBody(String requestBody, Map<String, File> files) {
        return new MultipartRequestBody(requestBody, files);
    }

    public RequestListener getListener() {
        return listener;
    }

    /**
     * DAILY and PRE are both treated as pre-release when choosing the host.
     */
    public final boolean isPreEnvironment() {
        return environment == Environment.DAILY || environment == Environment.PRE;
    }
}
