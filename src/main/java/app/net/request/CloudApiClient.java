package app.net.request;

import android.content.Context;

import app.Environment;
import app.api.model.HttpMethod;
import common.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * One shared client for the process. The environment decides which host buildUrl uses.
 */
public class CloudApiClient {
    public static final String TAG = "qb";

    public RequestListener listener;
    public Environment environment = Environment.ONLINE;
    public k.a0 httpClient = new k.a0.a().b();

    public final ParamProvider paramProvider = new ParamProvider();

    // 为true时在当前线程同步执行请求
    public boolean synchronous;

    /**
     * The instance is created on the first getInstance call, and class initialization makes that
     * creation thread-safe.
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
     * Returns null when the common params are null or empty, so no request is built and callers
     * must check for null.
     */
    public k.d0 buildJsonRequest(Context context, String zimId, HttpMethod httpMethod, String requestBody) {
        final Map<String, Object> commonParams = getCommonParams(context, zimId, httpMethod.toString(), requestBody);
        if (commonParams != null && !commonParams.isEmpty()) {
            k.d0.a requestbuilder = new k.d0.a();
            for (Map.Entry<String, Object> v : commonParams.entrySet()) {
                // String.valueOf turns a null value into the text "null" rather than skipping it.
                requestbuilder.a(v.getKey(), String.valueOf(v.getValue()));
            }
            requestbuilder.o(buildUrl(zimId));
            // The body is always sent with the application/json media type.
            requestbuilder.j(httpMethod.toString(), k.e0.create(k.y.f("application/json"), requestBody));
            return requestbuilder.b();
        }
        return null;
    }

    public void sendWithFiles(Context context, String uri, String requestId, String requestBody, Map<String, File> files, k.g_2 listener) {
        k.d0.a requestbuilder = new k.d0.a();
        requestbuilder.o(buildUrl(uri));

        final Map<String, Object> commonParams = getCommonParams(context, uri, requestId, requestBody);
        // Unlike buildJsonRequest, a null param map does not stop the request.
        if (commonParams != null) {
            for (Map.Entry<String, Object> v : commonParams.entrySet()) {
                requestbuilder.a(v.getKey(), String.valueOf(v.getValue()));
            }
        }
        // A multipart body is used only when at least one file is given. A null or empty map falls
        // back to a JSON body.
        if (files != null && !files.isEmpty()) {
            requestbuilder.j(requestId, createMultipartBody(requestBody, files));
        } else {
            requestbuilder.j(requestId, createJsonBody(requestBody));
        }
        enqueue(requestbuilder.b(), listener);
    }

    public void postJson(Context context, String zimId, String jsonBody, k.g_2 listener) {
        final k.d0 request = buildJsonRequest(context, zimId, HttpMethod.POST, jsonBody);
        // If no request was built, the listener is never called.
        if (request == null) {
            return;
        }
        enqueue(request, listener);
    }

    public void setEnvironment(Environment env) {
        this.environment = env;
    }

    public void init(RequestListener listener, Environment environment) {
        this.listener = listener;
        setEnvironment(environment);
    }

    public void enqueue(k.d0 request, k.g_2 listener) {
        // In synchronous mode the listener runs on the calling thread before enqueue returns, and
        // its first argument is null.
        if (synchronous) {
            try {
                listener.onResponse(null, httpClient.a(request).execute());
            } catch (IOException e) {
                listener.onFailure(null, e);
            }
        } else {
            httpClient.a(request).n(listener);
        }
    }

    /**
     * The path is appended as is, so it needs a leading "/". For example "/x" gives host + "/x".
     */
    public final String buildUrl(String path) {
        String host = isPreEnvironment() ? "http://pre-verify.example" : "https://green-dualstack.cn-hangzhou.aliyuncs.com";
        return host + path;
    }

    /**
     * Returns null on any failure, including a null request. Exceptions are logged, not thrown.
     */
    public k.f0 executeSync(Context context, String uri, HttpMethod httpMethod, String jsonBody) {
        try {
            k.d0 request = buildJsonRequest(context, uri, httpMethod, jsonBody);

            if (request == null) {
                new Exception("request is null").printStackTrace();
                return null;
            }

            return httpClient.a(request).execute();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "syncRequest fail", e);
        }


        return null;
    }

    public k.f0 postSync(Context context, String zimId, String requestBody) {
        return executeSync(context, zimId, HttpMethod.POST, requestBody);
    }


    public static k.e0 createJsonBody(String requestBody) {
        return new JsonRequestBody(requestBody);
    }

    /**
     * 创建包含多文件的请求体
     */
    public static k.e0 createMultipartBody(String requestBody, Map<String, File> files) {
        return new MultipartRequestBody(requestBody, files);
    }

    public RequestListener getListener() {
        return listener;
    }

    /**
     * DAILY and PRE share one host, and every other environment uses the other host.
     */
    public final boolean isPreEnvironment() {
        return environment == Environment.DAILY || environment == Environment.PRE;
    }
}
