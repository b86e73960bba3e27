/*
 * Launch screen that runs start-up SDK setup, shows the first-run dialog, checks storage
 * permissions and then routes the user by login state. init ends by showing the first-run dialog,
 * whose confirm path calls checkPermissionsThenInit. That method either runs initData at once or
 * requests permissions with code 100. The result comes back through onRequestPermissionsResult to
 * PermissionRequester, which calls onPermissionsGranted or onPermissionsDenied. initData either
 * asks OneLoginManager for a login token or refreshes the stored login, then opens MainActivity
 * after three seconds or GetRegTagActivity.
 */
package com.belvoria.whchat.activities;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.permission2.Permissions;
import app.ui.callback.DialogListener;
import app.databinding.RootLayoutBinding;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.EmojiTranslator;
import app.client.core.manager.sdk.SdkManager;
import app.client.core.permission.PermissionRequester;
import app.push.PushReceiverRegistry;
import app.audio.AppStorage;
import app.audio.ChatRoomManager;
import app.audio.FirstRunDialog;
import app.audio.OneLoginManager;

import com.netease.nim.uikit.R;
import com.umeng.commonsdk.UMConfigure;
import com.belvoria.whchat.activities.mine.GetRegTagActivity;
import com.belvoria.whchat.bean.LoginBean;
import com.belvoria.whchat.bean.LoginInfo;
import com.belvoria.whchat.permission.AppSettingsDialog;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public final class AppActivity extends BaseV3Activity<RootLayoutBinding>
		implements PermissionRequester.Callbacks, PermissionRequester.RationaleCallbacks {
	@Override
	public int getLayoutId() {
		// BaseV3Activity inflates this through DataBindingUtil, so activity_app must generate a
		// RootLayoutBinding, whose rootLayout initData uses for the delayed navigation.
		return com.belvoria.whchat.R.layout.activity_app;
	}

	@Override
	public void initImmersionBar(ImmersionBar immersionBar) {
		// reset drops the defaults BaseV3Activity.onCreate set (dark font, white status bar,
		// fitsSystemWindows) before the full-screen look; the super call then applies it with
		// init().
		immersionBar.reset();
		immersionBar.fullScreen(true);
		immersionBar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
		immersionBar.transparentStatusBar();
		super.initImmersionBar(immersionBar);
	}

	/**
	 * When storage permissions are already held, no system prompt appears and initData runs
	 * directly; otherwise the answer to request code 100 arrives later through
	 * onRequestPermissionsResult.
	 */
	public final void checkPermissionsThenInit() {
		Permissions permissions = Permissions.INSTANCE;
		if (permissions.hasPermissions(this, permissions.getStoragePermissions())) {
			initData();
		} else {
			permissions.requestPermissions(this, 100, permissions.getStoragePermissions());
		}
	}

	@Override
	public void init() {
		// init is called at the end of BaseV3Activity.onCreate, so the binding and immersion bar
		// already exist here.
		super.init();
		// The same AppUtils.isAppDebug() result gates the crash hook, Umeng logging and both SDK inits.
		if (AppUtils.isAppDebug()) {
			// In debug builds, uncaught crashes reach reportCrash, which only logs them.
			com.blankj.utilcode.util.CrashUtils.init(crash -> reportCrash(crash));
		}
		UMConfigure.setLogEnabled(AppUtils.isAppDebug());
		EmojiTranslator.INSTANCE.initTranslator(this);
		com.tencent.bugly.crashreport.CrashReport.initCrashReport(getApplicationContext(), "YOUR_APP_ID", AppUtils.isAppDebug());

		SdkManager.Companion sdkManager = SdkManager.Companion;
		Application application = getApplication();
		sdkManager.init(application, AppUtils.isAppDebug());

		// Stops the base class from showing the RoomMenu popup on resume and greeting dialogs for
		// ShareText events while this screen is open.
		setGreetEnabled(false);

		//首次启动应用
		FirstRunDialog.Helper firstRunHelper = FirstRunDialog.helper;
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		firstRunHelper.showIfFirstRun(supportFragmentManager, new DialogListener() {

			@Override
			public void onConfirm() {
				FirstRunDialog.Helper firstRunHelper = FirstRunDialog.helper;
				firstRunHelper.dismissDialog();
				// The first-run flag is written only after the permission check has started, so
				// initData or the permission request may already be under way.
				checkPermissionsThenInit();
				firstRunHelper.setFirstRunFlag("app");
			}

			@Override
			public void onCancel() {
				// Declining the first-run dialog closes every activity.
				com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
			}

		});
	}

	/**
	 * 1.如果token不空则刷新token
	 * 2.token过期则去获取一键登陆token
	 */
	public final void initData() {
		//   消息通知 监听
		PushReceiverRegistry.INSTANCE.register(this);
		LoginInfo info = AppStorage.ACCESS.getLoginInfo();
		// A null LoginInfo and a null or empty token are treated the same: both lead to a
		// one-login token request, and only a non-empty stored token triggers the server refresh.
		boolean hasToken = !TextUtils.isEmpty(info == null ? null : info.getToken());
		if (!hasToken) {
			OneLoginManager.INSTANCE.requestLoginToken();
		} else {
			BaseRequest.Companion.getInstance2().fetchLoginInfo(new DefaultApiObserver<LoginBean>() {
				@Override
				public void handleError(BaseResponse data) {
					super.handleError(data);
					// Clearing the stored login means later launches also take the one-login path
					// instead of refreshing the rejected token again.
					AppStorage.ACCESS.saveLoginInfo(null);
					OneLoginManager.INSTANCE.requestLoginToken();
				}

				@Override
				public void handleSuccess(LoginBean data) {
					super.handleSuccess(data);
					// The new login data is stored before the chat-room login reads its uid and
					// yx_token from the same object.
					AppStorage.ACCESS.saveLoginInfo(data.getData());
					ChatRoomManager.INSTANCE.login(data.getData().getUid(), data.getData().getYx_token());
					// check equal to 1 goes to MainActivity after 3000 ms; any other value opens
					// GetRegTagActivity immediately and closes this screen.
					if (data.getData().getCheck() == 1) {
						RootLayoutBinding binding = getBinding();
						if (binding != null) {
							ViewGroup viewGroup = binding.rootLayout;
							if (viewGroup != null) {
								// The delay is posted on the root view; if the binding or its root
								// is null, no navigation is scheduled at all.
								viewGroup.postDelayed(() -> navigateToMain(AppActivity.this), 3000L);
							}
						}
					} else {
						startActivity(new Intent(AppActivity.this, GetRegTagActivity.class));
						finish();
					}
				}

			});
		}
	}

	/**
	 * Finishing after starting MainActivity removes the launch screen from the back stack.
	 */
	private static final void navigateToMain(AppActivity activity) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The push receiver registered in initData stays: pushed greetings reach the screens after this one.
	}

	public static final void reportCrash(com.blankj.utilcode.util.CrashUtils.CrashInfo report) {
		LogUtils.eTag("appCrash", report.toString());
	}

	@Override
	public void onPermissionsAskAgain(int code) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Both callback roles are passed as this, so PermissionRequester reports back to
		// onPermissionsGranted, onPermissionsDenied or onRationaleDenied here.
		PermissionRequester.handleResult(requestCode, permissions, grantResults, this, this);
	}

	/**
	 * 权限获取成功
	 */
	@Override
	public void onPermissionsGranted(int code, List<String> perms) {
		// A grant continues on the same path as permissions that were already held.
		initData();
	}

	/**
	 * 权限获取失败
	 */
	@Override
	public void onPermissionsDenied(int code, List<String> perms) {
		// Both outcomes of shouldShowRationale show an AppSettingsDialog with the rationale_ask
		// text.
		if (PermissionRequester.shouldShowRationale(this, perms)) {
			AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
			builder.setRationale(R.string.rationale_ask);
			builder.build().show();
		} else {
			AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
			builder.setRationale(R.string.rationale_ask);
			builder.build().show();
		}
	}

	@Override
	public void onRationaleDenied(int code) {
		// Uses the same ActivityUtils.finishAllActivities() exit call as cancelling the first-run dialog.
		FragmentUtils.removeAll(getSupportFragmentManager());
		com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
	}

}
