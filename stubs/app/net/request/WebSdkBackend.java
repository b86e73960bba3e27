// Stand-in for the real-person verification SDK (not served): an SdkBackend made from a WebComponentFactory.
package app.net.request;

import android.content.Context;

/**
 * Asks the factory on every call except getApiHolder, which creates its holder once and then
 * reuses it.
 */
public class WebSdkBackend implements SdkBackend {
    public final WebComponentFactory factory;
    public ApiHolder apiHolder;

    public WebSdkBackend(WebComponentFactory factory) {
        this.factory = factory;
    }

    @Override
    public ApiHolder getApiHolder() {
        if (apiHolder == null) {
            apiHolder = factory.createController();
        }
        return apiHolder;
    }

    @Override
    public Class<? extends BaseFlow>[] getFilters() {
        return factory.getInterceptorClasses();
    }

    @Override
    public TrackLogger getConfig() {
        return factory.createJsBridge();
    }

    @Override
    public SdkSession createSession(Context context) {
        return new SdkSession(factory.createWebView(context));
    }

    @Override
    public Class<? extends BaseWebModule>[] getTypes() {
        return factory.getPluginClasses();
    }
}
