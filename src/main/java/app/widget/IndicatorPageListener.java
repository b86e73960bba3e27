/*
 * Forwards each ViewPager2 page event to a MagicIndicator, so the indicator follows swipes and
 * selections; when no indicator was given, events are ignored.
 */
package app.widget;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

@kotlin.Metadata
public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    /**
     * May be null, because the binder's default factory builds a listener without an indicator.
     */
    public final MagicIndicator indicator;

    public IndicatorPageListener(MagicIndicator magicIndicator) {
        this.indicator = magicIndicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MagicIndicator magicIndicator = this.indicator;
        if (magicIndicator != null) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MagicIndicator magicIndicator = this.indicator;
        if (magicIndicator != null) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        MagicIndicator magicIndicator = this.indicator;
        if (magicIndicator != null) {
            magicIndicator.onPageSelected(position);
        }
    }
}
