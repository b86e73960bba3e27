/*
 * A pager title that, on top of the color change from its parent class, scales between minScale
 * and full size and turns bold while it is selected.
 */
package com.belvoria.whchat.views;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public final class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float minScale;

    public final float getMinScale() {
        return minScale;
    }

    public final void setMinScale(float f) {
        minScale = f;
    }

    @Override
    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onEnter(index, totalCount, leavePercent, leftToRight);
        // A leavePercent of 0 gives minScale and 1 gives 1.0; with minScale 0.75, halfway gives
        // 0.875.
        setScaleX(minScale + (1.0f - minScale) * leavePercent);
        setScaleY(minScale + (1.0f - minScale) * leavePercent);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onLeave(index, totalCount, enterPercent, leftToRight);
        // Works as the reverse of onEnter: an enterPercent of 0 keeps 1.0, and 1 shrinks the title
        // to minScale, for example 0.75.
        setScaleX((minScale - 1.0f) * enterPercent + 1.0f);
        setScaleY((minScale - 1.0f) * enterPercent + 1.0f);
        setTypeface(Typeface.DEFAULT);
    }

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        minScale = 0.75f;
    }
}
