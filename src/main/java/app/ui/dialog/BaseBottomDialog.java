/*
 * DialogFragment base that keeps window settings in fields and copies them onto its dialog's
 * window when applyWindowAttributes runs. Size is given in dp, with 0 meaning fill the width or
 * fit the content height. Padding goes on the decor view, while dim, gravity, animations and
 * cancelability go into the window's layout attributes. Gravity starts at CENTER; the others start
 * at their Java defaults: no padding, no dim, no custom animation and not cancelable.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public class BaseBottomDialog extends DialogFragment {
    public final int widthDp;
    public final int heightDp;

    public float dimAmount;

    public int paddingBottom;

    public boolean cancelable;

    public int paddingRight;

    public int windowAnimations;

    public int gravity;

    public int paddingLeft;

    public int paddingTop;

    public BaseBottomDialog() {
        this(0, 0, 3, null);
    }

    /**
     * Kotlin default-argument form: mask bit value 1 replaces widthDp with 0 and bit value 2
     * replaces heightDp. The no-argument constructor passes 3, so both sizes become 0.
     */
    public BaseBottomDialog(int widthDp, int heightDp, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : widthDp, (mask & 2) != 0 ? 0 : heightDp);
    }


    public BaseBottomDialog(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        gravity= Gravity.CENTER;
    }

    public final int getWindowAnimations() {
        return this.windowAnimations;
    }

    public final int getPaddingBottom() {
        return this.paddingBottom;
    }

    public final float getDimAmount() {
        return this.dimAmount;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final boolean isDialogCancelable() {
        return this.cancelable;
    }

    public final int getPaddingLeft() {
        return this.paddingLeft;
    }

    public final int getPaddingRight() {
        return this.paddingRight;
    }

    public final int getPaddingTop() {
        return this.paddingTop;
    }

    public void applyWindowAttributes() {
        View decorView;
        com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
        bar.navigationBarColor(android.R.color.white);
        bar.init();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // Color 0 has zero alpha, so the window itself draws no background and only the
                // dialog content shows.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
            Window window3 = dialog.getWindow();
            if (!(window3 == null || (decorView = window3.getDecorView()) == null)) {
                // Padding is applied in raw pixels, unlike the dp sizes below.
                decorView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
                decorView.setBackgroundColor(0);
            }
            Window window4 = dialog.getWindow();
            android.view.WindowManager.LayoutParams attributes = window4 == null ? null : window4.getAttributes();
            if (attributes != null) {
                attributes.dimAmount = getDimAmount();
            }
            // a size of 0 means match parent for the width and wrap content for the height
            if (attributes != null) {
                // A nonzero size is converted from dp; for example, 300 dp at a display density of
                // 2.0 gives 600 px.
                attributes.width = this.widthDp == 0 ? -1 : com.blankj.utilcode.util.ConvertUtils.dp2px(this.widthDp);
            }
            if (attributes != null) {
                attributes.height = this.heightDp == 0 ? -2 : com.blankj.utilcode.util.ConvertUtils.dp2px(this.heightDp);
            }
            if (attributes != null) {
                attributes.gravity = getGravity();
            }
            // A value of 0 leaves the window's existing animation style in place.
            if (!(getWindowAnimations() == 0 || attributes == null)) {
                attributes.windowAnimations = getWindowAnimations();
            }
            Window window5 = dialog.getWindow();
            // Throws NullPointerException if the dialog has no window, which also covers the case
            // where attributes stayed null above.
            Intrinsics.checkNotNull(window5);
            window5.setAttributes(attributes);
            // One flag drives both back-press cancelling and cancelling on outside touches, and
            // with the default false the dialog ignores both.
            dialog.setCancelable(isDialogCancelable());
            dialog.setCanceledOnTouchOutside(isDialogCancelable());
        }
    }

    public final void setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
