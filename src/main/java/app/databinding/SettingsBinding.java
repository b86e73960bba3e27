/*
 * Binds a settings layout. mapBindings places fourteen views into slots 1 to 14 under a
 * ConstraintLayout root. The second constructor casts each to its type and passes them to
 * SettingsBindingBase. With no variables or observed fields, the rest of the class only tracks
 * dirtyFlags: invalidateAll sets it to 1, executeBindings clears it to 0, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding extends SettingsBindingBase {

    public final ConstraintLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296469, 1);
        viewsWithIds.put(2131297611, 2);
        viewsWithIds.put(2131297513, 3);
        viewsWithIds.put(2131296617, 4);
        viewsWithIds.put(2131297514, 5);
        viewsWithIds.put(2131297609, 6);
        viewsWithIds.put(2131296814, 7);
        viewsWithIds.put(2131297696, 8);
        viewsWithIds.put(2131296952, 9);
        viewsWithIds.put(2131296871, 10);
        viewsWithIds.put(2131297702, 11);
        viewsWithIds.put(2131296857, 12);
        viewsWithIds.put(2131296863, 13);
        // Slot numbers run from 1 to 14 without gaps, which is why the array below has 15 entries.
        viewsWithIds.put(2131296808, 14);
    }

    public long dirtyFlags = -1;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the root plus the fourteen mapped views. It must exceed the largest slot in
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in SettingsBindingBase's parameter order, so slots are passed as 1, 4, 14,
        // 7, 12, 13, 10, 9, 3, 5, 6, 2, 8, 11. Six of them are TextViews, so a swap among those
        // compiles but binds the wrong field.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (EditText) bindings[4]
                , (ImageView) bindings[14]
                , (ImageView) bindings[7]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
        );
        // Slot 0 is the inflated root, separate from the ConstraintLayout in slot 1 that goes to
        // the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with flag 1 and a rebind requested. hasPendingBindings stays
        // true until that rebind or an explicit executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id returns true, and the value is not kept.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
