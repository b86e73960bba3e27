/*
 * Centered confirmation dialog that shows a caller-supplied description with cancel and confirm
 * buttons. Each button reports to a DialogListener and then dismisses. The dialog is not
 * cancelable, so the two buttons are its normal ways to close. onDialogReady fills in the text and
 * attaches both handlers after the base setup.
 */
package app.ui.social;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvoria.whchat.R;

import app.ui.callback.DialogListener;
import app.share.dialog.SizedDialog;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ConfirmFragment extends SizedDialog {
    public final String desc;
    public final DialogListener listener;

    public ConfirmFragment(DialogListener listener, String desc) {
        super(0, 0, 0, 7, null);
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.listener = listener;
        this.desc = desc;
    }

    /**
     * The listener is called before dismiss, so it runs while the dialog is still attached.
     */
    public static final void onSureClick(ConfirmFragment confirmFragment, View view) {
        Intrinsics.checkNotNullParameter(confirmFragment, "this$0");
        confirmFragment.getListener().onConfirm();
        confirmFragment.dismiss();
    }

    public static final void onCancelClick(ConfirmFragment confirmFragment, View view) {
        Intrinsics.checkNotNullParameter(confirmFragment, "this$0");
        confirmFragment.getListener().onCancel();
        confirmFragment.dismiss();
    }

    public final DialogListener getListener() {
        return this.listener;
    }

    @Override // app.share.dialog.SizedDialog
    public boolean isDialogCancelable() {
        // False, so outside taps and back presses do not close it; only the buttons do.
        return false;
    }

    @Override // app.share.dialog.SizedDialog
    public int getLayoutId() {
        return 2131492988;
    }

    @Override // app.share.dialog.SizedDialog
    public int getAnimations() {
        return 1;
    }

    @Override // app.share.dialog.SizedDialog
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override // app.share.dialog.SizedDialog
    public float getDimAmount() {
        return 0.5f;
    }

    @Override // app.share.dialog.SizedDialog
    public Float[] getPaddingDp() {
        // Ten dp in the first and third slots and zero in the second and fourth.
        return new Float[]{Float.valueOf(10.0f), Float.valueOf(0.0f), Float.valueOf(10.0f), Float.valueOf(0.0f)};
    }

    @Override // app.share.dialog.SizedDialog
    public void onDialogReady() {
        super.onDialogReady();
        View view1 = getView();
        // Casting the lookup and calling setText throws if the root view or tv_desc is missing.
        TextView textView = (TextView) (view1 == null ? null : view1.findViewById(R.id.tv_desc));
        textView.setText(this.desc);
        View view = getView();
        TextView textView2 = (TextView) (view == null ? null : view.findViewById(R.id.tv_cancel));
        textView2.setOnClickListener(v -> onCancelClick(this, v));
        View view2 = getView();
        TextView textView3 = (TextView) (view2 != null ? view2.findViewById(R.id.tv_sure) : null);
        textView3.setOnClickListener(v -> onSureClick(this, v));
    }
}
