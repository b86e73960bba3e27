/*
 * Shows a centred, cancelable confirmation dialog with a description and two buttons. Each button
 * calls its listener method and then dismisses the dialog. A label given as an empty string keeps
 * the layout's own button text. The mask constructor blanks chosen labels before it delegates to
 * the main constructor.
 */
package app.ui.social;

import android.view.Gravity;
import android.widget.TextView;

import com.belvoria.whchat.R;

import app.ui.callback.DialogListener;
import app.share.dialog.SizedDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfirmDialog extends SizedDialog {
    public final String description;
    public final DialogListener listener;
    public final String cancelText;
    public String sureText;

    public ConfirmDialog(String desc, DialogListener onClickListener, String cancel, String sure) {
        // all three size arguments of the base dialog take their defaults
        super(0, 0, 0, 7, null);
        this.description = desc;
        this.listener = onClickListener;
        this.cancelText = cancel;
        this.sureText = sure;
    }

    /** The standard question, with the button labels the layout gives. */
    public ConfirmDialog(DialogListener onClickListener) {
        this("确定要继续吗？", onClickListener, "", "");
    }

    // Bits 4 and 8 of the mask replace cancel and sure with empty text.
    public ConfirmDialog(String desc, DialogListener onClickListener, String cancel, String sure, int mask, DefaultConstructorMarker marker) {
        // For example, mask 12 sets both bits, so FollowListFragment's null labels become empty
        // strings and never reach the length checks in onDialogReady.
        this(desc, onClickListener, (mask & 4) != 0 ? "" : cancel, (mask & 8) != 0 ? "" : sure);
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_desc))).setText(description);
        // length() is called on the label, so labels must be non-null by now, and an empty one
        // leaves the layout's default text.
        if (cancelText.length() > 0) {
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).setText(cancelText);
        }
        if (sureText.length() > 0) {
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_sure))).setText(sureText);
        }
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).setOnClickListener(view -> {
            // The listener runs before dismiss, so its callback still sees the dialog attached.
            listener.onCancel();
            dismiss();
        });
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_sure))).setOnClickListener(view -> {
            listener.onConfirm();
            dismiss();
        });
    }

    @Override
    public Float[] getPaddingDp() {
        // Four padding values in dp for the base dialog, two of them 30 and two 0.
        return new Float[]{30f, 0f, 30f, 0f};
    }

    @Override
    public float getDimAmount() {
        // Dims the screen behind the dialog to 60 percent.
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
        // Closing the dialog this way runs neither callback, because onCancel is wired only to the
        // cancel button.
        return true;
    }
}
