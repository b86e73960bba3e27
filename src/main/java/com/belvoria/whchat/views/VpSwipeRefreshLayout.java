/*
 * A SmartRefreshLayout that blocks its parent from intercepting at ACTION_DOWN and lifts the block
 * on a horizontal move, unless a vertical move has already been seen in the same gesture. The
 * intercepting flag locks on the first vertical-dominant move, so a later sideways drift cannot
 * hand the pull to the parent. UP and CANCEL clear both the flag and the block.
 */
package com.belvoria.whchat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VpSwipeRefreshLayout extends SmartRefreshLayout {
    public int downX;
    public int downY;
    public boolean intercepting;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                // Ties count as vertical, so a move with no change in x or y locks the gesture as
                // vertical.
                if (Math.abs(endX - downX) > Math.abs(endY - downY)) { //左右滑动
                    if (!intercepting) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else { //上下滑动
                    intercepting = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                intercepting = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                intercepting = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attes) {
        super(context, attes);
    }

    public VpSwipeRefreshLayout(Context context) {
        super(context);
    }
}
