/*
 * Binds a ConstraintLayout holding title and subtitle texts. It has no variables, so
 * executeBindings only clears the dirty flag. The static table gives each view that has an ID a
 * slot in the array that mapBindings fills. The array constructor then hands those slots to
 * DualTextBaseBinding in that class's parameter order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvoria.whchat.R;

public class DualTextContentBinding extends DualTextBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left for the root view, so the mapped IDs take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    public DualTextContentBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count 4 is the highest slot used (3) plus one.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        return false;
    }

    @Override
    public boolean setVariable(int i10, Object obj) {
        return true;
    }

    public DualTextContentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 3 (title) is passed before slot 1 (subtitle), following the super constructor's
        // parameter order rather than slot order.
        super(dataBindingComponent, view, 0, (TextView) objArr[3], (TextView) objArr[1], (View) objArr[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        // Clears the layout tag that the inflated root carries.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
