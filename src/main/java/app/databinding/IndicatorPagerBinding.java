/*
 * Binds a ConstraintLayout holding a MagicIndicator, a ViewPager2 and an included title layout
 * that has its own ItemHeaderBinding. The outer binding has no variables; its job is to keep the
 * nested binding in step. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner
 * each forward to titleBinding, and a change the nested binding reports marks this binding dirty.
 * The array constructor registers titleBinding as a contained binding before the first
 * invalidateAll, so rebinds the nested binding requests are routed through this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndicatorPagerBinding extends IndicatorPagerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final ConstraintLayout mboundView0;

    static {
        // Four slots. The root includes the title layout (an ItemHeaderBinding) under the tag
        // "title" at slot 1. Slots 2 and 3 are the indicator and pager.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title"}, new int[]{1}, new int[]{R.layout.title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.indicator, 2);
        sparseIntArray.put(R.id.viewPager, 3);
    }

    public IndicatorPagerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0. Field ID 0, the library's all-fields ID, sets bit 0 and returns true
     * so that a rebind follows; any other field ID returns false and changes nothing.
     */
    public final boolean onChangeTitleBinding(ItemHeaderBinding itemHeaderBinding, int i10) {
        if (i10 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation. A later title change ORs in bit 0, giving 3, and
            // executeBindings clears both bits.
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
        // Local field 0 is the only observed field, which matches the observer count 1 passed to
        // super.
        if (i10 != 0) {
            return false;
        }
        return onChangeTitleBinding((ItemHeaderBinding) obj, i11);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i10, Object obj) {
        return true;
    }

    public IndicatorPagerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (MagicIndicator) objArr[2], (ItemHeaderBinding) objArr[1], (ViewPager2) objArr[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBinding);
        setRootTag(view);
        invalidateAll();
    }
}
