/*
 * Centered, non-cancelable tip about youth mode. One button only dismisses the dialog; the other
 * opens the youth mode screen and then dismisses. Click listeners are attached in
 * onActivityCreated rather than in onDialogReady as the other dialogs here do.
 */
package app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvoria.whchat.R;

import app.chat.room.ActivityRouter;
import app.share.dialog.SizedDialog;

public final class YouthModeTipDialog extends SizedDialog {

    public YouthModeTipDialog() {
        super(0, 0, 0, 7, null);
    }

    public static final void onKnownClicked(YouthModeTipDialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * The screen is opened with the clicked view's context before dismiss, while that view is
     * still attached.
     */
    public static final void onYouthModeClicked(YouthModeTipDialog dialog, View it) {
        ActivityRouter instance = ActivityRouter.INSTANCE;
        Context context = it.getContext();
        instance.openYouthMode(context);
        dialog.dismiss();
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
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
        return R.layout.dialog_youth_mode_tips;
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{Float.valueOf(30.0f), Float.valueOf(0.0f), Float.valueOf(30.0f), Float.valueOf(0.0f)};
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TextView) getView().findViewById(R.id.tv_known)).setOnClickListener(view -> onKnownClicked(this, view));
        ((TextView) getView().findViewById(R.id.tv_young)).setOnClickListener(view -> onYouthModeClicked(this, view));
    }
}
