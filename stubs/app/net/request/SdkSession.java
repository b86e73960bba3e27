// Stand-in for the real-person verification SDK (not served): one verification page and its web view.
package app.net.request;

public class SdkSession {
    public final WebViewWrapper webView;

    public SdkSession(WebViewWrapper webView) {
        this.webView = webView;
    }
}
