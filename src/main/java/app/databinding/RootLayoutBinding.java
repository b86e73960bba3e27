/*
 * Abstract base that exposes the root ConstraintLayout as rootLayout; a subclass constructor such
 * as ConstraintBinding sets it once from mapped slot 0.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public RootLayoutBinding(Object obj, View view, int i10, ConstraintLayout constraintLayout) {
        super(obj, view, i10);
        this.rootLayout = constraintLayout;
    }
}
