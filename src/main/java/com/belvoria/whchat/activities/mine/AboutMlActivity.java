package com.belvoria.whchat.activities.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;

import app.http.ProtocolUrls;
import app.chat.room.ActivityRouter;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.AppUtils;

import java.util.Calendar;

//关于页面
public final class AboutMlActivity extends BaseV2Activity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_ml;
    }

    @Override
    public void init() {
        super.init();

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener((v) -> closeActivity(AboutMlActivity.this, v));
        ((TextView) findViewById(R.id.tv_title)).setText("关于示例");
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);

        ((TextView) findViewById(R.id.version)).setText("Version " + AppUtils.getAppVersionName());
        ((RelativeLayout) findViewById(R.id.rl_feed_back)).setOnClickListener(AboutMlActivity::openFeedback);
        ((RelativeLayout) findViewById(R.id.rl_features)).setOnClickListener(AboutMlActivity::openFeatures);
        ((RelativeLayout) findViewById(R.id.rl_help)).setOnClickListener(AboutMlActivity::openHelp);
        // Each append starts a new segment, and the set call that follows styles only that
        // segment, so the append-then-style order must be kept.
        SpanUtils spanUtils = SpanUtils.with((TextView) findViewById(R.id.tv_protocol));
        spanUtils.append("《用户协议》");
        // The false flag leaves the link text without an underline, and the span colour matches
        // the separator.
        spanUtils.setClickSpan(ContextCompat.getColor(AboutMlActivity.this, com.netease.nim.uikit.R.color.color_29ccb1), false, AboutMlActivity::openUserAgreement);
        spanUtils.append("｜");
        // The bar between the two links is only coloured, not clickable.
        spanUtils.setForegroundColor(ContextCompat.getColor(AboutMlActivity.this, com.netease.nim.uikit.R.color.color_29ccb1));
        spanUtils.append("《隐私政策》");
        spanUtils.setClickSpan(ContextCompat.getColor(AboutMlActivity.this, com.netease.nim.uikit.R.color.color_29ccb1), false, AboutMlActivity::openPrivacyPolicy);
        // create() writes the finished spannable into tv_protocol; without it the view shows no
        // links.
        spanUtils.create();

        ((TextView) findViewById(R.id.tv_time)).setText("Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " 示例. All Rights Reserved.");

    }

    public static final void closeActivity(AboutMlActivity aboutMlActivity, View view) {
        aboutMlActivity.finish();
    }

    public static final void openFeedback(View view) {
        ActivityRouter.INSTANCE.openFeedback(view.getContext());
    }

    public static final void openFeatures(View view) {
        Context context = view.getContext();
        ActivityRouter.INSTANCE.openWebPage(context, ProtocolUrls.INSTANCE.getProtocolUrl(24));
    }

    public static final void openHelp(View view) {
        Context context = view.getContext();
        ActivityRouter.INSTANCE.openWebPage(context, ProtocolUrls.INSTANCE.getProtocolUrl(27));
    }

    public static final void openUserAgreement(View view) {
        Context context = view.getContext();
        ActivityRouter.INSTANCE.openWebPage(context, ProtocolUrls.INSTANCE.getProtocolUrl(13));
    }

    public static final void openPrivacyPolicy(View view) {
        Context context = view.getContext();
        ActivityRouter.INSTANCE.openWebPage(context, ProtocolUrls.INSTANCE.getProtocolUrl(14));
    }
}
