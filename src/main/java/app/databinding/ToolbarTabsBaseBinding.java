/*
 * Abstract holder for a search screen with an app bar, a search input, a tab indicator, a pager, a
 * page title text and two nested bindings. A subclass constructor such as SearchActivityBinding
 * sets each of them once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolbarTabsBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final EditText searchInput;
    /**
     * Nested binding for the toolbar; it is null when the subclass found no view to wrap.
     */
    public final DetailBinding toolbarBinding;
    public final MagicIndicator indicator;
    public final TextView pageTitle;
    /**
     * Nested binding for an included layout; SearchActivityBinding observes it and forwards
     * rebinds to it.
     */
    public final ItemHeaderBinding titleBinding;
    public final ViewPager2 viewPager;

    /**
     * The LinearLayout argument is accepted but not stored.
     */
    public ToolbarTabsBaseBinding(
            Object obj,
            View view,
            int i10,
            AppBarLayout appBarLayout,
            EditText editText,
            DetailBinding detailBinding,
            LinearLayout linearLayout,
            MagicIndicator magicIndicator,
            TextView textView,
            ItemHeaderBinding itemHeaderBinding,
            ViewPager2 viewPager2
    ) {
        super(obj, view, i10);
        this.appBar = appBarLayout;
        this.searchInput = editText;
        this.toolbarBinding = detailBinding;
        this.indicator = magicIndicator;
        this.pageTitle = textView;
        this.titleBinding = itemHeaderBinding;
        this.viewPager = viewPager2;
    }
}
