/*
 * Abstract data-binding base for a page layout, exposing its root ConstraintLayout, its avatar,
 * its title and content texts, and its close and share buttons as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PageBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;

    public final TextView contentText;

    public final ConstraintLayout rootLayout;

    public final ImageView closeButton;

    public final TextView titleText;

    public final ImageView shareButton;

    /**
     * PageBindingImpl fills these parameters from bindings slots 1, 8, 2, 3, 6, 7, 4 and 5 in
     * parameter order, so reordering the parameters here must be matched there.
     */
    public PageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ConstraintLayout rootLayout, ImageView closeButton, RoundedImageView avatarImage,
                          ImageView shareButton, TextView followButton, TextView shareButton2,
                          TextView contentText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.avatarImage = avatarImage;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.contentText = contentText;
    }

}
