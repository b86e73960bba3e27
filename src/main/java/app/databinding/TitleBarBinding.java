/*
 * Wraps a title bar's root RelativeLayout in a small holder. bind checks the view for null, casts
 * it and returns a new holder, and getRoot gives back that same view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class TitleBarBinding {
  @NonNull
  public final RelativeLayout rootView;

  public TitleBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new TitleBarBinding((RelativeLayout) rootView);
  }
}
