/*
 * Binds the search screen: an app bar, a search EditText, a MagicIndicator with a ViewPager2, a
 * tip text, a DetailBinding held as toolbarBinding, and an included title layout with its own
 * ItemHeaderBinding. It defines no variables; its job is to keep titleBinding in step. It forwards
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner to titleBinding, and it
 * marks itself dirty when the nested binding reports a change. The array constructor registers
 * titleBinding as contained before the first invalidateAll, so rebinds the nested binding requests
 * are routed through this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.belvoria.whchat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivityBinding extends ToolbarTabsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final ConstraintLayout mboundView0;

    static {
        // Nine slots in all. The root (slot 0) includes the title layout (an ItemHeaderBinding)
        // under the tag "title", bound at slot 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title"}, new int[]{3}, new int[]{R.layout.title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Slot 0 is the root, slot 1 is not keyed by ID here, and slot 3 comes from the include,
        // so only six IDs appear in the table.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBar, 2);
        sparseIntArray.put(R.id.indicator, 4);
        sparseIntArray.put(R.id.viewPager, 5);
        sparseIntArray.put(R.id.rightButton, 6);
        sparseIntArray.put(R.id.searchInput, 7);
        sparseIntArray.put(R.id.tip, 8);
    }

    public SearchActivityBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Runs only for local field 0. Field ID 0, the library's all-fields ID, sets bit 0 and returns
     * true so that a rebind follows; other IDs return false.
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
            // Bit 1 marks a full invalidation. A title change ORs in bit 0, so the value can reach
            // 3 before executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the nested binding as well, so its views are rebound together with this one.
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i10, Object obj, int i11) {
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

    public SearchActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot order: 1 app bar, 7 search input, 2 wrapped by DetailBinding.bind when present
        // (otherwise null), 6 as a LinearLayout, 4 indicator, 8 tip text, 3 title binding, 5
        // pager.
        super(dataBindingComponent, view, 1, (AppBarLayout) objArr[1], (EditText) objArr[7], objArr[2] != null ? DetailBinding.bind((View) objArr[2]) : null, (LinearLayout) objArr[6], (MagicIndicator) objArr[4], (TextView) objArr[8], (ItemHeaderBinding) objArr[3], (ViewPager2) objArr[5]);
        this.mDirtyFlags = -1L;
        this.appBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBinding);
        setRootTag(view);
        invalidateAll();
    }
}
