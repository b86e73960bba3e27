/*
 * Centered, non-cancelable confirmation dialog that shows a points amount and its cash value, then
 * reports the user's choice to a DialogListener. onDialogReady builds the styled text from the
 * description string and the integral-to-RMB rate in the stored Config. Each button tells the
 * listener first and then dismisses the dialog.
 */
package app.ui.social;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Config;

import app.ui.callback.DialogListener;
import app.share.dialog.SizedDialog;
import app.audio.AppStorage;

public final class ConsumeConfirmDialog extends SizedDialog {
    /**
     * Points amount as text. onDialogReady passes it to Double.parseDouble, so a non-numeric value
     * makes that call throw NumberFormatException.
     */
    public final String description;
    public final DialogListener listener;

    public static final void onCancelClicked(ConsumeConfirmDialog dialog, View view) {
        dialog.listener.onCancel();
        dialog.dismiss();
    }

    public static final void onSureClicked(ConsumeConfirmDialog dialog, View view) {
        dialog.listener.onConfirm();
        dialog.dismiss();
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{Float.valueOf(20.0f), Float.valueOf(0.0f), Float.valueOf(20.0f), Float.valueOf(0.0f)};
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
        return R.layout.dialog_consume_confirm;
    }

    public ConsumeConfirmDialog(String desc, DialogListener listener2) {
        super(0, 0, 0, 7, null);
        this.description = desc;
        this.listener = listener2;
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        Config config = AppStorage.ACCESS.getConfig();
        SpanUtils span = SpanUtils.with((TextView) getView().findViewById(R.id.tv_desc));
        span.append("确认消耗");
        span.append(String.valueOf(this.description));
        // SpanUtils applies a style to the most recently appended piece, so this colour goes to
        // the amount and not to the label before it.
        span.setForegroundColor(ContextCompat.getColor(((TextView) getView().findViewById(R.id.tv_desc)).getContext(), R.color.color_silver));
        span.append("积分\n");
        span.append("兑换现金");
        // The cash value is the points divided by the configured rate. For a description of "100"
        // and a rate of 10, the appended text reads ¥10.0, because a double is concatenated.
        span.append("¥" + (Double.parseDouble(this.description) / (config == null ? 0 : config.getIntegralToRmb())));
        span.setForegroundColor(ContextCompat.getColor(((TextView) getView().findViewById(R.id.tv_desc)).getContext(), R.color.color_silver));
        // Nothing reaches tv_desc until create() writes the assembled spans into it.
        span.create();
        ((TextView) getView().findViewById(R.id.tv_cancel)).setOnClickListener(view -> onCancelClicked(this, view));
        ((TextView) getView().findViewById(R.id.tv_sure)).setOnClickListener(view -> onSureClicked(this, view));
    }
}
