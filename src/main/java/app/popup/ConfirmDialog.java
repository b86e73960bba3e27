package app.popup;

import android.view.Gravity;
import android.widget.TextView;

import com.belvoria.whchat.R;

import app.share.dialog.SizedDialog;
import app.ui.callback.DialogListener;

/**
 * Two-button confirm dialog with the standard question text. Each button runs its listener
 * callback first and then dismisses the dialog.
 */
public final class ConfirmDialog extends SizedDialog {
    public final DialogListener listener;

    public ConfirmDialog(DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        ((TextView) getView().findViewById(R.id.tv_desc)).setText(R.string.confirm_dialog_message);
        getView().findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            listener.onCancel();
            dismiss();
        });
        getView().findViewById(R.id.tv_sure).setOnClickListener(view -> {
            listener.onConfirm();
            dismiss();
        });
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{30f, 0f, 30f, 0f};
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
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
    public boolean isDialogCancelable() {
        return true;
    }
}
