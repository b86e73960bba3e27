/*
 * Abstract holder for a list screen's nested header binding and its RecyclerView; the
 * RelativeLayout and TextView arguments are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RelativeListBaseBinding extends ViewDataBinding {
    /**
     * Null when the subclass found no header view to bind, so callers must check it before use.
     */
    public final ImageTextGridBinding listHeader;
    public final RecyclerView recyclerView;

    public RelativeListBaseBinding(Object obj, View view, int i10, ImageTextGridBinding imageTextGridBinding, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i10);
        this.listHeader = imageTextGridBinding;
        this.recyclerView = recyclerView;
    }
}
