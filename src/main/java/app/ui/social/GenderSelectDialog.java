/*
 * Bottom sheet for choosing man or woman. The choice is stored in gender before the DialogListener
 * is told to confirm, so a listener can read getGender() inside onConfirm. The cancel button and a
 * cancel from outside the buttons both reach the listener's onCancel.
 */
package app.ui.social;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvoria.whchat.R;

import app.ui.callback.DialogListener;
import app.share.dialog.SizedDialog;

public final class GenderSelectDialog extends SizedDialog {
    /**
     * Stays 0 until a button is pressed; 1 means man and 2 means woman.
     */
    public int gender;
    public final DialogListener listener;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        this.listener.onCancel();
    }

    public static final void onManClicked(GenderSelectDialog dialog, View view) {
        // Set before onConfirm so the listener reads the new value and not the old one.
        dialog.setGender(1);
        dialog.getListener().onConfirm();
        dialog.dismiss();
    }

    public static final void onWomanClicked(GenderSelectDialog dialog, View view) {
        dialog.setGender(2);
        dialog.getListener().onConfirm();
        dialog.dismiss();
    }

    public static final void onCancelClicked(GenderSelectDialog dialog, View view) {
        dialog.getListener().onCancel();
        dialog.dismiss();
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
        return R.layout.dialog_gender_selector;
    }

    public final int getGender() {
        return this.gender;
    }

    public final void setGender(int i) {
        this.gender = i;
    }

    public final DialogListener getListener() {
        return this.listener;
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{Float.valueOf(10.0f), Float.valueOf(0.0f), Float.valueOf(10.0f), Float.valueOf(26.0f)};
    }

    public GenderSelectDialog(DialogListener listener2) {
        super(0, 0, 0, 7, null);
        this.listener = listener2;
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        ((TextView) getView().findViewById(R.id.tv_man)).setOnClickListener(view -> onManClicked(this, view));
        ((TextView) getView().findViewById(R.id.tv_woman)).setOnClickListener(view -> onWomanClicked(this, view));
        ((TextView) getView().findViewById(R.id.tv_cancel)).setOnClickListener(view -> onCancelClicked(this, view));
    }
}
