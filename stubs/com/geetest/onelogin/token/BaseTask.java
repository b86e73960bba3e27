// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the operator-SDK request base under TokenTask: fetch = fetchLoginToken, pre-fetch =
// fetchPreLoginToken, and the ways a task reports its result.
package com.geetest.onelogin.token;

import android.text.TextUtils;

import com.geetest.onelogin.config.SdkConfig;
import com.geetest.onelogin.crypto.cipher.CipherUtils;
import com.geetest.onelogin.listener.ListenerManager;
import com.geetest.onelogin.listener.ResultDispatcher;
import com.geetest.onelogin.listener.result.ResultFactory;
import com.geetest.onelogin.operator.BaseTokenRequest;

import org.json.JSONException;
import org.json.JSONObject;

import shaded.json.JsonResult;

public abstract class BaseTask extends BaseTokenRequest {

    public BaseTask(SdkConfig config) {
        super(config);
    }

    public abstract void fetchLoginToken();

    public abstract void fetchPreLoginToken();

    @Override
    public void doPreFetch() {
        fetchPreLoginToken();
    }

    @Override
    public void doFetch() {
        fetchLoginToken();
    }

    /** Cancelled by its own cancel() or by the request being dismissed. */
    public boolean isAborted() {
        return isCancelled() || config.getParams().isCancelled();
    }

    /** Success: the token (preLogin false) or the masked number (preLogin true) is in config. */
    public void complete(boolean preLogin) {
        if (isAborted()) {
            return;
        }
        ResultDispatcher.dispatch(config, ResultFactory.createSuccessResult(config), !preLogin);
    }

    /** Failure with the operator's error JSON. */
    public void reportResult(String errorCode, JSONObject json, boolean preLogin) throws JSONException {
        JsonResult result = ResultFactory.createFailureResult(config,
                TextUtils.isEmpty(errorCode) ? "-40101" : errorCode, json.optString("msg", "Failure"));
        result.getJSONObject().put("metadata", json);
        if (!preLogin) {
            ListenerManager.getInstance().onFetchFailed();
        }
        if (isAborted()) {
            return;
        }
        ResultDispatcher.dispatch(config, result, !preLogin);
    }

    /** Token request failure with a plain message. */
    public void forwardLoginError(String errorCode, String msg) {
        ListenerManager.getInstance().onFetchFailed();
        if (isAborted()) {
            return;
        }
        ResultDispatcher.dispatch(config, ResultFactory.createFailureResult(config, errorCode, msg), true);
    }

    /** Pre-login failure with a plain message. */
    public void forwardLog(String errorCode, String msg) {
        if (isAborted()) {
            return;
        }
        ResultDispatcher.dispatch(config, ResultFactory.createFailureResult(config,
                TextUtils.isEmpty(errorCode) ? "-40101" : errorCode, msg), false);
    }

    /** The carrier token comes AES-encrypted with the operator key; without a key it is plain. */
    public String decode(String key, String token) {
        if (TextUtils.isEmpty(key)) {
            return token;
        }
        String plain = CipherUtils.decrypt(token, key);
        if (TextUtils.isEmpty(plain)) {
            throw new IllegalStateException("token decode failed");
        }
        return plain;
    }

    public void reset() {
        config.setToken(null);
        config.setOpToken(null);
        config.setNumber(null);
        config.setMessage(null);
    }
}
