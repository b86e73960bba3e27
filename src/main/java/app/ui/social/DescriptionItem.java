/*
 * Shows a centered, non-cancelable dialog whose subtitle carries the given description, and
 * reports onConfirm to the listener when its title is tapped. It never calls onCancel or dismisses
 * itself, so the listener decides what follows the tap.
 */
package app.ui.social;

import android.view.Gravity;
import android.widget.TextView;

import com.belvoria.whchat.R;

import app.ui.callback.DialogListener;
import app.databinding.DualTextBaseBinding;
import app.share.dialog.GenericDialog;

public final class DescriptionItem extends GenericDialog<DualTextBaseBinding> {
    public final String desc;
    public final DialogListener listener;

    public DescriptionItem(String desc, DialogListener listener) {
        super(0, 0, 0, 7, null);
        this.desc = desc;
        this.listener = listener;
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public Float[] getPaddingDp() {
        // Thirty in the first and third entries, zero in the others.
        return new Float[]{Float.valueOf(30.0f), Float.valueOf(0.0f), Float.valueOf(30.0f), Float.valueOf(0.0f)};
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        // Each binding lookup is null-checked, so a missing binding leaves the text unset and the
        // click unbound instead of throwing.
        setKeyListener();
        DualTextBaseBinding binding = getBinding();
        TextView textView = binding == null ? null : binding.subtitleText;
        if (textView != null) {
            textView.setText(this.desc);
        }
        DualTextBaseBinding binding2 = getBinding();
        TextView textView2 = binding2 != null ? binding2.titleText : null;
        if (textView2 == null) {
            return;
        }
        DescriptionItem dialog = this;
        textView2.setOnClickListener(view -> onTitleClick(dialog, view));
    }

    public static final void onTitleClick(DescriptionItem dialog, android.view.View it) {
        // Only confirms; the dialog stays shown until the caller dismisses it.
        dialog.listener.onConfirm();
    }
}
