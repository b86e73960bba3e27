/*
 * Plugin for the WVApiPlugin bridge: each execute call hands its action name, body, callback and
 * the plugin's mContext to HandlerRegistry.dispatch and returns that result unchanged.
 */
package app.api.check;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import app.net.request.HandlerRegistry;

public class RequestChecker extends WVApiPlugin{

    @Override
    public boolean execute(final String name, final String body, final WVCallBackContext callback){
        return HandlerRegistry.dispatch(mContext, name, body, callback);
    }

}
