/*
 * Binds a ConstraintLayout holding an input field and three text views. With no variables or
 * observed fields, a rebind only zeroes the dirty flag. The static map gives each ID a slot in the
 * five-slot array built by mapBindings. The array constructor passes those slots to
 * EditTextBaseBinding, then tags the root and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvoria.whchat.R;

public class EditTextBinding extends EditTextBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root layout, so the four mapped IDs use slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.hintText, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.searchInput, 4);
    }

    public EditTextBinding(DataBindingComponent dataBindingComponent, View view) {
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

    public EditTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes the slots in the order 4, 1, 3, 2: the searchInput EditText first, then the
        // title, text and hintText views.
        super(dataBindingComponent, view, 0, (EditText) objArr[4], (TextView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and requests the first rebind, which executeBindings answers by
        // clearing the flag.
        invalidateAll();
    }
}
