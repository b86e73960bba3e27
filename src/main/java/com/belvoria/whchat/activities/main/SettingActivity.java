/*
 * Drives the settings screen, with rows for notifications, account switching, youth mode and
 * real-name verification. init wires the fixed click handlers. onResume refreshes the notification
 * and verification labels each time the screen comes back to the front, and picks the verification
 * row's handler from the stored ID-card state. Switching account asks for confirmation, then logs
 * out on the server and, on success, clears the stored login, caches and room state. The loading
 * indicator is dismissed by the logout callbacks or by onPause.
 */
package com.belvoria.whchat.activities.main;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;

import app.audio.OneLoginManager;
import app.audio.RealNameManager;
import app.audio.ResultCallback;
import app.audio.RoomState;
import app.audio.AppStorage;
import app.ui.callback.DialogListener;
import app.chat.room.ActivityRouter;
import app.chat.room.CacheCleaner;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.ui.social.TipDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NotificationUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SettingActivity extends BaseV2Activity {

    public static final void onBackClick(SettingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public static final void onNewsClick(SettingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // On Android 8.0 (API 26) and newer this opens the app's notification settings page; older
        // versions get the general app-details settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName()));
        }
    }

    public static final void onSwitchAccountClick(SettingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Room type 0 gets the plain prompt. Any other value uses the prompt warning that
        // switching will leave the current room.
        new TipDialog(RoomState.INSTANCE.getRoomType() == 0 ? "确定切换账号吗？" : "您当前正在房间中，切换账号将退出房间，确认切换账号？" ,
                new DialogListener() {
            @Override
            public void onConfirm() {
                activity.switchAccount();
            }

            @Override
            public void onCancel() {

            }
        }).show(activity.getSupportFragmentManager(), "");
    }

    public static final void onYoungClick(SettingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityRouter.INSTANCE.openYouthMode(activity);
    }

    public static final void onVerifiedClick(SettingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The verify callback does not dismiss this loading indicator; onPause does, when another
        // screen covers this one.
        activity.showLoading();
        RealNameManager.INSTANCE.verifyRealName(activity, activity.createVerifyCallback());
    }

    public static final void onUnverifiedClick(SettingActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Already verified: goes straight to the completed page without another check.
        ActivityRouter.INSTANCE.openCertificationCompleted(activity);
    }

    /**
     * Success opens the completed page. Failure only shows a short toast, and the label stays as
     * it is until the next onResume re-reads storage.
     */
    public final ResultCallback createVerifyCallback() {
        return new ResultCallback() {
            @Override
            public void onSuccess() {
                ActivityRouter.INSTANCE.openCertificationCompleted(SettingActivity.this);
            }

            @Override
            public void onError() {
                ToastUtils.showShort("认证失败");
            }
        };
    }

    public final void switchAccount() {
        showLoading();
        // Loading is dismissed on both error and success, after the base observer's own handling.
        BaseRequest.companion.getInstance2().logout2(new DefaultApiObserver<BaseResponse>() {

            @Override
            public void handleError(BaseResponse data) {
                Intrinsics.checkNotNullParameter(data, "data");
                super.handleError(data);
                dismissLoading();
            }

            @Override
            public void handleSuccess(BaseResponse data) {
                Intrinsics.checkNotNullParameter(data, "data");
                super.handleSuccess(data);
                dismissLoading();
                // Local teardown runs only after the server confirms logout, in this order: stored
                // login cleared, OneLoginManager's login page dismissed, caches cleared, room
                // exited.
                AppStorage.ACCESS.saveLoginInfo(null);
                OneLoginManager.INSTANCE.dismissLoginPage();
                CacheCleaner.INSTANCE.clearCaches();
                RoomState.INSTANCE.exitRoom();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131492937;
    }

    @Override
    public void init() {
        // The verification row is not wired here, because its handler depends on stored state that
        // onResume reads every time.
        super.init();
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> onBackClick(SettingActivity.this, v));
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) findViewById(R.id.rl_news)).setOnClickListener(v -> onNewsClick(SettingActivity.this, v));
        ((RelativeLayout) findViewById(R.id.rl_switch_account)).setOnClickListener(v -> onSwitchAccountClick(SettingActivity.this, v));
        ((RelativeLayout) findViewById(R.id.rl_young)).setOnClickListener(v -> onYoungClick(SettingActivity.this, v));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any loading indicator still shown when another screen covers this one, so it
        // is not left up on return.
        dismissLoading();
    }

    @Override
    public void onResume() {
        // Labels are re-read on every resume, so a change made in the system notification settings
        // shows as soon as the user comes back.
        super.onResume();

        ((TextView) findViewById(R.id.tv_news)).setText(NotificationUtils.areNotificationsEnabled() ? "已开启" : "未开启");

        ((TextView) findViewById(R.id.tv_verified)).setText(
                AppStorage.ACCESS.isIdCardMissing() ? "未认证" : "已认证"
        );

        // Example: with the ID card missing, the label reads 未认证 and a tap starts verification.
        // Once storage has the card, the next resume shows 已认证 and a tap opens the completed page.
        if (AppStorage.ACCESS.isIdCardMissing()) {
            ((RelativeLayout) findViewById(R.id.rl_verified)).setOnClickListener(v -> onVerifiedClick(SettingActivity.this, v));
        } else {
            ((RelativeLayout) findViewById(R.id.rl_verified)).setOnClickListener(v -> onUnverifiedClick(SettingActivity.this, v));
        }
    }
}
