/*
 * A RecyclerView that decides on each move whether its parent may intercept, based on the dominant
 * axis and on whether the list can still scroll that way. ACTION_DOWN records the start point and
 * blocks interception at first, so the parent cannot take the gesture before its direction is
 * known. UP and CANCEL remove the block.
 */
package com.belvoria.whchat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAtViewPager2 extends RecyclerView {
    public int downX;
    public int downY;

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
                if (Math.abs(endX - downX) > Math.abs(endY - downY)) {//左右滑动
                    // downX - endX gives the direction: a finger moving left gives a positive
                    // value, which asks whether the list can scroll toward its end. At either edge
                    // the result is false, so the parent may take over.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - endX));//自身可以左右滚动时，禁止父控件拦截
                } else {//上下滑动
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - endY));//自身可以上下滚动时，禁止父控件拦截
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }
}
