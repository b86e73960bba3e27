/*
 * Abstract holder for a layout with a list container and a classic ViewPager. Both are stored once
 * as final fields when a concrete binding passes them in, and the component, root and local-field
 * count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ViewPager viewPager;

  public PagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.viewPager = viewPager;
  }
}
