/*
 * Binds a pager layout whose root contains an indicator, a ViewPager2 and an included header
 * layout that gets its own child binding. The constructor maps four slots, passes them up,
 * registers the child as a contained binding and invalidates both. Whole-object changes reported
 * for the child set a dirty bit here. executeBindings clears the flags and then runs the child's
 * pending bindings. hasPendingBindings, invalidateAll and setLifecycleOwner also pass through to
 * the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndicatorPagerBinding2 extends IndicatorPagerLayoutBinding {

    public final ConstraintLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Declares one include inside slot 0 (the root), tagged "title", whose child binding goes
        // into slot 1 using the given layout resource. IncludedLayouts(4) matches the four binding
        // slots.
        includedLayouts.setIncludes(0, new String[] {"title"}, new int[] {1}, new int[] { 2131493364 });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296981, 2);
        // Slots 2 and 3 hold the indicator and the pager. Slot 1 is taken by the include, so no ID
        // maps to it.
        viewsWithIds.put(2131297814, 3);
    }

    public long dirtyFlags = -1;

    public IndicatorPagerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public IndicatorPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange routes local field 0 to onChangeTitle.
        super(bindingComponent, root, 1
                , (MagicIndicator) bindings[2]
                , (ItemHeaderBinding) bindings[1]
                , (ViewPager2) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its parent. It relies on super having already
        // stored titleBinding from slot 1.
        setContainedBinding(this.titleBinding);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the whole-object change, marks this binding dirty with bit 0x1 and returns
     * true. Other field ids return false and leave the flags untouched.
     */
    public final boolean onChangeTitle(ItemHeaderBinding binding, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Clears this binding's flags first, then executes the child's pending bindings
        // immediately rather than waiting for a separate pass.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, replacing any earlier bits, and invalidates the child before
            // scheduling a rebind so both are redone together.
            dirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ItemHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle as this one.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }
}
