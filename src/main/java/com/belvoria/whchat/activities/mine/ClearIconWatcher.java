/*
 * Toggles a clear icon on the forget-password screen as one field's text changes: empty text hides
 * the icon with GONE, and any text shows it. The viewId given at construction picks which field's
 * icon is updated, and the other two callbacks do nothing.
 */
package com.belvoria.whchat.activities.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.belvoria.whchat.R;

public final class ClearIconWatcher implements TextWatcher {
    public final int viewId;
    public final ForgetPasswordActivity activity;

    @Override
    public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
    }

    @Override
    public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
    }

    public ClearIconWatcher(int viewId, ForgetPasswordActivity activity) {
        this.viewId = viewId;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Unlisted ids fall into default, which shares the password branch, so they toggle the
        // password icon.
        switch (viewId) {
            case R.id.et_forget_phone:
                activity.findViewById(R.id.iv_forget_phone_delete).setVisibility((TextUtils.isEmpty(String.valueOf(s))) ? View.GONE : View.VISIBLE);
                break;
            case R.id.et_forget_password:
            default:
                activity.findViewById(R.id.iv_forget_password_delete).setVisibility((TextUtils.isEmpty(String.valueOf(s))) ? View.GONE : View.VISIBLE);
                break;
            case R.id.et_forget_code:
                activity.findViewById(R.id.iv_forget_code_delete).setVisibility((TextUtils.isEmpty(String.valueOf(s))) ? View.GONE : View.VISIBLE);
                break;
        }
    }

}
