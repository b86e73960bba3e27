/*
 * Waits on a worker thread until the shared gateway config from OnePassManager reports its id/key.
 * It polls rather than being told, and passes the params to the listener only if that happens
 * before the timeout. cancel() can stop the wait from another thread, and a cancelled wait ends
 * without calling the listener.
 */
package com.geetest.onepassv2.task;

import com.geetest.onelogin.task.CancelableTask;
import com.geetest.onepassv2.bean.OnePassParams;
import com.geetest.onepassv2.listener.ConfigReadyListener;
import com.geetest.onepassv2.manager.OnePassManager;

public class ConfigWaitTask implements CancelableTask, Runnable {

    private long startTime;
    private volatile boolean finished = false;
    private volatile boolean cancelled = false;
    /**
     * Measured from startTime: with 3000 and a start at 1000 ms, the wait ends once the clock
     * reads 4000 or later. A value of 0 or less ends it at once, and the current hasIdKey is
     * reported straight away.
     */
    private long timeoutMillis;

    private OnePassParams params;
    private ConfigReadyListener listener;

    public ConfigWaitTask(OnePassParams params, long timeoutMillis, ConfigReadyListener listener) {
        this.params = params;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    private boolean isTimedOut() {
        return System.currentTimeMillis() - startTime >= timeoutMillis;
    }

    /**
     * A false result still marks the task finished, so pollers of isFinished see the end either
     * way.
     */
    public void notifyResult(Boolean result) {
        if (result) {
            if (listener != null) {
                listener.onConfigReady(params);
            }
        }
        finished = true;
    }

    @Override
    public void cancel() {
        cancelled = true;
        finish();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        if(isCancelled()) {
            return;
        }

        startTime = System.currentTimeMillis();
        finished = false;
        // Polls every 50 ms until the config holds its id/key or the wait times out.
        while (!OnePassManager.getInstance().getConfig().hasIdKey() && !isTimedOut()) {
            try {
                if (isCancelled()) {
                    return;
                }
                // An interrupt during the sleep is caught, and the loop keeps polling until the
                // id/key, the timeout or a cancel.
                Thread.sleep(50);
            } catch (Exception e) {

            }
        }

        notifyResult(OnePassManager.getInstance().getConfig().hasIdKey());
    }

    public void finish() {
        finished = true;
    }
}
