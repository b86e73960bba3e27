/*
 * A centered, non-cancelable two-button dialog with 0.5 dim, whose buttons report to the
 * DialogListener given at construction. onDialogReady wires tv_cancel to onCancel and tv_sure to
 * onConfirm. Each handler calls the listener first and then dismisses, so either tap closes the
 * dialog.
 */
package app.popup;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvoria.whchat.R;

import app.ui.callback.DialogListener;
import app.share.dialog.SizedDialog;

public final class ChoiceDialog extends SizedDialog {
    /**
     * Both click handlers call this without a null check, so it must be non-null by the time a
     * button is tapped.
     */
    public final DialogListener listener;

    public ChoiceDialog(DialogListener dialogListener) {
        // mask 7: all three size arguments use the base dialog's defaults
        super(0, 0, 0, 7, null);
        this.listener = dialogListener;
    }

    public static final void onSureClick(ChoiceDialog choiceDialog, View view) {
        choiceDialog.listener.onConfirm();
        choiceDialog.dismiss();
    }

    public static final void onCancelClick(ChoiceDialog choiceDialog, View view) {
        choiceDialog.listener.onCancel();
        choiceDialog.dismiss();
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return 2131492973;
    }

    @Override
    public Float[] getPaddingDp() {
        // Four padding values in dp: the first and third are 20, the second and fourth are 0.
        return new Float[]{Float.valueOf(20.0f), Float.valueOf(0.0f), Float.valueOf(20.0f), Float.valueOf(0.0f)};
    }

    @Override
    public boolean isDialogCancelable() {
        // Returned to SizedDialog as its cancelable setting.
        return false;
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(R.id.tv_cancel))).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ChoiceDialog.onCancelClick(ChoiceDialog.this, clickedView);
            }
        });
        View view2 = getView();
        ((TextView) (view2 != null ? view2.findViewById(R.id.tv_sure) : null)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                ChoiceDialog.onSureClick(ChoiceDialog.this, clickedView);
            }
        });
    }
}
