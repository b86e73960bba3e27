/*
 * Requests a session id for the CMSS channel over a network the caller supplies. doInBackground
 * signs a timestamped token from the params' token id and key and posts it. onPostExecute then
 * releases the network, records the elapsed time and reports success or an error through
 * ResultNotifier. The network handles are passed in by the caller and released here, so each task
 * holds them until its result arrives.
 */
package com.geetest.onepassv2.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.geetest.onelogin.crypto.cipher.CipherUtils;
import com.geetest.onelogin.crypto.cipher.HashUtils;
import com.geetest.onelogin.task.BaseAsyncTask;
import com.geetest.onelogin.utils.FileLogger;
import com.geetest.onepassv2.bean.OnePassParams;
import com.geetest.onepassv2.http.HttpUtils;
import com.geetest.onepassv2.listener.ResultNotifier;
import com.geetest.onepassv2.network.NetworkFeatureHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileTokenTask extends BaseAsyncTask<String, Void, String> {

    private OnePassParams params;
    private Context context;
    /**
     * Boxed so that null marks a request that never started, as when the task was cancelled before
     * doInBackground ran.
     */
    private Long startTime;
    private Network network;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public MobileTokenTask(
            OnePassParams params,
            Context context,
            Network network,
            ConnectivityManager cm,
            ConnectivityManager.NetworkCallback networkCallback) {
        this.params = params;
        this.context = context;
        this.network = network;
        this.connectivityManager = cm;
        this.networkCallback = networkCallback;
    }

    @Override
    public String doInBackground(String... url) {
        if (isCancelled()) {
            return null;
        }
        startTime = System.currentTimeMillis();
        FileLogger.info("移动运营商开始请求");
        try {
            String id = params.getProcessId();
            String salt = params.getTokenId();
            String key = params.getTokenKey();
            // The token is the token id followed by the current epoch milliseconds, so each call
            // signs a different value.
            String token = salt + System.currentTimeMillis();
            String secretKey = HashUtils.hash(key);
            // Keeps characters 3 through 18 of the hashed key, a 16-character key. A hash shorter
            // than 19 characters throws, and the catch below turns that into a null result.
            String hmacKey = secretKey.substring(3, 19);
            String sign = CipherUtils.encrypt(token, hmacKey);
            String operator = params.getCustId();
            String response =
                    HttpUtils.requestCmssToken(url[0], id, salt, sign, operator, network, params);
            return response;
        } catch (Exception e) {
            FileLogger.info("移动运营商构造参数错误: " + e.toString());
            return null;
        }
    }

    @Override
    public void onPostExecute(String result) {
        FileLogger.info("移动运营商请求结束");
        // If a network callback was registered, it is unregistered here on API 21 and above. If
        // there is no callback, the feature-based route is stopped instead.
        if (connectivityManager != null && networkCallback != null) {
            if (Build.VERSION.SDK_INT
                    >= Build.VERSION_CODES.LOLLIPOP) { // 5.0 以后可以直接用
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        } else {
            if (connectivityManager != null) {
                NetworkFeatureHelper.stopUsingNetworkFeature(connectivityManager, 0, "enableHIPRI");
            }
        }
        long endTime = System.currentTimeMillis();
        // The request time is recorded even for cancelled tasks, once the request has started.
        if (startTime != null) {
            params.setRequestTime(String.valueOf(endTime - startTime));
        }
        if (isCancelled()) {
            return;
        }
        // Null covers both a failed request and the parameter-building error caught in
        // doInBackground.
        if (TextUtils.isEmpty(result)) {
            FileLogger.error("移动运营商请求错误");
            ResultNotifier.notifyError(
                    "-40101",
                    "CU operator request error",
                    params);
            return;
        }
        FileLogger.info("移动运营商请求成功，结果为: " + result);
        try {
            JSONObject json = new JSONObject(result);
            String status = json.getString("success");
            if ("true".equals(status)) {
                // The data field is read as a string and then parsed as a second JSON object that
                // holds sessionId.
                String data = json.getString("data");
                JSONObject step =
                        new JSONObject(data);
                String sessionId = step.getString("sessionId");
                params.setSessionId(sessionId);
                ResultNotifier.notifySuccess(
                        "CMSS",
                        params);
            } else {
                FileLogger.error(
                        "移动运营商请求成功，获取 token 失败: "
                                + result);
                ResultNotifier.notifyError(
                        "-40101",
                        json,
                        params);
            }
        } catch (Exception e) {
            // A missing key or malformed data lands here. The error carries the parsed response
            // when it is valid JSON and the raw text otherwise.
            try {
                JSONObject json = new JSONObject(result);
                ResultNotifier.notifyError(
                        "-40101",
                        json,
                        params);
            } catch (JSONException ex) {
                ResultNotifier.notifyError(
                        "-40101",
                        result,
                        params);
            }
            FileLogger.error(
                    "移动运营商接口返回值异常，错误信息为: " + e.toString());
        }
    }
}
