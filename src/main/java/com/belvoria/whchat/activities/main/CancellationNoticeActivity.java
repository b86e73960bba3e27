/*
 * Shows the account-cancellation notice with a back arrow and a title. The next button opens
 * SafetyVerificationV2Activity and closes this screen, so back from there skips the notice.
 */
package com.belvoria.whchat.activities.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;

/**
 * 注销须知: what cancelling the account means; next goes to the phone check that cancels it.
 */
public final class CancellationNoticeActivity extends BaseV2Activity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_notice;
    }

    @Override
    public void init() {
        super.init();
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("注销账号");
        // Hidden with INVISIBLE, so the title bar keeps its layout.
        findViewById(R.id.iv_right).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            startActivity(new Intent(this, SafetyVerificationV2Activity.class));
            // Finishing here means the notice is not kept on the back stack.
            finish();
        });
    }
}
