/*
 * Shows a bottom sheet with one text field and clear, cancel and confirm controls. The field can
 * be prefilled, given a hint and given a title from the constructor strings. Confirm rejects blank
 * input with a toast. Otherwise it calls the listener's onConfirm, hides the keyboard, dismisses
 * and clears the field, and the listener fetches the trimmed text through getInput. Cancel,
 * whether by button, back-press or outside tap, reports onCancel instead.
 */
package app.ui.social;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvoria.whchat.R;

import app.ui.callback.DialogListener;
import app.share.dialog.SizedDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class InputDialog extends SizedDialog {
    public String desc;
    /**
     * Initial text for the field; an empty name leaves the field blank.
     */
    public final String name;
    public final DialogListener listener;
    public String title;

    public InputDialog(DialogListener listener, String name, String desc, String title) {
        super(0, 0, 0, 7, null);
        this.listener = listener;
        this.name = name;
        this.desc = desc;
        this.title = title;
    }

    public InputDialog(DialogListener listener, String name) {
        this(listener, name, "", "");
    }

    /**
     * Bit 4 of mask replaces desc with an empty string and bit 8 replaces title. For example, mask
     * 12 keeps only listener and name, the same as the two-argument constructor.
     */
    public InputDialog(DialogListener dialogListener, String name, String desc, String title, int mask, DefaultConstructorMarker marker) {
        this(dialogListener, name, (mask & 4) != 0 ? "" : desc, (mask & 8) != 0 ? "" : title);
    }

    public final DialogListener getListener() {
        return this.listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        this.listener.onCancel();
        // Also hides the keyboard, since the field took focus in onDialogReady.
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getAnimations() {
        return R.style.DialogAnimationUpDown;
    }

    @Override
    public Float[] getPaddingDp() {
        return getDefaultPadding();
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        if (this.name.length() > 0) {
            View view = getView();
            ((EditText) (view == null ? null : view.findViewById(R.id.ed_text))).setText(this.name);
            View view2 = getView();
            ((EditText) (view2 == null ? null : view2.findViewById(R.id.ed_text))).setSelection(this.name.length());
        }
        // An empty desc or title leaves the layout's own hint or title in place.
        if (this.desc.length() > 0) {
            View view3 = getView();
            ((EditText) (view3 == null ? null : view3.findViewById(R.id.ed_text))).setHint(this.desc);
        }
        if (this.title.length() > 0) {
            View view4 = getView();
            ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_title))).setText(this.title);
        }
        View view5 = getView();
        InputDialog dialog = this;
        ((ImageView) (view5 == null ? null : view5.findViewById(R.id.iv_delete))).setOnClickListener(clicked -> onDeleteClick(dialog, clicked));
        View view6 = getView();
        ((EditText) (view6 == null ? null : view6.findViewById(R.id.ed_text))).requestFocus();
        View view7 = getView();
        View findViewById = view7 == null ? null : view7.findViewById(R.id.tv_cancel);
        ((TextView) findViewById).setOnClickListener(clicked -> onCancelClick(dialog, clicked));
        View view8 = getView();
        ((TextView) (view8 != null ? view8.findViewById(R.id.tv_sure) : null)).setOnClickListener(clicked -> onSureClick(dialog, clicked));
    }

    public static final void onDeleteClick(InputDialog dialog, View view) {
        View view2 = dialog.getView();
        ((EditText) (view2 == null ? null : view2.findViewById(R.id.ed_text))).setText("");
    }

    public static final void onCancelClick(InputDialog dialog, View view) {
        dialog.listener.onCancel();
        dialog.dismiss();
        View view2 = dialog.getView();
        ((EditText) (view2 == null ? null : view2.findViewById(R.id.ed_text))).setText("");
    }

    public static final void onSureClick(InputDialog dialog, View it) {
        View view = dialog.getView();
        Editable text = ((EditText) (view == null ? null : view.findViewById(R.id.ed_text))).getText();
        // Blank or whitespace-only input keeps the dialog open without notifying the listener.
        if (StringsKt.trim(text).toString().length() == 0) {
            Toast.makeText(it.getContext(), "介绍不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Called before the field is cleared, so getInput inside onConfirm returns the entered
        // text.
        dialog.listener.onConfirm();
        KeyboardUtils.hideSoftInput(dialog.getActivity());
        dialog.dismiss();
        View view2 = dialog.getView();
        ((EditText) (view2 != null ? view2.findViewById(R.id.ed_text) : null)).setText("");
    }

    public final String getInput() {
        View view = getView();
        Editable text = ((EditText) (view == null ? null : view.findViewById(R.id.ed_text))).getText();
        return StringsKt.trim(text).toString();
    }
}
