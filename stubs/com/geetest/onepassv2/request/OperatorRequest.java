// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// sends a one-click login request to the operator once the gateway settings are there: China
// Mobile's cmss channel through MobileTokenTask, China Unicom through NetClient (a JSON answer with
// a non-empty "token" is the token), everything else through the operator SDK (TokenTask / YJYZ).
package com.geetest.onepassv2.request;

import android.content.Context;
import android.text.TextUtils;

import com.fendalor.xiaowo.account.shield.net.NetClient;
import com.geetest.onelogin.config.CmssConfig;
import com.geetest.onelogin.config.GatewayConfig;
import com.geetest.onelogin.config.OperatorConfig;
import com.geetest.onelogin.config.SdkConfig;
import com.geetest.onelogin.token.TokenTask;
import com.geetest.onelogin.utils.ThreadFactoryUtils;
import com.geetest.onepassv2.bean.OneLoginBean;
import com.geetest.onepassv2.config.ConfigManager;
import com.geetest.onepassv2.listener.ResultNotifier;
import com.geetest.onepassv2.manager.OnePassManager;
import com.geetest.onepassv2.task.MobileTokenTask;

import org.json.JSONObject;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OperatorRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(ThreadFactoryUtils.create());

    private final OneLoginBean bean;
    private final Context context;
    private volatile TokenTask tokenTask;

    public OperatorRequest(OneLoginBean bean, Context context) {
        this.bean = bean;
        this.context = context;
    }

    public void start() {
        String operator = bean.getOperator();
        GatewayConfig gateway = OnePassManager.getInstance().getConfig();
        if ("CM".equals(operator) && "cmss".equals(gateway.getCmChannel())) {
            OperatorConfig cmss = gateway.getOperatorConfig("cmss");
            if (cmss instanceof CmssConfig && !TextUtils.isEmpty(cmss.getUrl())) {
                bean.setTokenId(cmss.getTokenId());
                bean.setTokenKey(cmss.getTokenKey());
                bean.setCustId(((CmssConfig) cmss).getCustId());
                new MobileTokenTask(bean, context, null, null, null).execute(cmss.getUrl());
                return;
            }
        }
        OperatorConfig config = operatorConfig(gateway, operator);
        if ("CU".equals(operator) && config != null && !TextUtils.isEmpty(config.getUrl())) {
            requestUnicom(config.getUrl());
            return;
        }
        SdkConfig sdkConfig = new SdkConfig(bean, operator,
                config == null ? null : config.getTokenId(), config == null ? null : config.getTokenKey());
        tokenTask = TokenTask.create(sdkConfig);
        tokenTask.fetchToken();
    }

    private static OperatorConfig operatorConfig(GatewayConfig gateway, String operator) {
        OperatorConfig config = operator == null ? null : gateway.getOperatorConfig(operator.toLowerCase(Locale.US));
        if (config == null && ConfigManager.getInstance().getOperatorConfig().hasIdKey()) {
            config = ConfigManager.getInstance().getOperatorConfig();
        }
        return config;
    }

    private void requestUnicom(final String url) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                NetClient client = new NetClient();
                String result = url.startsWith("https")
                        ? client.requestHttps(url, null, null)
                        : client.requestHttp(url, null, null);
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                } catch (Exception ignored) {
                }
                if (json != null && !TextUtils.isEmpty(json.optString("token"))) {
                    bean.setToken(json.optString("token"));
                    ResultNotifier.notifySuccess("CU", bean);
                } else if (json != null) {
                    ResultNotifier.notifyError("-40201", json, bean);
                } else {
                    ResultNotifier.notifyError("-40201", result == null ? "CU operator request error" : result, bean);
                }
            }
        });
    }
}
