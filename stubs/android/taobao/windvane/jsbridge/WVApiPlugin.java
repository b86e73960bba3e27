// Stand-in for the WindVane web container (not served): a JS-bridge plugin bound to a context.
package android.taobao.windvane.jsbridge;

import android.content.Context;

public abstract class WVApiPlugin {
    public Context mContext;

    public abstract boolean execute(String action, String params, WVCallBackContext callback);
}
