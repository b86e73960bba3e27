// Stand-in for the real-person verification SDK (not served): what a web container is built from.
package app.net.request;

import android.content.Context;

public interface WebComponentFactory {
    Class<? extends BaseWebModule>[] getPluginClasses();
    TrackLogger createJsBridge();
    ApiHolder createController();
    Class<? extends BaseFlow>[] getInterceptorClasses();
    WebViewWrapper createWebView(Context context);
}
