package app.http;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its reply (method, url, status, time and the start of the body) when the
 * app is a debug build. With debug off the request passes through untouched.
 */
public final class AppInterceptor implements Interceptor {
    public static final String TAG = "AppInterceptor";
    /**
     * Only this much of a reply body is read for the log; the body itself stays unread for the
     * converter.
     */
    public static final long LOG_BODY_BYTES = 4096L;
    public final boolean debug;

    public AppInterceptor(boolean debug) {
        this.debug = debug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!debug) {
            return chain.proceed(request);
        }
        LogUtils.dTag(TAG, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtils.eTag(TAG, "<-- failed " + request.url() + ": " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        LogUtils.dTag(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) "
                + response.peekBody(LOG_BODY_BYTES).string());
        return response;
    }
}
