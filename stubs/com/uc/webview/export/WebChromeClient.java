// Stand-in for the UC web view (not served): its chrome client, the platform one.
package com.uc.webview.export;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
