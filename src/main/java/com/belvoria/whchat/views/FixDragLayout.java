/*
 * A FrameLayout that asks its parent not to intercept touches once a drag clearly follows the
 * configured axis, so that a scrolling parent cannot take the gesture. ACTION_DOWN records the
 * start point. Each move compares the distance travelled with the system touch slop, and once the
 * decision is reached it stays in place until UP or CANCEL ends the gesture.
 */
package com.belvoria.whchat.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.belvoria.whchat.R;

public final class FixDragLayout extends FrameLayout {
    /**
     * These are the values orientation is compared with; any other orientation value leaves
     * intercepted false for the whole gesture.
     */
    public int HORIZONTAL = 0;

    public final int getHORIZONTAL() {
        return this.HORIZONTAL;
    }

    public final int VERTICAL = 1;

    public final int getVERTICAL() {
        return this.VERTICAL;
    }

    public final int touchSlop;
    public int orientation;
    public float downX;
    public float downY;
    public boolean intercepted;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!intercepted) {
                    float dx = Math.abs(ev.getX() - this.downX);
                    float dy = Math.abs(ev.getY() - this.downY);
                    if (this.orientation == HORIZONTAL) {
                        // Example with a slop of 16: a move of dx 20 and dy 5 claims the gesture,
                        // while dx 20 and dy 25 does not.
                        intercepted = dx > this.touchSlop && dx > dy;
                    } else if (this.orientation == VERTICAL) {
                        intercepted = dy > this.touchSlop && dy > dx;
                    }
                }
                // Sent on every move, so until the drag is claimed it keeps telling the parent
                // that it may intercept.
                getParent().requestDisallowInterceptTouchEvent(intercepted);
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                intercepted = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The return value is FrameLayout's; this method only changes whether the parent may
        // intercept.
        return super.onInterceptTouchEvent(ev);
    }

    public FixDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.orientation = HORIZONTAL;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixDragLayout);
            // Index 0 of the FixDragLayout styleable holds the orientation, which falls back to
            // horizontal when unset.
            this.orientation = a.getInt(0, getHORIZONTAL());
            a.recycle();
        }
    }

    public FixDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixDragLayout(Context context) {
        this(context, null);
    }
}
