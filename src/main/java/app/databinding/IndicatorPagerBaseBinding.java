/*
 * Abstract holder for a tab indicator, a ViewPager2 and an included header binding, each set once
 * by a subclass constructor from mapped view slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBaseBinding extends ViewDataBinding {
    public final MagicIndicator indicator;
    /**
     * This is a nested binding for an included layout, not a plain view, so a subclass must
     * observe it and rebind it.
     */
    public final ItemHeaderBinding titleBinding;
    public final ViewPager2 viewPager;

    public IndicatorPagerBaseBinding(Object obj, View view, int i10, MagicIndicator magicIndicator, ItemHeaderBinding itemHeaderBinding, ViewPager2 viewPager2) {
        super(obj, view, i10);
        this.indicator = magicIndicator;
        this.titleBinding = itemHeaderBinding;
        this.viewPager = viewPager2;
    }
}
