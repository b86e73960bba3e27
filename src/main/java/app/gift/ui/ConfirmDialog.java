/*
 * Shows a centered confirmation dialog that puts a message into the layout's description text and
 * forwards its two buttons to a DialogListener. The overrides give the base SizedDialog its
 * layout, padding, dim amount, gravity and animation values. onDialogReady then binds the text and
 * the two click handlers.
 */
package app.gift.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.ui.callback.DialogListener;
import app.share.dialog.SizedDialog;

import com.belvoria.whchat.R;

public final class ConfirmDialog extends SizedDialog {
    public final String message;
    public final DialogListener listener;

    public ConfirmDialog(String str, DialogListener dialogListener) {
        this.message = str;
        this.listener = dialogListener;
    }

    /**
     * Cancel notifies the listener first and then dismisses the dialog itself.
     */
    private final void onCancelClick(View view) {
        getListener().onCancel();
        dismiss();
    }

    /**
     * Confirm only notifies the listener and does not dismiss, so the dialog stays open unless the
     * listener or other code closes it.
     */
    private final void onSureClick(View view) {
        getListener().onConfirm();
    }

    public final DialogListener getListener() {
        return this.listener;
    }

    @Override
    public Float[] getPaddingDp() {
        // Only the first and third entries are nonzero, 30 dp each; the other two are 0.
        return new Float[]{30.0f, 0.0f, 30.0f, 0.0f};
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        View view = getView();
        View view2 = null;
        ((TextView) (view == null ? null : view.findViewById(R.id.tv_desc))).setText(this.message);
        View view3 = getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_cancel))).setOnClickListener(this::onCancelClick);
        View view4 = getView();
        if (view4 != null) {
            view2 = view4.findViewById(R.id.tv_sure);
        }
        ((TextView) view2).setOnClickListener(this::onSureClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public boolean isDialogCancelable() {
        // Returns false, so the dialog is built as non-cancelable and the two buttons are the
        // intended way out.
        return false;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public float getDimAmount() {
        return 0.7f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
