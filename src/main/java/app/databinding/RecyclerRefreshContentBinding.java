/*
 * Binds a ConstraintLayout containing a SmartRefreshLayout and a RecyclerView. With no variables
 * or observed fields, a rebind only clears the dirty flag. Its IDs and slots match
 * RecyclerRefreshLayoutBinding, but its array constructor passes the slots to ListBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;

public class RecyclerRefreshContentBinding extends ListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 stays for the root, which is why the count passed to mapBindings is 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public RecyclerRefreshContentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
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

    public RecyclerRefreshContentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 (the RecyclerView) is passed before slot 1 (the refresh layout), following the
        // super constructor's parameter order rather than slot order.
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[2], (SmartRefreshLayout) objArr[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets the dirty flag to 1 and requests the first rebind, which executeBindings answers by
        // clearing the flag.
        invalidateAll();
    }
}
