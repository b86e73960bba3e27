/*
 * Abstract holder for a layout with a title TextView and a subtitle TextView, which a subclass
 * constructor fills from its mapped view slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The trailing view2 argument is accepted but not kept in a field.
     */
    public DualTextBaseBinding(Object obj, View view, int i10,
                               TextView titleText,
                               TextView subtitleText, View view2) {
        super(obj, view, i10);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
