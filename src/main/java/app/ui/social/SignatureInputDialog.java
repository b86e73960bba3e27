/*
 * Bottom sheet for editing a signature, prefilled from the constructor value with the cursor
 * placed at its end. Confirm rejects text that is blank after trimming and shows a toast.
 * Otherwise it calls the listener's onConfirm, where the caller can read the trimmed text through
 * getText, and then dismisses the dialog and clears the field. Cancel, and any cancel from outside
 * the buttons, reach the listener's onCancel.
 */
package app.ui.social;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoria.whchat.R;

import app.ui.callback.DialogListener;
import app.share.dialog.SizedDialog;

import kotlin.text.StringsKt;

public final class SignatureInputDialog extends SizedDialog {
    public final DialogListener listener;
    public final String signature;

    public static final void onCancelClicked(SignatureInputDialog dialog, View view) {
        dialog.getListener().onCancel();
        dialog.dismiss();
        ((EditText) dialog.getView().findViewById(R.id.ed_text)).setText("");
    }

    public static final void onSureClicked(SignatureInputDialog dialog, View view) {
        Editable text = ((EditText) dialog.getView().findViewById(R.id.ed_text)).getText();
        // Trimming makes input of only spaces count as empty: "   " shows the toast and the dialog
        // stays open.
        if (StringsKt.trim((CharSequence) text).toString().length() == 0) {
            Toast.makeText(view.getContext(), "介绍不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // onConfirm runs before the field is cleared, so getText still returns the entered
            // text while the listener handles it.
            dialog.getListener().onConfirm();
            dialog.dismiss();
            ((EditText) dialog.getView().findViewById(R.id.ed_text)).setText("");
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        this.listener.onCancel();
    }

    public final DialogListener getListener() {
        return this.listener;
    }

    @Override
    public Float[] getPaddingDp() {
        return getDefaultPadding();
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public int getAnimations() {
        return R.style.BottomDialog_Animation;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signature_input;
    }

    public SignatureInputDialog(DialogListener listener2, String signature2) {
        super(0, 0, 0, 7, null);
        this.listener = listener2;
        this.signature = signature2;
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        ((EditText) getView().findViewById(R.id.ed_text)).requestFocus();
        ((TextView) getView().findViewById(R.id.tv_cancel)).setOnClickListener(view -> onCancelClicked(this, view));
        ((TextView) getView().findViewById(R.id.tv_sure)).setOnClickListener(view -> onSureClicked(this, view));
        // An empty signature leaves the field as the layout defines it. A value such as "hi" fills
        // the field and puts the cursor at index 2.
        if (this.signature.length() > 0) {
            ((EditText) getView().findViewById(R.id.ed_text)).setText(this.signature);
            ((EditText) getView().findViewById(R.id.ed_text)).setSelection(this.signature.length());
        }
    }

    /**
     * Reads the live EditText on each call, so the dialog's view must exist. After a button has
     * cleared the field, it returns "".
     */
    public final String getText() {
        Editable text = ((EditText) getView().findViewById(R.id.ed_text)).getText();
        return StringsKt.trim((CharSequence) text).toString();
    }
}
