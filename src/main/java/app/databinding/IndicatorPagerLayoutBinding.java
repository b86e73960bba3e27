/*
 * Abstract holder with the same three fields as IndicatorPagerBaseBinding: a tab indicator, a
 * ViewPager2 and an included header binding, all set by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerLayoutBinding extends ViewDataBinding {
    public final MagicIndicator indicator;
    /**
     * Nested binding for the included header layout, not a plain view.
     */
    public final ItemHeaderBinding titleBinding;
    public final ViewPager2 viewPager;

    public IndicatorPagerLayoutBinding(Object obj, View view, int i10, MagicIndicator magicIndicator, ItemHeaderBinding itemHeaderBinding, ViewPager2 viewPager2) {
        super(obj, view, i10);
        this.indicator = magicIndicator;
        this.titleBinding = itemHeaderBinding;
        this.viewPager = viewPager2;
    }
}
