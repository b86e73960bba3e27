/*
 * Binds a main pager layout: an optional title bar, an indicator, a ViewPager2 and an included
 * header layout with its own child binding. The constructor maps five slots and wraps slot 1 in a
 * TitleBarBinding only if that view exists. It then registers the header as a contained binding
 * and invalidates both. Afterwards the header feeds this binding's state: its whole-object changes
 * set bit 0x1, and executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each
 * reach into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainPagerBinding extends MainPagerBindingBase {

    public final LinearLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The include tagged "title" inside the root (slot 0) fills slot 2 with a child binding
        // built from the given layout resource. IncludedLayouts(5) matches the five slots.
        includedLayouts.setIncludes(0, new String[] {"title"}, new int[] {2}, new int[] { 2131493364 });
        viewsWithIds = new SparseIntArray();
        // Maps slots 1, 3 and 4. Slot 2 belongs to the include, so no ID points at it.
        viewsWithIds.put(R.id.center, 1);
        viewsWithIds.put(2131296981, 3);
        viewsWithIds.put(2131297814, 4);
    }

    public long dirtyFlags = -1;

    public MainPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public MainPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange routes local field 0 to onChangeContent.
        super(bindingComponent, root, 1
                // the title bar view is not present in every layout variant
                , bindings[1] != null ? TitleBarBinding.bind((View) bindings[1]) : null
                , (MagicIndicator) bindings[3]
                , (ItemHeaderBinding) bindings[2]
                , (ViewPager2) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the included header a child of this binding. content has already been set by super
        // at this point.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the whole-object change, sets bit 0x1 and returns true. Any other field id
     * is ignored with false.
     */
    public final boolean onChangeContent(ItemHeaderBinding binding, int fieldId) {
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
        // The header's bindings are executed right away, after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A header with pending work makes this binding report pending too, even when dirtyFlags
        // is 0.
        if (content.hasPendingBindings()) {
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
            // Overwrites the flags with 0x2, then invalidates the header so a later
            // executeBindings refreshes both.
            dirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ItemHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        content.setLifecycleOwner(lifecycleOwner);
    }
}
