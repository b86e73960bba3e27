/*
 * Receives the reply to the four-digit request sent from YouthModeOpenV2Activity. On error it
 * toasts the server message, hides the loading dialog and clears the input. Clearing drives that
 * activity's watcher back to length 0, which resets every dot. On success it hides the dialog,
 * finishes the activity and posts a Marker event on the default EventBus.
 */
package com.belvoria.whchat.activities.main;

import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.SetYouthBean;

import app.ui.dialog.LoadingDialog;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.model.Marker;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能: 关闭密码
 */
public final class ClosePasswordCallback extends DefaultApiObserver<SetYouthBean> {
    public final YouthModeOpenV2Activity activity;

    public ClosePasswordCallback(YouthModeOpenV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleError(BaseResponse data) {
        super.handleError(data);
        ToastUtils.showShort(data.getMessage());
        LoadingDialog.INSTANCE.dismiss();
        ((EditText) this.activity.findViewById(R.id.ed_one)).setText("");
    }

    @Override
    public void handleSuccess(SetYouthBean data) {
        super.handleSuccess(data);
        LoadingDialog.INSTANCE.dismiss();
        this.activity.finish();
        EventBus.getDefault().post(new Marker());
    }
}
