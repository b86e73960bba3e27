/*
 * Supplies the web-based verification flow with its parts. These are the bridge plugin classes,
 * the interceptor flow classes, a default bridge and controller, and a web view. createWebView
 * builds one underlying web view per call and returns a wrapper that forwards each interface
 * method to it, so the wrapper and the view share one lifetime.
 */
package app.net.request;

import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebViewClient;
import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.webkit.ValueCallback;

import com.alibaba.security.realidentity.build._b;

public class WebViewProvider implements WebComponentFactory {

    @Override
    public Class<? extends BaseWebModule>[] getPluginClasses() {
        // A fresh array is returned on each call, in this listed order. Java cannot create generic
        // arrays, so a raw Class array is returned unchecked.
        return new Class[]{
                InfoWebModule.class,
                NavigationWebModule.class,
                ConfigWebModule.class,
                PhotoWebModule.class,
                UploadWebModule.class,
                TrackWebModule.class,
                StateWebModule.class,
                ResultWebModule.class,
                _b.class,
                CloseWebModule.class,
                PermissionWebModule.class
        };
    }

    @Override
    public TrackLogger createJsBridge() {
        return new DefaultTrackLogger();
    }

    @Override
    public ApiHolder createController() {
        return new DefaultApiHolder();
    }

    @Override
    public Class<? extends BaseFlow>[] getInterceptorClasses() {
        // These are the flow classes offered as interceptors, built the same way as the plugin
        // list, with a new array per call.
        return new Class[]{
                VerifyFlow.class,
                BiometricsFlow.class,
                FileUploadTask.class,
                UploadResult.class,
                BizResult.class
        };
    }

    @Override
    public WebViewWrapper createWebView(Context context) {
        // The view is bound to the caller's context and captured by the anonymous wrapper, so the
        // wrapper keeps that context reachable until it is dropped.
        WVUCWebView webView = new WVUCWebView(context);
        return new WebViewWrapper() {
            @Override
            public void setWebChromeClient(WebChromeClient webChromeClient) {
                webView.setWebChromeClient(webChromeClient);
            }

            @Override
            public void setWebViewClient(WebViewClient webViewClient) {
                webView.setWebViewClient(webViewClient);
            }

            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void evaluateJavascript(String js, ValueCallback<String> callback) {
                webView.evaluateJavascript(js, callback);
            }

            @Override
            public void applySetting(boolean enabled) {
                // When settings are unavailable, the JavaScript toggle is skipped silently rather
                // than failing.
                if (webView.getSettings() == null) {
                    return;
                }
                webView.getSettings().setJavaScriptEnabled(enabled);
            }

            @Override
            public boolean canGoBack() {
                return webView.canGoBack();
            }

            @Override
            public void destroy() {
                // This delegates to coreDestroy. The wrapper keeps its reference afterwards, so
                // later calls still reach the destroyed view.
                webView.coreDestroy();
            }

            @Override
            public void setUserAgent(String userAgent) {
                webView.setUserAgentString(userAgent);
            }

            @Override
            public String getUserAgent() {
                return webView.getUserAgentString();
            }

            // Returns the raw view, letting callers reach features the wrapper does not forward.
            @Override
            public WVUCWebView getWebView() {
                return webView;
            }

            @Override
            public void goBack() {
                // This delegates to back(). No canGoBack check happens here, so callers decide
                // whether going back is possible.
                webView.back();
            }

            @Override
            public void showLoadingView() {
                webView.showLoadingView();
            }
        };
    }
}
