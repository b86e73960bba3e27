/*
 * Centered, non-cancelable tip dialog built on a generated view binding. The description goes in
 * the middle text, with cancel on the first text and confirm on the third. Each button calls its
 * DialogListener method and then dismisses. onDialogReady checks the binding and each view for
 * null, so a missing binding leaves the text unset and the buttons inert.
 */
package app.ui.social;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.ui.callback.DialogListener;
import app.databinding.ThreeTextBaseBinding;
import app.share.dialog.GenericDialog;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TipDialog extends GenericDialog<ThreeTextBaseBinding> {
    public final String desc;
    public final DialogListener listener;

    public TipDialog(String desc, DialogListener listener) {
        super(0, 0, 0, 7, null);
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.desc = desc;
        this.listener = listener;
    }

    /**
     * Confirm runs the listener before dismiss, so the callback sees the dialog still attached.
     */
    public static final void onSureClick(TipDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.listener.onConfirm();
        dialog.dismiss();
    }

    public static final void onCancelClick(TipDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.listener.onCancel();
        dialog.dismiss();
    }

    @Override // app.share.dialog.GenericDialog
    public boolean isDialogCancelable() {
        return false;
    }

    @Override // app.share.dialog.GenericDialog
    public int getLayoutId() {
        return 2131493019;
    }

    @Override // app.share.dialog.GenericDialog
    public int getAnimations() {
        return 0;
    }

    @Override // app.share.dialog.GenericDialog
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override // app.share.dialog.GenericDialog
    public float getDimAmount() {
        return 0.5f;
    }

    @Override // app.share.dialog.GenericDialog
    public Float[] getPaddingDp() {
        // Thirty dp in the first and third slots and zero in the others, wider than
        // ConfirmFragment's ten.
        return new Float[]{Float.valueOf(30.0f), Float.valueOf(0.0f), Float.valueOf(30.0f), Float.valueOf(0.0f)};
    }

    @Override // app.share.dialog.GenericDialog
    public void onDialogReady() {
        super.onDialogReady();
        ThreeTextBaseBinding binding4 = getBinding();
        // The binding is fetched again for each view, and a null at any step skips only that view.
        TextView secondText = binding4 == null ? null : binding4.secondText;
        if (secondText != null) {
            secondText.setText(this.desc);
        }
        ThreeTextBaseBinding binding5 = getBinding();
        TextView firstText = binding5 == null ? null : binding5.firstText;
        if (firstText != null) {
            firstText.setOnClickListener(v -> onCancelClick(this, v));
        }
        ThreeTextBaseBinding binding6 = getBinding();
        TextView thirdText = binding6 == null ? null : binding6.thirdText;
        if (thirdText != null) {
            thirdText.setOnClickListener(v -> onSureClick(this, v));
        }
    }
}
