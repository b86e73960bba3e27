/*
 * Binds a LinearLayout menu made of several sub-layouts and an image. It has no variables, so
 * executeBindings only clears the dirty flag. mapBindings fills a seven-slot array from the ID
 * table. The array constructor passes those slots to LinearBaseBinding in that class's parameter
 * order, then tags the root and schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvoria.whchat.R;

public class LinearMenuBinding extends LinearBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout, and the six IDs take slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.basicLayout, 1);
        sViewsWithIds.put(R.id.basicRedDot, 2);
        sViewsWithIds.put(R.id.imageBasketLayout, 3);
        sViewsWithIds.put(R.id.livestreamLayout, 4);
        sViewsWithIds.put(R.id.moreLayout, 5);
        sViewsWithIds.put(R.id.livestreamRedDot, 6);
    }

    public LinearMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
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

    public LinearMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The order is slot 6 (livestreamRedDot, cast to ImageView), then slots 1, 3, 4, 2 and 5
        // as LinearLayouts. The view with ID basicRedDot in slot 2 must therefore be a
        // LinearLayout, or the cast throws ClassCastException.
        super(dataBindingComponent, view, 0, (ImageView) objArr[6], (LinearLayout) objArr[1], (LinearLayout) objArr[3], (LinearLayout) objArr[4], (LinearLayout) objArr[2], (LinearLayout) objArr[5]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
