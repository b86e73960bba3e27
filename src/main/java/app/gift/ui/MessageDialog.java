/*
 * Shows a centred message dialog with a single tv_cancel button. A click on that button first
 * passes the clicked view to the caller's listener and then dismisses the dialog. The dialog
 * reports itself as not cancelable, and it uses a 0.5 dim and no animation.
 */
package app.gift.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvoria.whchat.R;

import app.share.dialog.SizedDialog;

public final class MessageDialog extends SizedDialog {
    public final String message;
    public final View.OnClickListener listener;

    public MessageDialog(String message, View.OnClickListener listener) {
        // all three size arguments keep their defaults
        super(0, 0, 0, 7, null);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public Float[] getPaddingDp() {
        // 30dp in the first and third padding slots and zero in the other two.
        return new Float[]{30.0F, 0.0F, 30.0F, 0.0F};
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        setKeyListener();
        getView().<TextView>findViewById(R.id.tv_desc).setText(message);
        // The listener runs before dismiss, so it still sees the dialog open.
        getView().<TextView>findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_message;
    }


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }


    @Override
    public float getDimAmount() {
        return 0.5F;
    }

    @Override
    public int getAnimations() {
        return 0;
    }
}
