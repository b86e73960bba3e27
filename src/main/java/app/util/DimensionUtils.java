package app.util;

import android.content.res.Resources;
import android.view.View;

/**
 * Sizes for laying out popups next to views.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** dp in pixels at the screen's density, rounded. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The view's height: its laid-out height, else what it measures to when unconstrained; 0 for
     * no view.
     */
    public static int getMeasuredHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }
}
