/*
 * Fetches a remote config (an id key) and then sends number-fetch requests to the phone's mobile
 * operator, running the work on a cached thread pool. startPreGetConfig can start the config fetch
 * early. startGetToken first settles which operator to use, preferring a saved value over the SIM
 * reading. It then either sends the operator request at once, starts a fresh config fetch that
 * sends it when done, or waits on a fetch already running. The preGateConfigTask field is shared
 * by both entry points and tells them whether a fetch is still in progress.
 */
package com.geetest.onepassv2.task;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.onelogin.config.OperatorConfig;
import com.geetest.onelogin.utils.DebugLogger;
import com.geetest.onelogin.utils.FileLogger;
import com.geetest.onelogin.utils.NetworkUtils;
import com.geetest.onelogin.utils.OperatorUtils;
import com.geetest.onelogin.utils.PermissionUtils;
import com.geetest.onelogin.utils.ThreadFactoryUtils;
import com.geetest.onepassv2.bean.OneLoginBean;
import com.geetest.onepassv2.config.ConfigManager;
import com.geetest.onepassv2.request.OperatorRequest;
import com.geetest.onepassv2.listener.ErrorReporter;
import com.geetest.onepassv2.listener.OnePassListener;
import com.geetest.onepassv2.listener.PreGateListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 预取号网关
 */
public class PreGateWay
{
    /**
     * Cached pool that makes threads on demand. The config task and the wait task both run here,
     * so they never block the caller.
     */
    private ExecutorService executor;
    /**
     * Set by both entry points. startGetToken reads it to decide whether to start a new fetch or
     * wait on the one in progress.
     */
    private PreGatewayTask preGateConfigTask;
    /**
     * Only holds the latest wait task; a new call overwrites it.
     */
    private ConfigWaitTask tokenTask;
    private Context context;
    private OperatorRequest operatorRequest;

    public PreGateWay(Context context)
    {
        this.context = context;
        executor = Executors.newCachedThreadPool(ThreadFactoryUtils.create());
    }

    private void sendOperatorRequest(OneLoginBean oneLoginBean)
    {
        FileLogger.log("PreGateWay 请求成功, 开始向运营商发送请求.运营商为: " + oneLoginBean.getOperator());

        //开始请求各个运营商预取号或取号接口
        operatorRequest = new OperatorRequest(oneLoginBean, context);
        // Each call builds a new OperatorRequest and overwrites the field, so only the latest
        // request stays referenced.
        operatorRequest.start();
    }

    /**
     * 预取号接口
     */
    public void startPreGetConfig(OneLoginBean gopBean)
    {
        //3、此时需要判断是否具备拉起运营商请求的能力
        if (!NetworkUtils.isNetworkAvailable(context))
        {
            // With no network the early fetch is skipped quietly and no listener hears about it.
            FileLogger.warn("Current network is unavailable");
            return;
        }

        //4、请求远端 id key
        DebugLogger.debug("startPreGetConfig gopBean=" + gopBean + " op=" + ConfigManager.getInstance().getOperatorConfig().getOperator());
        // The null listener means a finished fetch sends no operator request. It only prepares the
        // config for a later startGetToken.
        preGateConfigTask = new PreGatewayTask(context, gopBean, null);
        executor.submit(preGateConfigTask);
    }

    /**
     * 取号接口
     */
    public void startGetToken(OneLoginBean oneLoginBean, OnePassListener authListener)
    {
        //1、权限数据埋点
        try
        {
            // Any failure while logging permissions is swallowed, so it can never stop token
            // retrieval.
            String permission = PermissionUtils.getPermissionStatus(context);
            FileLogger.log("当前开启的权限状态:" + permission);
        }
        catch (Exception ignored)
        {
        }

        //2、判断当前的运营商信息
        String operator = OperatorUtils.getSimInfo(context).getOperator();
        OneLoginBean ologinBean = oneLoginBean;
        // Set from the SIM here first, then replaced below if a saved operator exists.
        ologinBean.setOperator(operator);
        OperatorConfig operatorConfig = ConfigManager.getInstance().getOperatorConfig();
        DebugLogger.debug("startGetToken oneLoginBean=" + oneLoginBean + " op=" + operatorConfig.getOperator());
        // A saved operator takes priority; the SIM reading is used only when nothing is saved.
        if (TextUtils.isEmpty(operatorConfig.getOperator()))
        {
            FileLogger.log("当前判断的运营商为：" + operator);
            if (TextUtils.isEmpty(operator) || !OperatorUtils.isValidOperator(operator))
            {
                ErrorReporter.report("-20203", "Currently getting operators error:" + operator, oneLoginBean);
                return;
            }
            // Saving the operator makes later calls take the else branch and skip SIM validation.
            operatorConfig.saveOperator(operator);
            ologinBean.setOperator(operator);
        }
        else
        {
            FileLogger.log("当前设置的运营商为：" + operatorConfig.getOperator());
            ologinBean.setOperator(operatorConfig.getOperator());
        }


        //5、走后续流程，发送取号请求
        int timeOut = ologinBean.getTimeout();
        DebugLogger.debug("startPreGateWay preGateWayTask=" + preGateConfigTask + ", isHasIdKey=" + ConfigManager.getInstance().getOperatorConfig().hasIdKey());
        if (preGateConfigTask != null)
        {
            DebugLogger.debug("startPreGateWay isFinished=" + preGateConfigTask.isFinished());
        }
        // Example: if the id key is already stored, the request is sent now. With no key and no
        // task, or a finished one, a new fetch runs and then sends. With no key while a fetch is
        // still running, a wait task takes over.
        if (ConfigManager.getInstance().getOperatorConfig().hasIdKey())
        {
            DebugLogger.debug("startGetToken 1");
            sendOperatorRequest(ologinBean);
        }
        else if (preGateConfigTask == null || preGateConfigTask.isFinished())
        {
            DebugLogger.debug("startGetToken 2");
            preGateConfigTask = new PreGatewayTask(context, ologinBean, new PreGateListener()
            {
                @Override
                public void onResult(OneLoginBean ologinBean)
                {
                    sendOperatorRequest(ologinBean);
                }
            });
            executor.submit(preGateConfigTask);
        }
        else
        {
            DebugLogger.debug("startGetToken 3");
            // timeOut from the bean bounds how long the wait task waits for the running fetch.
            tokenTask = new ConfigWaitTask(ologinBean, timeOut, new PreGateListener()
            {
                @Override
                public void onResult(OneLoginBean ologinBean)
                {
                    sendOperatorRequest(ologinBean);
                }
            });
            executor.submit(tokenTask);
        }
    }
}
