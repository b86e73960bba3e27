/*
 * Shows the youth mode statement page, with a tappable protocol link and an open button that leads
 * to YouthModeOpenActivity. The button first asks UserStore whether the ID card is missing. If it
 * is, a tip dialog offers real-name verification, and only that verification's success callback
 * routes on. When the open screen comes back with result 102 under request code 101, a
 * YouthModeDialog is shown.
 */
package com.belvoria.whchat.activities.main;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;

import app.audio.RealNameManager;
import app.audio.ResultCallback;
import app.audio.UserStore;
import app.ui.callback.DialogListener;
import app.chat.room.ActivityRouter;
import app.http.ProtocolUrls;
import app.ui.social.TipDialog;
import app.ui.social.YouthModeDialog;

/**
 * 功能: 青少年模式声明
 */
public final class YouthModeActivity extends BaseV2Activity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode;
    }

    @Override
    public void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("青少年模式");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);
        // The link part is coloured and clickable and opens protocol URL 12 in a web page. The
        // trailing text is black, and create() applies the spans to tv_desc.
        SpanUtils desc = SpanUtils.with(findViewById(R.id.tv_desc));
        desc.append("《 晴川未成年人保护计划 》").setForegroundColor(ContextCompat.getColor(this, com.netease.nim.uikit.R.color.color_29ccb1))
                .setClickSpan(ContextCompat.getColor(this, com.netease.nim.uikit.R.color.color_29ccb1), false,
                        view -> ActivityRouter.INSTANCE.openWeb(view.getContext(), ProtocolUrls.INSTANCE.getProtocolUrl(12)));
        desc.append("声明").setForegroundColor(Color.BLACK).create();
        ((Button) findViewById(R.id.btn_open)).setOnClickListener(v -> {
            // Without an ID card on record the open screen is not reached directly. Confirming the
            // dialog shows loading and starts verification; cancelling does nothing.
            if (UserStore.ACCESS.isIdCardMissing()) {
                new TipDialog("您还没完成实名认证\n需先完成实名认证，才可进行操作", new DialogListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        RealNameManager.INSTANCE.verifyRealName(YouthModeActivity.this, createResultCallback());
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show(getSupportFragmentManager(), "");
            } else {
                ActivityRouter.INSTANCE.openYouthModeOpen(this);
            }
        });
    }

    /**
     * Handles the verification outcome: success hides loading and opens the youth mode open
     * screen, while failure only shows a toast.
     */
    public final ResultCallback createResultCallback() {
        return new ResultCallback() {
            @Override
            public void onError() {
                ToastUtils.showShort("认证失败");
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                ActivityRouter.INSTANCE.openYouthModeOpen(YouthModeActivity.this);
            }
        };
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 101/102 shows the dialog; OpenPasswordCallback sets 102 after the password
        // is saved.
        if (requestCode == 101 && resultCode == 102) {
            new YouthModeDialog().show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any loading still shown from the verification step when this screen returns to the
        // front.
        dismissLoading();
    }
}
