package app.http;

import com.belvoria.whchat.bean.LoginInfo;

import java.io.IOException;

import app.audio.AppStorage;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the saved login's token (AppStorage login_info) with every request, in the "token" header.
 * Without a saved login the request goes out as it is.
 */
public final class RequestInterceptor implements Interceptor {
    public static final String TOKEN_HEADER = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LoginInfo loginInfo = AppStorage.ACCESS.getLoginInfo();
        String token = loginInfo == null ? null : loginInfo.getToken();
        if (token == null || token.length() == 0) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(TOKEN_HEADER, token).build());
    }
}
