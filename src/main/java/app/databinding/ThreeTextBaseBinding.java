/*
 * Abstract holder for three TextViews, assigned in order from a subclass's mapped slots; the
 * trailing view argument is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextBaseBinding(Object obj, View view, int i10, TextView textView, TextView textView2, TextView textView3, View view2) {
        super(obj, view, i10);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
