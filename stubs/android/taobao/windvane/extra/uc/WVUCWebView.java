// Stand-in for the WindVane web container (not served): its web view, the platform WebView.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.webkit.WebView;

public class WVUCWebView extends WebView {
    public boolean loadingViewShown;

    public WVUCWebView(Context context) {
        super(context);
    }

    public void setUserAgentString(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    public void back() {
        goBack();
    }

    public void coreDestroy() {
        destroy();
    }

    public void showLoadingView() {
        loadingViewShown = true;
    }
}
