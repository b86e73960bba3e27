/*
 * Binds a ConstraintLayout with a header view, a RelativeLayout holding a RecyclerView, and a
 * TextView. It has no variables, so executeBindings only clears the dirty flag. The header is not
 * an include in the table. Instead, the array constructor wraps the header's mapped view with
 * ImageTextGridBinding.bind, which gives a nested binding that this class neither observes nor
 * rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.R;

public class RelativeListBinding extends RelativeListBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The IDs take slots 1 to 4 and slot 0 is the root, hence five slots in mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.list_layout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.textView, 4);
    }

    public RelativeListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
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

    public RelativeListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // When the inflated view has no header ID, slot 1 is null and listHeader becomes null
        // rather than the call throwing.
        super(dataBindingComponent, view, 0, objArr[1] != null ? ImageTextGridBinding.bind((View) objArr[1]) : null, (RelativeLayout) objArr[2], (RecyclerView) objArr[3], (TextView) objArr[4]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }
}
