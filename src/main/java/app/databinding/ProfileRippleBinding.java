/*
 * Binds a profile avatar layout under a RelativeLayout root. It maps seven views into slots and
 * casts them to a button, a ripple background, a rounded image, a plain image, two texts and a
 * frame. It then passes them to AvatarRippleBindingBase. Without variables or observed fields, its
 * only state is dirtyFlags, set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoria.whchat.R;
import com.skyfishjy.library.RippleBackground;

public class ProfileRippleBinding extends AvatarRippleBindingBase {

    public final RelativeLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296875, 1);
        viewsWithIds.put(2131297483, 2);
        viewsWithIds.put(R.id.view, 3);
        viewsWithIds.put(2131296449, 4);
        // Slot 5, from this named ID, is cast to RippleBackground. Slot 3, from the named ID two
        // entries up, is cast to FrameLayout.
        viewsWithIds.put(R.id.content, 5);
        viewsWithIds.put(2131296833, 6);
        viewsWithIds.put(2131297479, 7);
    }

    public long dirtyFlags = -1;

    public ProfileRippleBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root and the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public ProfileRippleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: 4, 5, 6, 1, 7, 2, 3. Each
        // cast must match the view that viewsWithIds puts in that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (RippleBackground) bindings[5]
                , (RoundedImageView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[3]
        );
        // Slot 0 is the root, so the layout's top view must be a RelativeLayout for this cast to
        // succeed.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with 1, so hasPendingBindings is true until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as not handled.
        return false;
    }
}
