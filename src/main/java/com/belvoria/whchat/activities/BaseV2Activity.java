/*
 * Base activity for layouts set with setContentView. onCreate sets the layout, registers with
 * EventBus, builds an ImmersionBar with a dark status font and white status bar, passes it to the
 * overridable initImmersionBar, then calls init. While greetEnabled is true, each resume shows the
 * RoomMenu popup and each ShareText event opens a greeting dialog on the main thread. onDestroy
 * unregisters from EventBus and resets the video, empty-state and pager-indicator helpers.
 * showLoading and dismissLoading keep at most one loading dialog in a field.
 */
package com.belvoria.whchat.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.share.model.ShareText;
import app.ui.dialog.LoadingDialog;
import app.chat.room.RoomMenu;
import app.popup.ProfileDialog;
import app.widget.EmptyStateHelper;
import app.widget.PagerIndicatorBinder;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.FragmentUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity base class that manages an EventBus subscription and immersion bar look
 */
public abstract class BaseV2Activity extends AppCompatActivity {

	public ImmersionBar immersionBar;
	public LoadingDialog loadingDialog;
	public ProfileDialog greetDialog;

	/**
	 * True by default; subclasses switch it off through setGreetEnabled.
	 */
	public boolean greetEnabled = true;

	public abstract int getLayoutId();

	public void init() {
	}

	/**
	 * Works with no dialog showing; showLoading calls it first so only one loading dialog is ever
	 * tracked.
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
	}

	public final ImmersionBar getImmersionBar() {
		return immersionBar;
	}

	public final void showGreetDialog(String message) {
		// Showing a dialog fragment after the state is saved would throw IllegalStateException, so
		// the greeting is dropped instead.
		if (getSupportFragmentManager().isStateSaved()) {
			return;
		}
		greetDialog = ProfileDialog.FACTORY.create(null);
		greetDialog.show(getSupportFragmentManager(), "打招呼");
	}

	public void initImmersionBar(ImmersionBar immersionBar) {
		immersionBar.init();
	}

	public final void setGreetEnabled(boolean enable) {
		this.greetEnabled = enable;
	}

	public void showLoading() {
		dismissLoading();
		LoadingDialog dialog = new LoadingDialog();
		dialog.show(getSupportFragmentManager(), "loading");
		loadingDialog = dialog;
	}

	@Override
	public void onBackPressed() {
		if (Jzvd.backPress()) {//视频全屏时按返回键退出全屏
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (immersionBar != null) {
			immersionBar.init();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		// EventBus throws if the same subscriber registers twice, hence the isRegistered check.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		ImmersionBar immersionBar1 = ImmersionBar.with(this);
		immersionBar1.statusBarDarkFont(true);
		immersionBar1.keyboardEnable(true);
		immersionBar1.fitsSystemWindows(true);
		immersionBar1.statusBarColor(android.R.color.white);
		this.immersionBar = immersionBar1;
		// The subclass hook runs after these defaults, so it can change or reset them before
		// applying.
		if (this.immersionBar != null) {
			initImmersionBar(immersionBar);
		}
		// init runs last, so subclasses can rely on the layout and immersionBar being set.
		init();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate.
		EventBus.getDefault().unregister(this);
		Jzvd.releaseAllVideos();
		if (this.immersionBar != null) {
			// ImmersionBar 3 releases its state with the activity; nothing to destroy here.
		}
		EmptyStateHelper.HELPER.reset();
		PagerIndicatorBinder.INSTANCE.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses the playing Jzvd video when the activity leaves the foreground.
		Jzvd.goOnPlayOnPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (greetEnabled) {
			RoomMenu.INSTANCE.showPopup(this);
		}
		// A greeting dialog left from before the pause is removed on resume, and the field is
		// cleared.
		if (greetDialog != null) {
			FragmentUtils.remove(greetDialog);
			greetDialog = null;
		}
	}

	/**
	 * Runs on the main thread because it shows a dialog; events are ignored while greetEnabled is
	 * false.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void refreshGreetCount(ShareText event) {
		if (greetEnabled) {
			showGreetDialog(event.getText());
		}
	}

}
