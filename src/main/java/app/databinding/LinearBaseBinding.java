/*
 * Keeps the views of a share panel as public final fields, so code that works with the panel
 * reaches each view directly without looking it up; a subclass supplies the views through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the share panel binding: a close icon and one row per share target.
 */
public abstract class LinearBaseBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final LinearLayout llShareContacts;

  public final LinearLayout llShareDefault;

  public final LinearLayout llShareQq;

  public final LinearLayout llShareQzone;

  public final LinearLayout llShareTarget;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and each view argument is stored in
   * the field with the same name.
   */
  public LinearBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llShareContacts, LinearLayout llShareDefault,
      LinearLayout llShareQq, LinearLayout llShareQzone, LinearLayout llShareTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llShareContacts = llShareContacts;
    this.llShareDefault = llShareDefault;
    this.llShareQq = llShareQq;
    this.llShareQzone = llShareQzone;
    this.llShareTarget = llShareTarget;
  }
}
