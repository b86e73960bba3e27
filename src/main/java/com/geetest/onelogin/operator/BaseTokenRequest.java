/*
 * Base for operator token requests: subclasses supply doPreFetch and doFetch, which preFetchToken
 * and fetchToken call after logging. Responses return through onPreFetchResponse or
 * onFetchResponse, are parsed by ResultParser and sent to ResultDispatcher. The volatile cancelled
 * flag, set by cancel(), is checked after parsing and before each dispatch, so a cancelled request
 * still parses but delivers nothing. buildParams joins request fields with "__".
 */
package com.geetest.onelogin.operator;

import android.text.TextUtils;

import com.geetest.onelogin.config.SdkConfig;
import com.geetest.onelogin.core.Logger;
import com.geetest.onelogin.log.EventReporter;
import com.geetest.onelogin.log.FileLogger;
import com.geetest.onelogin.listener.ListenerManager;
import com.geetest.onelogin.listener.ResultDispatcher;
import com.geetest.onelogin.listener.result.ResultFactory;
import com.geetest.onelogin.listener.result.ResultParser;
import shaded.json.JsonResult;
import shaded.json.TokenParseException;

/**
 * 一键登录取号基础层，定义通用的请求参数获取，取号回调处理，结果回调方法
 *
 */
public abstract class BaseTokenRequest {
    public String tag;
    public SdkConfig config;
    /**
     * Volatile so a cancel() from another thread is seen by the callback thread; nothing shown
     * ever resets it to false.
     */
    private volatile boolean cancelled;

    /**
     * 构造函数
     * @param config SDK配置类
     */
    public BaseTokenRequest(SdkConfig config) {
        this.config = config;
        this.cancelled = false;
    }

    /**
     * 获取是否取消该次取号请求，是则不处理回调
     * @return 是否取消
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * 预取号
     */
    public void preFetchToken() {
        FileLogger.log(tag + "运营商预取号开始请求");

        doPreFetch();
    }

    /**
     * 取号
     */
    public void fetchToken() {
        FileLogger.log(tag + "运营商取号开始请求");
        // Only the full fetch records the "requestToken" event; the pre-fetch path just logs.
        EventReporter.getInstance().record("requestToken");

        doFetch();
    }

    /**
     * 取消取号
     */
    public void cancel() {
        //标志位
        cancelled = true;
    }

    /**
     * 结果回调
     *
     * @param isSuccess 是否成功
     */
    public void dispatchResult(boolean isSuccess) {
        JsonResult json;
        if (isSuccess) {
            json = ResultFactory.createSuccessResult(config);
        } else {
            json = ResultFactory.createFailureResult(config);
            // The failure listener is notified before the cancellation check, so it fires even for
            // a cancelled request.
            ListenerManager.getInstance().onFetchFailed();
        }
        if (isCancelled())
            return;
        ResultDispatcher.dispatch(config, json,isSuccess);
    }

    /**
     * 以预取号结果直接回调结果
     * @param operator 运营商类型
     * @param response 预取号结果
     */
    public void onPreFetchResponse(String operator, String response) {
        try {
            JsonResult json = new JsonResult(response);
            JsonResult dispatch = ResultParser.parsePreFetchResult(operator, config, json);
            if (isCancelled())
                return;
            // The pre-fetch path always dispatches with false and the fetch path with true,
            // whatever the parsed outcome.
            ResultDispatcher.dispatch(config, dispatch,false);
        } catch (TokenParseException exception) {
            // When the response text fails to parse as JSON, parseRawResponse builds a result from
            // the raw string and it goes through the pre-fetch parser instead.
            dispatchParsedResult(operator, ResultParser.parseRawResponse(response), false);
        }
    }

    /**
     * 拼接取号请求参数，各字段以"__"分隔
     *
     * @return String 拼接后的参数
     */
    public String buildRequestParams(String operator, String content) {

        // Example: operator "CM", appId "abc", logging on, content "x" and an empty op token with
        // CUCC supported give "CM__1__abc__2.3.7__1__x"; with op token "t" it ends "__x__t", and
        // with no op token and CUCC unsupported it ends "__x__NOTCUCC".
        StringBuffer params = new StringBuffer();
        params.append(operator);
        params.append("__");
        params.append("1");
        params.append("__");
        params.append(config.getAppId());
        params.append("__");
        params.append("2.3.7");
        params.append("__");
        params.append(Logger.getInstance().isLogEnabled() ? 1 : 0);
        params.append("__");
        params.append(content);
        // A non-empty op token takes precedence, so "NOTCUCC" is appended only when no op token is
        // set.
        if (!TextUtils.isEmpty(config.getOpToken())) {
            params.append("__");
            // 增加op_token字段
            params.append(config.getOpToken());
        } else {
            if (!Logger.getInstance().isCuccSupported()) {
                params.append("__");
                params.append("NOTCUCC");
            }
        }
        return params.toString();
    }

    /**
     * 获取结果回调响应，解析，进行结果回调
     *
     * @param operator 运营商
     * @param response 运营商取号响应结果
     */
    public void onFetchResponse(String operator, String response) {
        try {
            JsonResult json = new JsonResult(response);
            final JsonResult parse = ResultParser.parseFetchResult(operator, config, json);
            if (isCancelled())
                return;
            ResultDispatcher.dispatch(config, parse,true);
        } catch (TokenParseException exception) {
            // Same raw-response fallback as the pre-fetch path, but routed to the fetch parser.
            dispatchParsedResult(operator, ResultParser.parseRawResponse(response), true);
        }
    }

    /**
     * 解析取号响应结果
     * @param operator 运营商
     * @param json 运营商取号响应结果
     * @param isSuccess 是否是取号成功直接回调
     */
    public void dispatchParsedResult(String operator, JsonResult json, boolean isSuccess) {
        final JsonResult parsed;
        // The flag picks the parser: true uses the fetch parser and false the pre-fetch parser.
        if (isSuccess){
            parsed = ResultParser.parseFetchResult(operator, config, json);
        }else {
            parsed = ResultParser.parsePreFetchResult(operator, config, json);
        }
        if (isCancelled())
            return;
        ResultDispatcher.dispatch(config, parsed,isSuccess);
    }

    /**
     * 预取号
     */
    public abstract void doPreFetch();

    /**
     * 取号
     */
    public abstract void doFetch();

    /**
     * 以当前运营商拼接取号请求参数
     *
     * @return String 拼接后的参数
     */
    public String buildParams(String content) {
        // Uses the operator currently stored in config rather than one passed in.
        return buildRequestParams(config.getOperator(), content);
    }

}
