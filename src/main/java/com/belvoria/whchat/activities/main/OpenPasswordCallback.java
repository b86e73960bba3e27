/*
 * Receives the reply to the password request that YouthModeOpenActivity sends once both entries
 * match. Errors toast the server message and hide the loading dialog; success hides it, sets
 * result code 102 and finishes the activity.
 */
package com.belvoria.whchat.activities.main;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.bean.SetYouthBean;

import app.ui.dialog.LoadingDialog;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

/**
 * 功能: 开启密码
 */
public final class OpenPasswordCallback extends DefaultApiObserver<SetYouthBean> {
    public final YouthModeOpenActivity activity;

    public OpenPasswordCallback(YouthModeOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleError(BaseResponse data) {
        super.handleError(data);
        ToastUtils.showShort(data.getMessage());
        LoadingDialog.INSTANCE.dismiss();
    }

    @Override
    public void handleSuccess(SetYouthBean data) {
        super.handleSuccess(data);
        LoadingDialog.INSTANCE.dismiss();
        // 102 is the result code that YouthModeActivity checks in onActivityResult.
        activity.setResult(102);
        activity.finish();
    }
}
