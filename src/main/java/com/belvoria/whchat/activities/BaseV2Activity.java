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

import f.f.a.b.m_2;
import f.m.a.f_2;

import m.b.a.c_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity base class that manages an EventBus subscription and immersion bar look
 */
public abstract class BaseV2Activity extends AppCompatActivity {

	/**
	 * Base activity without data binding. The layout is set with setContentView before init runs.
	 */
	public f_2 immersionBar;
	public LoadingDialog loadingDialog;
	public ProfileDialog greetDialog;

	/**
	 * Starts as true. Subclasses switch it off in init, which runs before the first onResume.
	 */
	public boolean greetEnabled = true;

	public abstract int getLayoutId();

	public void init() {
	}

	/**
	 * The reference is cleared even when no dialog exists, so repeated calls are harmless.
	 */
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
	}

	public final f_2 getImmersionBar() {
		return immersionBar;
	}

	public final void showGreetDialog(String message) {
		greetDialog = ProfileDialog.FACTORY.create(null);
		greetDialog.show(getSupportFragmentManager(), "打招呼");
	}

	public void initImmersionBar(f_2 immersionBar) {
		immersionBar.H();
	}

	public final void setGreetEnabled(boolean enable) {
		this.greetEnabled = enable;
	}

	public void showLoading() {
		// Any previous loading dialog is dismissed first, so only one is tracked.
		dismissLoading();
		LoadingDialog dialog = new LoadingDialog();
		dialog.show(getSupportFragmentManager(), "loading");
		loadingDialog = dialog;
	}

	@Override
	public void onBackPressed() {
		if (Jzvd.b()) {//视频全屏时按返回键退出全屏
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (immersionBar != null) {
			immersionBar.H();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Content is set before init, so subclass init code can find its views.
		setContentView(getLayoutId());
		if (!c_2.c().j(this)) {
			c_2.c().p(this);
		}
		f_2 immersionBar1 = f_2.i0(this);
		immersionBar1.d0(true);
		immersionBar1.M(true);
		immersionBar1.s(true);
		immersionBar1.O(android.R.color.white);
		this.immersionBar = immersionBar1;
		if (this.immersionBar != null) {
			// Runs before init, so subclass bar settings are applied before any other setup.
			initImmersionBar(immersionBar);
		}
		init();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		c_2.c().r(this);
		Jzvd.F();
		if (this.immersionBar != null) {
			this.immersionBar.o();
		}
		EmptyStateHelper.HELPER.reset();
		PagerIndicatorBinder.INSTANCE.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
		Jzvd.l();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, so turning greeting off takes effect from the next resume.
		if (greetEnabled) {
			RoomMenu.INSTANCE.showPopup(this);
		}
		if (greetDialog != null) {
			m_2.d(greetDialog);
			greetDialog = null;
		}
	}

	/**
	 * threadMode MAIN delivers the event on the main thread, where the dialog can be shown.
	 */
	@m.b.a.m_2(threadMode = ThreadMode.MAIN)
	public final void refreshGreetCount(ShareText event) {
		if (greetEnabled) {
			showGreetDialog(event.getText());
		}
	}

}
