/*
 * Sends verification requests, with their attached files, through the shared CloudApiClient and
 * passes the outcome to a ResponseHandler. A failed transport goes to onIoError. A reply body is
 * read as text and handed to processResponse. getName selects the host: the system property wins,
 * then a pre-release host for DAILY or PRE environments, otherwise the production host.
 */
package app.net.request;

import java.io.IOException;

import app.Environment;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.ResponseBody;
import okhttp3.Callback;

public class CloudVerifier extends ApiCall {
    /** Setting that points the verification cloud elsewhere, e.g. http://127.0.0.1:PORT for a local stand-in. */
    public static final String HOST_PROPERTY = CloudApiClient.HOST_PROPERTY;

    public static boolean isPreEnvironment() {
        Environment env = CloudApiClient.getInstance().getEnvironment();
        return env == Environment.DAILY || env == Environment.PRE;
    }

    @Override
    public String getName() {
        // The property is read on every call, so setting it at runtime redirects later requests.
        return System.getProperty(HOST_PROPERTY, isPreEnvironment()
                ? "http://pre-verify-cloud.example"
                : "https://green-dualstack.cn-hangzhou.aliyuncs.com");
    }

    @Override
    public void execute(ApiRequest request, ResponseHandler handler) {
        // The context comes from the ReportManager singleton, so that must be initialised before
        // execute runs.
        CloudApiClient.getInstance().sendWithFiles(
                ReportManager.getInstance().getContext(),
                request.getApi(),
                request.getVersion(),
                request.getParams(),
                request.getFiles(),
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A null handler still sends the request, but the outcome is dropped.
                        if (handler != null) {
                            handler.onIoError(e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (handler == null) return;
                        ResponseBody body = response.body();
                        // When body() returns null, the handler gets neither a result nor an error.
                        if (body != null) {
                            // string() consumes the body, so it can be read only once. An
                            // IOException raised here propagates out of the callback and is not
                            // routed to onIoError.
                            String result = body.string();
                            handler.processResponse(result);
                        }
                    }
                }
        );
    }
}
