// Stand-in for the UC web view (not served): its view client, the platform one.
package com.uc.webview.export;

public class WebViewClient extends android.webkit.WebViewClient {
}
