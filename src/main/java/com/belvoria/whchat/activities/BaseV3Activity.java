package com.belvoria.whchat.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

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
public abstract class BaseV3Activity<T extends ViewDataBinding> extends AppCompatActivity {

	/**
	 * Base activity that owns a data binding of type T. The binding exists from onCreate until
	 * onDestroy.
	 */
	public f_2 immersionBar;
	public LoadingDialog loadingDialog;
	/**
	 * Null before onCreate and after onDestroy. Async callbacks must null-check getBinding().
	 */
	public T binding;
	public ProfileDialog greetDialog;

	public boolean greetEnabled = true;

	public abstract int getLayoutId();

	public void init() {
	}

	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
	}

	public final T getBinding() {
		return binding;
	}

	public final f_2 getImmersionBar() {
		return immersionBar;
	}

	public final void showGreetDialog(String message) {
		// Unlike BaseV2Activity, the event text is passed to the dialog.
		greetDialog = ProfileDialog.FACTORY.create(message);
		greetDialog.show(getSupportFragmentManager(), "打招呼");
	}

	public void initImmersionBar(f_2 immersionBar) {
		immersionBar.H();
	}

	public final void setGreetEnabled(boolean enable) {
		this.greetEnabled = enable;
	}

	public void showLoading() {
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
		// Binding is created before init, so subclass init can use getBinding().
		binding = d.m.f_2.h(this, getLayoutId());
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
			// Runs before init, so subclass bar settings are applied first.
			initImmersionBar(immersionBar);
		}
		init();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		c_2.c().r(this);
		Jzvd.F();
		if (immersionBar != null) {
			immersionBar.o();
		}
		// Cleared after super.onDestroy. Responses that arrive later see null, as AppActivity's
		// checks expect.
		binding = null;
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
		// Checked on every resume, so subclasses that disable greeting in init never show the
		// popup.
		if (greetEnabled) {
			RoomMenu.INSTANCE.showPopup(this);
		}
		if (greetDialog != null) {
			m_2.d(greetDialog);
			greetDialog = null;
		}
	}

	/**
	 * threadMode MAIN delivers the event on the main thread, where showing the dialog is allowed.
	 */
	@m.b.a.m_2(threadMode = ThreadMode.MAIN)
	public final void refreshGreetCount(ShareText event) {
		if (greetEnabled) {
			showGreetDialog(event.getText());
		}
	}

}
