/*
 * Connects one ViewPager2 to a MagicIndicator through a forwarding page callback and can later
 * disconnect it. The pager and its callback are kept in static fields, so only one binding is
 * tracked at a time, and unbind must run before binding another pager.
 */
package app.widget;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.MagicIndicator;

@kotlin.Metadata
public final class PagerIndicatorBinder {
    public static final PagerIndicatorBinder INSTANCE = new PagerIndicatorBinder();
    /**
     * Overwritten by each bind, so the earlier pager is no longer tracked.
     */
    public static ViewPager2 viewPager;
    // Callback registered by bind(), so unbind() can remove the same object
    private static IndicatorPageListener listener;

    /**
     * Bit 1 replaces the indicator with null.
     */
    public static IndicatorPageListener createListener$default(PagerIndicatorBinder binder, MagicIndicator indicator, int mask, Object marker) {
        return binder.createListener((mask & 1) != 0 ? null : indicator);
    }

    public final void bind(MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        Intrinsics.checkNotNullParameter(magicIndicator, "magicIndicator");
        Intrinsics.checkNotNullParameter(viewPager2, "viewPager2");
        viewPager = viewPager2;
        // Kept so that unbind removes this exact callback object.
        listener = createListener(magicIndicator);
        viewPager2.registerOnPageChangeCallback(listener);
    }

    /**
     * Does nothing when no pager is bound; otherwise removes the callback if one is held, then
     * clears the pager.
     */
    public final void unbind() {
        ViewPager2 viewPager2 = viewPager;
        if (viewPager2 != null) {
            PagerIndicatorBinder binder = INSTANCE;
            if (listener != null) {
                viewPager2.unregisterOnPageChangeCallback(listener);
                listener = null;
            }
            binder.setViewPager(null);
        }
    }

    public final IndicatorPageListener createListener(MagicIndicator indicator) {
        return new IndicatorPageListener(indicator);
    }

    public final void setViewPager(ViewPager2 viewPager2) {
        viewPager = viewPager2;
    }
}
