/*
 * Fetches the per-operator token configuration into the shared GatewayConfig. run() skips the
 * network call when that config already has its id/key. Otherwise requestPreGateway() posts an
 * encrypted opsalt payload, and parseResult() decrypts the reply with the same random value and
 * fills entries for cm, cu, ct and, when selected, cmss. handleResult() then calls the listener if
 * the config holds its id/key and marks the task finished. Setting hasIdKey here is what ends the
 * polling loop in ConfigWaitTask, and a cancelled task reports nothing.
 */
package com.geetest.onepassv2.task;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.onelogin.config.CmssConfig;
import com.geetest.onelogin.config.GatewayConfig;
import com.geetest.onelogin.config.OperatorConfig;
import com.geetest.onelogin.crypto.cipher.CipherUtils;
import com.geetest.onelogin.crypto.cipher.SignUtils;
import com.geetest.onelogin.risk.RiskInfo;
import com.geetest.onelogin.task.CancelableTask;
import com.geetest.onelogin.utils.DebugLogger;
import com.geetest.onelogin.utils.EventReporter;
import com.geetest.onelogin.utils.ExceptionLogger;
import com.geetest.onelogin.utils.FileLogger;
import com.geetest.onelogin.utils.OperatorUtils;
import com.geetest.onelogin.utils.SignKeyUtils;
import com.geetest.onelogin.utils.TimeUtils;
import com.geetest.onelogin.utils.UrlUtils;
import com.geetest.onepassv2.bean.OnePassParams;
import com.geetest.onepassv2.crypto.OpSaltEncryptor;
import com.geetest.onepassv2.http.HttpUtils;
import com.geetest.onepassv2.listener.ConfigReadyListener;
import com.geetest.onepassv2.listener.ResultNotifier;
import com.geetest.onepassv2.manager.OnePassManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PreGatewayTask implements CancelableTask, Runnable {
    private Context context;
    private OnePassParams params;
    private ConfigReadyListener listener;
    /**
     * Set in run(). It decides whether handleResult parses anything, since no request is made when
     * the config is already present.
     */
    private boolean needConfig;
    private volatile boolean finished = false;
    private volatile boolean cancelled = false;

    public PreGatewayTask(
            Context context,
            OnePassParams params,
            ConfigReadyListener listener) {
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Builds the plain payload that encryptParams encrypts. The operator type comes from the
     * config when set, and from the device otherwise. Signed requests put only custom_id here,
     * while process_id and clienttype go in the outer signed body. Unsigned requests put process
     * id, client type and collected risk info inside. On a JSON error the partly filled object is
     * still returned.
     */
    public String buildOpSaltParams() {
        JSONObject json = new JSONObject();
        try {
            GatewayConfig config = OnePassManager.getInstance().getConfig();
            if (TextUtils.isEmpty(config.getOperatorType())) {
                String operatorType = OperatorUtils.getOperatorType(context);
                params.setOperatorType(operatorType);
            } else {
                params.setOperatorType(config.getOperatorType());
            }
            json.put("sdk_operator", params.getOperatorType());
            if (OnePassManager.getInstance().isSignedRequest()) {
                json.put("custom_id", params.getCustomId());
            } else {
                json.put("custom", params.getCustomId());
                json.put("process_id", params.getProcessId());
                json.put("clienttype", "1");
                String riskInfo = RiskInfo.collect(context);
                json.put("risk_info", riskInfo);
            }

            String time = TimeUtils.format(System.currentTimeMillis());
            params.setClientTime(time);
            json.put("clienttime", time);
            json.put("sdk", "2.3.7");
        } catch (Exception e) {
            FileLogger.error("pre_gateway opSalt 构造错误: " + e.toString());
        }
        DebugLogger.log("pre_gateway Random 参数: ***");
        DebugLogger.log("pre_gateway 接口 opSalt 参数:" + json);
        return json.toString();
    }

    /**
     * A cancelled task only marks itself finished. Otherwise the listener fires whenever the
     * config holds its id/key, whether it was filled just now or before run(); a failed parse has
     * already reported its own error.
     */
    public void handleResult(String result) {
        if(isCancelled()) {
            FileLogger.info("请求被关闭");
            finished = true;
            return;
        }
        if(needConfig) {
            parseResult(result);
        }
        DebugLogger.log("GOPPreGateWayTask onPostExecute isHasIdKey="
                + OnePassManager.getInstance().getConfig().hasIdKey());
        EventReporter.getInstance().report("PRE_GATE_WAY:O");
        if (OnePassManager.getInstance().getConfig().hasIdKey()) {
            if (listener != null) {
                listener.onConfigReady(params);
            }
        }

        finished = true;
    }

    /**
     * The parameter shadows the params field, hence this.params for the random value. parseResult
     * decrypts the reply with that same random value, so it must not change between request and
     * parse.
     */
    public String encryptParams(String params) {
        return OnePassManager.getInstance().isSignedRequest()
                ? OpSaltEncryptor.encryptSigned(params, this.params.getRandom())
                : OpSaltEncryptor.encrypt(params, this.params.getRandom());
    }

    public String requestPreGateway() {
        String opSalt = encryptParams(buildOpSaltParams());
        JSONObject json = new JSONObject();
        String requestURL = params.getBaseUrl();
        try {
            json.put("opsalt", opSalt);
            if (OnePassManager.getInstance().isSignedRequest()) {
                // The signed endpoint also carries a timestamp and a signature over the request fields.
                requestURL = UrlUtils.join(requestURL, "/pre_gateway");
                // Seconds since epoch, not milliseconds.
                String timestamp = System.currentTimeMillis() / 1000 + "";
                String processId = params.getProcessId();
                // The order is custom id, client type 1, process id, timestamp, sdk version, then
                // opsalt. Reordering or changing any part changes the signature, and the same
                // clienttype and sdk values are sent in the body. With custom id c, process id p
                // and timestamp 100, the string is c1p1002.3.7 followed by the opsalt.
                String signString =
                        params.getCustomId() + "1" + processId + timestamp +
                                "2.3.7" + opSalt;
                String hmacKey = SignKeyUtils.getKey(processId);
                String sign = SignUtils.sign(signString, hmacKey);
                json.put("clienttype", "1");
                json.put("sdk", "2.3.7");
                json.put("timestamp", timestamp);
                json.put("process_id", processId);
                json.put("sign", sign);
            } else {
                // Unsigned requests use the versioned path and send only opsalt.
                requestURL = UrlUtils.join(requestURL, "/v2.0/pre_gateway");
            }
        } catch (JSONException e) {
            FileLogger.error("pre_gateway JSON 构造错误: " + e.toString());
        }
        FileLogger.info("pre_gateway 的构造参数为:" + json.toString());
        FileLogger.info("pre_gateway 开始请求");
        // parseResult treats a null or empty response as a request error.
        return HttpUtils.post(requestURL, json, null, this.params.getTimeout());
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    public void finish() {
        finished = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void run() {
        if(isCancelled()) {
            return;
        }

        finished = false;
        // Read once per run. A config filled by another task after this point still leads
        // handleResult to call the listener.
        needConfig = !OnePassManager.getInstance().getConfig().hasIdKey();
        EventReporter.getInstance().report("PRE_GATE_WAY:G");
        String result =
                needConfig ? requestPreGateway() : null;
        handleResult(result);
    }

    public void parseResult(String result) {
        if (TextUtils.isEmpty(result)) {
            FileLogger.error("pre_gateway 请求错误");
            ResultNotifier.notifyError(
                    "-30200",
                    "pre_gateway request error",
                    params);
            return;
        }

        DebugLogger.log("pre_gateway result=" + result);
        String value = CipherUtils.decrypt(result, params.getRandom());
        // An empty decryption result is reported with its own code, separate from an empty
        // response.
        if (TextUtils.isEmpty(value)) {
            FileLogger.error("pre_gateway 接口返回值解密错误: " + result);
            ResultNotifier.notifyError(
                    "-50100",
                    "pre_gateway interface return value decryption error: " + result,
                    params);
            return;
        }
        DebugLogger.log("pre_gateway value decrypted");
        FileLogger.info("pre_gateway 请求完成");
        try {
            JSONObject json =
                    new JSONObject(value);
            // String.valueOf accepts status as either a number or a string, so 200 and "200" both
            // count as success.
            String status = String.valueOf(json.get("status"));
            if ("200".equals(status)) {
                String cmChannel = null;
                if (json.has("cm_channel")) {
                    cmChannel = json.getString("cm_channel");
                }

                // A missing or empty cm_channel defaults to cm. A value such as CMSS is lowercased
                // to cmss and selects the CMSS entry below.
                if (!TextUtils.isEmpty(cmChannel)) {
                    cmChannel = cmChannel.toLowerCase();
                } else {
                    cmChannel = "cm";
                }

                GatewayConfig newConfig = OnePassManager.getInstance().getConfig();

                String cmOperator = "CM";
                // optJSONObject gives null for a missing block, and parseOperatorConfig then
                // returns a config with only the operator set. The cm, cu and ct entries are
                // written in every case.
                JSONObject cm = json.optJSONObject("cm");
                OperatorConfig cmConfig =
                        parseOperatorConfig(cmOperator, cm);
                newConfig.putOperatorConfig("cm", cmConfig);

                String cuOperator = "CU";
                JSONObject cu = json.optJSONObject("cu");
                OperatorConfig cuConfig =
                        parseOperatorConfig(cuOperator, cu);
                newConfig.putOperatorConfig("cu", cuConfig);

                String ctOperator = "CT";
                JSONObject ct = json.optJSONObject("ct");
                OperatorConfig ctConfig =
                        parseOperatorConfig(ctOperator, ct);
                newConfig.putOperatorConfig("ct", ctConfig);

                if ("cmss".equals(cmChannel)) {
                    String cmssOperator = "CMSS";
                    JSONObject cmss = json.optJSONObject("cmss");
                    CmssConfig cmssConfig = parseCmssConfig(cmssOperator, cmss);
                    newConfig.putOperatorConfig("cmss", cmssConfig);
                    newConfig.setCmChannel(cmChannel);
                } else {
                    newConfig.setCmChannel("cm");
                }
                // Set as long as status was 200, even when some operator blocks were missing. This
                // flag ends the ConfigWaitTask loop and lets handleResult call the listener.
                newConfig.setHasIdKey(true);
                FileLogger.info("pre_gateway 获取配置完成");
            } else {
                FileLogger.error("pre_gateway 接口返回错误: " + value);
                ResultNotifier.notifyError(
                        "-50101",
                        json,
                        params);
            }
        } catch (Exception e) {
            // A missing status or any other failure while building the config lands here. The
            // error carries the parsed JSON when possible and the decrypted text otherwise.
            FileLogger.error("pre_gateway 接口返回值异常, 错误信息为: " + e.toString());
            try {
                JSONObject json =
                        new JSONObject(value);
                ResultNotifier.notifyError(
                        "-50101",
                        json,
                        params);
            } catch (JSONException ex) {
                ResultNotifier.notifyError(
                        "-50101",
                        value,
                        params);
            }
        }
    }

    /**
     * The operator is set before the reads, so a null or incomplete block still yields a config
     * naming its operator. Fields after the first missing key stay unset, and the values read are
     * trimmed of surrounding whitespace.
     */
    private OperatorConfig parseOperatorConfig(
            String operator, JSONObject result) {
        OperatorConfig config = new OperatorConfig();
        try {
            config.setOperator(operator);
            config.setTokenId(result.getString("get_token_id").trim());
            config.setTokenKey(result.getString("get_token_key").trim());
            config.setUrl(result.getString("url").trim());
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        return config;
    }

    /**
     * Works like parseOperatorConfig and also reads get_token_custid in the same way.
     */
    private CmssConfig parseCmssConfig(
            String operator, JSONObject result) {
        CmssConfig config = new CmssConfig();
        try {
            config.setOperator(operator);
            config.setTokenId(result.getString("get_token_id").trim());
            config.setTokenKey(result.getString("get_token_key").trim());
            config.setCustId(result.getString("get_token_custid").trim());
            config.setUrl(result.getString("url").trim());
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        return config;
    }

    /**
     * Marks the task finished at once so waiters stop. A request already in flight still
     * completes, but handleResult then reports nothing.
     */
    @Override
    public void cancel() {
        cancelled = true;
        finish();
    }
}
