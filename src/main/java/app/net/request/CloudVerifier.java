package app.net.request;

import java.io.IOException;

import app.net.BuildEnv;
import k.f0;
import k.f_2;
import k.g0;
import k.g_2;

/**
 * Sends a request with attached files and passes the outcome to a ResponseHandler.
 */
public class CloudVerifier extends ApiCall {
    /**
     * True for DAILY and PRE. Both use the non-production host in getName.
     */
    public static boolean isPreEnvironment() {
        BuildEnv env = CloudApiClient.getInstance().getEnvironment();
        return env == BuildEnv.DAILY || env == BuildEnv.PRE;
    }

    @Override
    public String getName() {
        // The environment is read on every call, so the host follows the client's current
        // environment.
        return isPreEnvironment()
                ? "http://pre-verify-cloud.example"
                : "https://green-dualstack.cn-hangzhou.aliyuncs.com";
    }

    @Override
    public void execute(ApiRequest request, ResponseHandler handler) {
        CloudApiClient.getInstance().sendWithFiles(
                ReportManager.getInstance().getContext(),
                request.getApi(),
                request.getVersion(),
                request.getParams(),
                request.getFiles(),
                new g_2() {
                    @Override
                    public void onFailure(f_2 call, IOException e) {
                        // With a null handler, I/O failures are dropped.
                        if (handler != null) {
                            handler.onIoError(e);
                        }
                    }

                    @Override
                    public void onResponse(f_2 call, f0 response) throws IOException {
                        if (handler == null) return;
                        g0 body = response.c();
                        // When c() returns null, the handler gets neither a result nor an error.
                        if (body != null) {
                            String result = body.string();
                            handler.processResponse(result);
                        }
                    }
                }
        );
    }
}
