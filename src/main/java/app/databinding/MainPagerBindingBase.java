/*
 * Abstract holder for a main pager screen, storing each part once in the constructor: a title bar
 * binding that may be null, an included header binding, an indicator and a ViewPager2. Only center
 * is marked nullable, so code reading it has to handle null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MainPagerBindingBase extends ViewDataBinding {
  @Nullable
  public final TitleBarBinding center;

  @NonNull
  public final ItemHeaderBinding content;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  public MainPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding center, MagicIndicator indicator, ItemHeaderBinding content,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.indicator = indicator;
    this.content = content;
    this.pager = pager;
  }
}
