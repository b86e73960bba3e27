/*
 * Shows a bottom sheet that asks for an account number for the account type held by a BankBean. A
 * caller passes the bean to showForBank, which stores it before showing, so onDialogReady can
 * build the title and hint from getAccountTypeName. The confirm button refuses blank input with a
 * toast. Otherwise it tells the listener, dismisses and clears the field. The cancel button, a
 * back-press or an outside tap report onCancel instead, and the listener reads the typed value
 * through getInput.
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
import com.belvoria.whchat.bean.BankBean;

import androidx.fragment.app.FragmentManager;

import app.ui.callback.DialogListener;
import app.share.dialog.SizedDialog;

import kotlin.text.StringsKt;

public final class BindAccountDialog extends SizedDialog {
    /**
     * Set by showForBank before show, and read by getAccountTypeName each time the dialog builds a
     * text.
     */
    public BankBean bank;
    public final DialogListener listener;

    public BindAccountDialog(DialogListener listener) {
        super(0, 0, 0, 7, null);
        this.listener = listener;
    }

    public final DialogListener getListener() {
        return this.listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is canceled by back-press or outside tap, which isDialogCancelable
        // allows.
        super.onCancel(dialog);
        this.listener.onCancel();
        View view = getView();
        ((EditText) (view == null ? null : view.findViewById(R.id.ed_text))).setText("");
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
        return R.layout.dialog_bind_account;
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
        View view = getView();
        ((EditText) (view == null ? null : view.findViewById(R.id.ed_text))).requestFocus();
        View view2 = getView();
        View findViewById = view2 == null ? null : view2.findViewById(R.id.tv_cancel);
        BindAccountDialog dialog = this;
        ((TextView) findViewById).setOnClickListener(clicked -> onCancelClick(dialog, clicked));
        View view3 = getView();
        ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_sure))).setOnClickListener(clicked -> onSureClick(dialog, clicked));
        View view4 = getView();
        ((EditText) (view4 == null ? null : view4.findViewById(R.id.ed_text))).setHint("请输入" + getAccountTypeName() + "账号...");
        View view5 = getView();
        ((TextView) (view5 != null ? view5.findViewById(R.id.tv_title) : null)).setText("绑定" + getAccountTypeName());
    }

    public static final void onCancelClick(BindAccountDialog dialog, View view) {
        // The button path dismisses instead of canceling, and dismiss does not run
        // onCancel(DialogInterface), so the listener is told here directly.
        dialog.listener.onCancel();
        dialog.dismiss();
        View view2 = dialog.getView();
        ((EditText) (view2 == null ? null : view2.findViewById(R.id.ed_text))).setText("");
    }

    public static final void onSureClick(BindAccountDialog dialog, View it) {
        View view = dialog.getView();
        Editable text = ((EditText) (view == null ? null : view.findViewById(R.id.ed_text))).getText();
        // Whitespace-only input counts as empty, so the dialog stays open and the listener is not
        // told.
        if (StringsKt.trim(text).toString().length() == 0) {
            Toast.makeText(it.getContext(), "请填写" + dialog.getAccountTypeName() + "账号", Toast.LENGTH_SHORT).show();
            return;
        }
        // onConfirm runs before the field is cleared, so a listener that calls getInput inside it
        // still sees the typed value.
        dialog.listener.onConfirm();
        dialog.dismiss();
        View view2 = dialog.getView();
        ((EditText) (view2 != null ? view2.findViewById(R.id.ed_text) : null)).setText("");
    }

    public final String getAccountTypeName() {
        String str;
        BankBean bankBean = this.bank;
        // Returns null when no bean is set, and an empty string for any account_type other than 1,
        // 2 or 3.
        if (bankBean == null) {
            str = null;
        } else {
            int account_type = bankBean.getAccount_type();
            str = "";
            if (account_type != 1) {
                if (account_type != 2) {
                    if (account_type == 3) {
                        str = "银行卡";
                    }
                } else {
                    str = "支付宝";
                }
            } else {
                str = "微信";
            }
        }
        return str;
    }

    public final void showForBank(FragmentManager manager, BankBean bank) {
        this.bank = bank;
        show(manager, "");
    }

    public final String getInput() {
        View view = getView();
        Editable text = ((EditText) (view == null ? null : view.findViewById(R.id.ed_text))).getText();
        // Trims leading and trailing whitespace, so "  123 " comes back as "123".
        return StringsKt.trim(text).toString();
    }
}
