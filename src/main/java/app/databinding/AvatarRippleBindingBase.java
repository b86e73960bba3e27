/*
 * Holds the views of an avatar layout as final public fields: a ripple background, a button, a
 * plain image and a rounded image. A concrete data binding fills them once through the
 * constructor. The subclass maps the inflated views and hands them over in parameter order. The
 * ViewDataBinding constructor receives the component, the root view and how many observable local
 * fields the subclass tracks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.skyfishjy.library.RippleBackground;

public abstract class AvatarRippleBindingBase extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final RoundedImageView sfvPhoto;

  /**
   * Parameters are matched by position. A subclass that swaps two arguments of the same type, such
   * as the two TextViews, still compiles but binds the wrong view.
   */
  public AvatarRippleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RippleBackground rippleBackground, RoundedImageView sfvPhoto, ImageView photo,
      TextView symbol, TextView title, FrameLayout viewId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rippleBackground = rippleBackground;
    this.sfvPhoto = sfvPhoto;
    this.photo = photo;
  }
}
