/*
 * Holds the views of an editable form row as final public fields: an input field, a clear image
 * and three text labels. They are set once when a concrete data binding passes its mapped views to
 * the constructor, which forwards the component, root and local-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBindingBase extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Five parameters are TextViews, so the caller's argument order alone decides which view lands
   * in which field. The compiler cannot catch a swap among them.
   */
  public EditFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, ImageView clearImage, TextView icon, TextView hintText,
      TextView topLabel, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.clearImage = clearImage;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
