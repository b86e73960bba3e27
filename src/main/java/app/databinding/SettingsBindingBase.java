/*
 * Keeps the phone-login screen's views as public final fields for the code that drives that
 * screen. A subclass builds the binding and hands every view to the constructor, which keeps the
 * views the screen works with and drops the rest. There is no other state and no behaviour beyond
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the phone-login bindings. Subclasses pass views from their mapped bindings array in
 * this constructor's parameter order; the views the login screen does not use are not kept.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
  public final EditText phoneInput;

  public final ImageView closeButton;

  public final ImageView clearImage;

  public final ImageView backButton;

  public final ImageView qqButton;

  public final ImageView agreementCheck;

  public final LinearLayout wechatButton;

  public final TextView agreementText;

  public final TextView greetingText;

  public final TextView sendCodeButton;

  /**
   * Many of these parameters share a type, so passing two views in swapped order still compiles
   * but binds the wrong widget to a field. contentLayout, agreementTip, hintText and
   * otherLoginText are accepted here and never stored.
   */
  public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, EditText phoneInput, ImageView closeButton,
      ImageView clearImage, ImageView backButton, ImageView qqButton, ImageView agreementCheck,
      LinearLayout wechatButton, TextView agreementText, TextView agreementTip,
      TextView hintText, TextView greetingText, TextView otherLoginText,
      TextView sendCodeButton) {
    // ViewDataBinding must receive the binding component, root and local field count before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.closeButton = closeButton;
    this.clearImage = clearImage;
    this.backButton = backButton;
    this.qqButton = qqButton;
    this.agreementCheck = agreementCheck;
    this.wechatButton = wechatButton;
    this.agreementText = agreementText;
    this.greetingText = greetingText;
    this.sendCodeButton = sendCodeButton;
  }
}
