/*
 * Binds an edit-form layout that has no variables or observed fields. The first constructor maps
 * the inflated views into slots. The second casts each slot to its view type, hands them to
 * EditFormBindingBase, then tags the root and marks everything dirty. After that, dirtyFlags only
 * moves between 1 after invalidateAll and 0 after executeBindings, which is what
 * hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditFormInfoBinding extends EditFormBindingBase {

    public final ConstraintLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root, so the seven IDs
     * fill slots 1 through 7.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297611, 1);
        viewsWithIds.put(2131297513, 2);
        viewsWithIds.put(2131296617, 3);
        viewsWithIds.put(2131297609, 4);
        viewsWithIds.put(2131297645, 5);
        viewsWithIds.put(2131297728, 6);
        viewsWithIds.put(2131296803, 7);
    }

    /**
     * Starts with every bit set but is reset to 1 by invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1;

    public EditFormInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 8 must cover the root plus the highest slot used in viewsWithIds, so
        // adding a view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public EditFormInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with what viewsWithIds maps to that slot; for example, slot 3 must
        // be the EditText. A mismatch fails with ClassCastException here.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (ImageView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so it can be found from the view later.
        setRootTag(root);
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
        // Reports every variable id as accepted, and the value is not kept.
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
