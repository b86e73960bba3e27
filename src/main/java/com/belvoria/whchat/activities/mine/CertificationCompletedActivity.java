/*
 * Shows the certification-complete screen. Back closes it, the title is fixed, the right icon is
 * hidden, and the real name and ID card number are filled from the stored login info.
 */
package com.belvoria.whchat.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;
import com.belvoria.whchat.bean.LoginInfo;

import app.audio.AppStorage;

//认证完成
public final class CertificationCompletedActivity extends BaseV2Activity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificationcompleted;
    }

    @Override
    public void init() {
        super.init();
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener((v) -> CertificationCompletedActivity.closeActivity(CertificationCompletedActivity.this, v));
        ((TextView) findViewById(R.id.tv_title)).setText("认证完成");
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);
        LoginInfo userInfo = AppStorage.UserStore.getLoginInfo();
        // Without stored login info the two text views keep whatever the layout gives them.
        if (userInfo != null) {
            ((TextView) findViewById(R.id.tv_name)).setText(userInfo.getReal_name());
            ((TextView) findViewById(R.id.tv_id_card)).setText(userInfo.getId_card());
        }

    }

    /**
     * The view argument is unused; only the activity is finished.
     */
    public static final void closeActivity(CertificationCompletedActivity certificationCompletedActivity, View view) {
        certificationCompletedActivity.finish();
    }


}
