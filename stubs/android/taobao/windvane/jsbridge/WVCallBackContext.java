// Stand-in for the WindVane web container (not served): hands a JS-bridge call's outcome back to the page.
package android.taobao.windvane.jsbridge;

public class WVCallBackContext {
    public WVResult lastResult;
    public boolean succeeded;

    public void success() {
        success(new WVResult());
    }

    public void success(WVResult result) {
        succeeded = true;
        lastResult = result;
    }

    public void error(WVResult result) {
        succeeded = false;
        lastResult = result;
    }
}
