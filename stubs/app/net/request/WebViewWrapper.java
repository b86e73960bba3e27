// Stand-in for the real-person verification SDK (not served): the web view a verification page runs in.
package app.net.request;

import android.taobao.windvane.extra.uc.WVUCWebView;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebViewClient;

public interface WebViewWrapper {
    void setWebChromeClient(WebChromeClient webChromeClient);
    void setWebViewClient(WebViewClient webViewClient);
    void loadUrl(String url);
    void evaluateJavascript(String js, ValueCallback<String> callback);
    void applySetting(boolean enabled);
    boolean canGoBack();
    void destroy();
    void setUserAgent(String userAgent);
    String getUserAgent();
    WVUCWebView getWebView();
    void goBack();
    void showLoadingView();
}
