/*
 * Launch screen variant with the same start-up setup and login routing as AppActivity. It needs
 * the STORAGE and MICROPHONE groups, requested through PermissionUtils with an inline callback. On
 * denial it keeps a DescriptionItem in permissionDialog. onResume treats that field as a sign that
 * the user may have come back from settings, and reruns initData once both groups are granted.
 * initData removes all fragments before registering the push receiver, and onDestroy unregisters
 * it.
 */
package com.belvoria.whchat.activities;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.ui.callback.DialogListener;
import app.databinding.RootLayoutBinding;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.EmojiTranslator;
import app.client.core.manager.sdk.SdkManager;
import app.push.PushReceiverRegistry;
import app.ui.social.DescriptionItem;
import app.audio.AppStorage;
import app.audio.ChatRoomManager;
import app.audio.FirstRunDialog;
import app.audio.OneLoginManager;

import com.umeng.commonsdk.UMConfigure;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.mine.GetRegTagActivity;
import com.belvoria.whchat.bean.LoginBean;
import com.belvoria.whchat.bean.LoginInfo;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Launch screen variant that needs both STORAGE and MICROPHONE through PermissionUtils instead of
 * PermissionRequester. A denial shows a DescriptionItem that points to settings.
 */
public final class AppV2Activity extends BaseV3Activity<RootLayoutBinding> {
	/**
	 * Set only in the denial callback and cleared in onResume once both groups are granted; being
	 * non-null is what lets onResume retry.
	 */
	public DescriptionItem permissionDialog;

	@Override
	public int getLayoutId() {
		return R.layout.activity_app;
	}

	@Override
	public void initImmersionBar(ImmersionBar immersionBar) {
		// Same full-screen override as AppActivity: reset removes the base defaults before the
		// bars are hidden.
		immersionBar.reset();
		immersionBar.fullScreen(true);
		immersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
		immersionBar.transparentStatusBar();
		super.initImmersionBar(immersionBar);
	}

	public final void checkPermissionsThenInit() {
		// With both groups already granted, initData runs without any prompt.
		if (PermissionUtils.isGranted("STORAGE", "MICROPHONE")) {
			initData();
		} else {
			PermissionUtils request = PermissionUtils.permission("STORAGE", "MICROPHONE");
			request.callback(new PermissionUtils.FullCallback() {
				@Override
				public void onGranted(List<String> granted) {
					initData();
				}

				@Override
				public void onDenied(List<String> deniedForever, List<String> denied) {
					// Either list being non-empty leads here; confirm opens the app's system
					// settings page, and cancel leaves the user on this screen with the field
					// still set.
					permissionDialog = new DescriptionItem("无法获取【存储】、【音频】权限，请到【设置】中开启权限以正常使用功能", new DialogListener() {

						@Override
						public void onConfirm() {
							PermissionUtils.launchAppDetailsSettings();
						}

						@Override
						public void onCancel() {
						}

					});
					// Returning from the settings page is picked up in onResume because this field
					// is now non-null.
					permissionDialog.show(getSupportFragmentManager(), "");
				}

			});
			// The callback is attached by callback() before request() is called.
			request.request();
		}
	}

	@Override
	public void init() {
		super.init();
		if (AppUtils.isAppDebug()) {
			com.blankj.utilcode.util.CrashUtils.init(crash -> reportCrash(crash));
		}
		UMConfigure.setLogEnabled(AppUtils.isAppDebug());
		EmojiTranslator.INSTANCE.initTranslator(this);
		com.tencent.bugly.crashreport.CrashReport.initCrashReport(getApplicationContext(), "YOUR_APP_ID", AppUtils.isAppDebug());

		SdkManager.Companion sdkManager = SdkManager.Companion;
		Application application = getApplication();
		sdkManager.init(application, AppUtils.isAppDebug());

		// Disables the base class's RoomMenu popup and greeting dialogs on this screen.
		setGreetEnabled(false);

		//首次启动应用
		FirstRunDialog.Helper firstRunHelper = FirstRunDialog.helper;
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		firstRunHelper.showIfFirstRun(supportFragmentManager, new DialogListener() {

			@Override
			public void onConfirm() {
				FirstRunDialog.Helper firstRunHelper = FirstRunDialog.helper;
				firstRunHelper.dismissDialog();
				// Confirm starts the storage and microphone check before the first-run flag is
				// saved.
				checkPermissionsThenInit();
				firstRunHelper.setFirstRunFlag("app");
			}

			@Override
			public void onCancel() {
				com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
			}

		});
	}

	/**
	 * 1.如果token不空则刷新token
	 * 2.token过期则去获取一键登陆token
	 */
	public final void initData() {
		// Removes fragments still attached, such as the permission DescriptionItem, before the
		// login flow continues.
		FragmentUtils.removeAll(getSupportFragmentManager());
		//消息通知 监听
		PushReceiverRegistry.INSTANCE.register(this);
		LoginInfo info = AppStorage.ACCESS.getLoginInfo();
		// A null LoginInfo or empty token leads to a one-login token request; a non-empty token is
		// refreshed on the server.
		boolean hasToken = !TextUtils.isEmpty(info == null ? null : info.getToken());
		if (!hasToken) {
			OneLoginManager.INSTANCE.requestLoginToken();
		} else {
			BaseRequest.Companion.getInstance2().fetchLoginInfo(new DefaultApiObserver<LoginBean>() {
				@Override
				public void handleError(BaseResponse data) {
					super.handleError(data);
					// The rejected login is cleared before falling back to one-login.
					AppStorage.ACCESS.saveLoginInfo(null);
					OneLoginManager.INSTANCE.requestLoginToken();
				}

				@Override
				public void handleSuccess(LoginBean data) {
					super.handleSuccess(data);
					AppStorage.ACCESS.saveLoginInfo(data.getData());
					ChatRoomManager.INSTANCE.login(data.getData().getUid(), data.getData().getYx_token());
					// check equal to 1 waits 3000 ms on the root view and then opens MainActivity;
					// other values go straight to GetRegTagActivity.
					if (data.getData().getCheck() == 1) {
						RootLayoutBinding binding = getBinding();
						if (binding != null) {
							ViewGroup viewGroup = binding.rootLayout;
							if (viewGroup != null) {
								viewGroup.postDelayed(() -> navigateToMain(AppV2Activity.this), 3000L);
							}
						}
					} else {
						startActivity(new Intent(AppV2Activity.this, GetRegTagActivity.class));
						finish();
					}
				}

			});
		}
	}

	private static final void navigateToMain(AppV2Activity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initData.
		PushReceiverRegistry.INSTANCE.unregister(this);
	}

	public static final void reportCrash(com.blankj.utilcode.util.CrashUtils.CrashInfo report) {
		LogUtils.eTag("appCrash", report.toString());
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		// Results are not forwarded anywhere. Grants and denials arrive through the callback given
		// to PermissionUtils.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only retries when a denial happened earlier; clearing the field first keeps later
		// resumes from running initData again.
		if (permissionDialog != null &&
				PermissionUtils.isGranted("STORAGE", "MICROPHONE")) {
			permissionDialog = null;
			initData();
		}
	}

}
