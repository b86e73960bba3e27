/*
 * Finds the four images and two text views of an image grid layout by ID and returns them in a
 * final holder. bind stops at the first view it cannot find and turns that view's ID into a
 * resource name for the exception message.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextGridBinding {
  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView thirdImage;

  public ImageTextGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fourthImage,
      @NonNull ImageView secondImage, @NonNull ImageView firstImage, @NonNull ImageView thirdImage,
      @NonNull TextView caption, @NonNull TextView description) {
    this.fourthImage = fourthImage;
    this.secondImage = secondImage;
    this.firstImage = firstImage;
    this.thirdImage = thirdImage;
    this.description = description;
  }

  @NonNull
  public static ImageTextGridBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the message names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block and falls through to the throw. Only a
    // complete set of views reaches the return.
    missingId: {
      id = 2131296832;
      ImageView fourthImage = rootView.findViewById(2131296832);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131296842;
      ImageView secondImage = rootView.findViewById(2131296842);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131296884;
      ImageView firstImage = rootView.findViewById(2131296884);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296885;
      ImageView thirdImage = rootView.findViewById(2131296885);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131297473;
      TextView caption = rootView.findViewById(2131297473);
      if (caption == null) {
        break missingId;
      }

      id = 2131297596;
      TextView description = rootView.findViewById(2131297596);
      if (description == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImageTextGridBinding((ConstraintLayout) rootView, fourthImage, secondImage,
          firstImage, thirdImage, caption, description);
    }
    // For example, if the second lookup returns null, id still holds 2131296842 and that ID's
    // resource name is reported. getResourceName throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
