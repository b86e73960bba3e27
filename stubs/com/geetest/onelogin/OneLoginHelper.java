// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the SDK entry for the app: init, requestToken, dismissAuthActivity. Requests run
// through PreGateWay (pre_gateway at the "onelogin.gateway.url" setting, by default
// http://127.0.0.1) and then the operator; answers come to the OnePassListener on the main
// thread. On this machine no carrier token comes back (onTokenFail), unless a test's own call
// supplyCarrierToken(..) gave one: then the next requestToken answers onTokenSuccess with it.
package com.geetest.onelogin;

import android.content.Context;

import com.geetest.onelogin.config.OperatorConfig;
import com.geetest.onelogin.core.ContextHolder;
import com.geetest.onelogin.operator.sdk.YJYZ;
import com.geetest.onepassv2.bean.OneLoginBean;
import com.geetest.onepassv2.config.ConfigManager;
import com.geetest.onepassv2.listener.OnePassListener;
import com.geetest.onepassv2.task.PreGateWay;

public class OneLoginHelper {
    public static final int DEFAULT_TIMEOUT = 5000;
    private static final String STAND_IN_ID_KEY = "stand-in";

    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private volatile String appId;
    private volatile PreGateWay preGateWay;
    private volatile OneLoginBean current;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper init(Context context, String appId) {
        Context previous = ContextHolder.getContext();
        ContextHolder.setContext(context);
        this.appId = appId;
        if (preGateWay == null || previous != ContextHolder.getContext()) {
            preGateWay = new PreGateWay(ContextHolder.getContext());
        }
        return this;
    }

    public boolean isInitialized() {
        return preGateWay != null;
    }

    /** Asks the carrier for a login token; the answer goes to the listener. */
    public void requestToken(OnePassListener listener) {
        checkInit();
        OneLoginBean previous = current;
        if (previous != null) {
            previous.setCancelled(true);
        }
        OneLoginBean bean = newBean(listener);
        current = bean;
        preGateWay.startGetToken(bean, listener);
    }

    /** Ends the pending request: its answer is no longer delivered. */
    public void dismissAuthActivity() {
        OneLoginBean bean = current;
        current = null;
        if (bean != null) {
            bean.setCancelled(true);
        }
    }

    /**
     * Stand-in call for tests: the carrier answers the next requestToken with this token (as China
     * Mobile, with the gateway settings taken as known). null takes the supplied token back.
     */
    public static void supplyCarrierToken(String token) {
        OperatorConfig config = ConfigManager.getInstance().getOperatorConfig();
        if (token == null) {
            YJYZ.supplyToken(null, null);
            config.setOperator(null);
            config.setTokenId(null);
            config.setTokenKey(null);
            return;
        }
        YJYZ.supplyToken(token, "138****0000");
        config.saveOperator("CM");
        config.setTokenId(STAND_IN_ID_KEY);
        config.setTokenKey(STAND_IN_ID_KEY);
    }

    private OneLoginBean newBean(OnePassListener listener) {
        OneLoginBean bean = new OneLoginBean();
        bean.setCustomId(appId);
        bean.setTimeout(DEFAULT_TIMEOUT);
        bean.setListener(listener);
        return bean;
    }

    private void checkInit() {
        if (preGateWay == null) {
            throw new IllegalStateException("OneLoginHelper.with().init(context, appId) first");
        }
    }
}
