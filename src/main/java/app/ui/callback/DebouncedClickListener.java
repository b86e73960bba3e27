/*
 * Click listener that runs onDebouncedClick at most once per 800 ms, counted from the last
 * accepted click.
 */
package app.ui.callback;

import android.view.View;

/**
 *防抖View.OnClickListener
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;

    public abstract void onDebouncedClick();

    public final long intervalMillis = 800;  //防抖时间：单位：毫秒

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long intervals = intervalMillis;
        // lastClickTime starts at 0, so the first click passes. After a click accepted at 1000, a
        // click at 1800 is ignored and one at 1801 is accepted. Ignored clicks do not restart the
        // window.
        if (currentTime - lastClickTime > intervals) {
            onDebouncedClick();
            lastClickTime = currentTime;
        }
    }
}
