/*
 * Concrete binding for the page layout. mapBindings gathers the LinearLayout root and eight
 * id-marked views into nine slots, which the constructor casts and hands to PageBinding. With no
 * variables to bind, its dirty-flag methods only mark, report and clear pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PageBindingImpl extends PageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry sends a view id to its slot in the nine-slot array. For example, the id put
        // with slot 4 reaches PageBinding as contentText, and the one put with slot 8 arrives as
        // closeButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296469, 1);
        sViewsWithIds.put(2131296833, 2);
        sViewsWithIds.put(2131296874, 3);
        sViewsWithIds.put(2131297685, 4);
        sViewsWithIds.put(2131297735, 5);
        sViewsWithIds.put(2131297507, 6);
        sViewsWithIds.put(2131297510, 7);
        sViewsWithIds.put(2131296815, 8);
    }

    public final LinearLayout container;

    public long mDirtyFlags;

    public PageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: slot 0 for the root, plus slots 1 to 8 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[8], (com.makeramen.roundedimageview.RoundedImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.container = ((LinearLayout) bindings[0]);
        // Clears the container's tag, then setRootTag associates this binding with root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; a pass only resets the flag so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
