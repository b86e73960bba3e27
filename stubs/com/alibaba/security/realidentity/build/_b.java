// Stand-in for the real-person verification SDK (not served): JS-bridge module (obfuscated name kept) for the SDK version the page asks.
package com.alibaba.security.realidentity.build;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import app.net.request.BaseWebModule;
import app.net.request.Topic;

@Topic(topic = "getVersion")
public class _b extends BaseWebModule {
    @Override
    public boolean execute(String params, WVCallBackContext callback) {
        WVResult result = new WVResult();
        result.addData("version", "4.8.2-open");
        callback.success(result);
        logResult(result, true);
        return true;
    }

    @Override
    public String getMethodName() {
        return "getVersion";
    }
}
