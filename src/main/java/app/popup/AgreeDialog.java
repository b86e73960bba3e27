/*
 * Shows a centered, dimmed confirmation dialog with two text buttons and reports the tap to the
 * DialogListener passed to the constructor. onDialogReady finds both buttons in the inflated view
 * and attaches the listener calls. The other overrides return fixed layout, gravity, dim,
 * animation and padding values for SizedDialog.
 */
package app.popup;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvoria.whchat.R;

import app.share.dialog.SizedDialog;
import app.ui.callback.DialogListener;

public final class AgreeDialog extends SizedDialog {
    public static final Companion Companion = new Companion();
    public final DialogListener mListener;

    public AgreeDialog(DialogListener listener) {
        super(0, 0, 0, 7, null);
        mListener = listener;
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{30.0F, 0.0F, 30.0F, 0.0F};
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        View view = getView();
        View disagreeView = view == null ? null : view.findViewById(R.id.tv_disagree);
        ((TextView) disagreeView).setOnClickListener(v -> mListener.onConfirm());
        View root = getView();
        ((TextView) (root != null ? root.findViewById(R.id.tv_agree) : null))
                .setOnClickListener(v -> mListener.onCancel());
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public float getDimAmount() {
        return 0.5F;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return 2131493026;
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Factory that PrivacyPolicyDialog calls; it is the same as calling the constructor.
         */
        public final AgreeDialog newInstance(DialogListener listener) {
            return new AgreeDialog(listener);
        }
    }
}
