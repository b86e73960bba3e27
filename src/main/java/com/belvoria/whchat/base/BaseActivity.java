package com.belvoria.whchat.base;

import android.content.res.Configuration;
import android.os.Bundle;

import app.ui.dialog.LoadingDialog;
import app.share.model.ShareText;
import app.popup.ProfileDialog;
import app.chat.room.RoomMenu;
import app.widget.EmptyStateHelper;
import app.widget.PagerIndicatorBinder;

import cn.jzvd.Jzvd;

import f.f.a.b.m_2;
import f.m.a.ImmersionBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import m.b.a.EventBus;
import m.b.a.Subscribe;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen: builds the immersion bar and registers on the event bus in onCreate, and undoes
 * both in onDestroy.
 */
@Metadata
public class BaseActivity extends SupportActivity {
    /**
     * immersion
     */

    public ImmersionBar immersionBar;

    public boolean greetEnabled = true;
    public LoadingDialog loadingDialog;
    public ProfileDialog greetDialog;

    /**
     * When no loading dialog exists, this only clears the field.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public final ImmersionBar getImmersionBar() {
        return this.immersionBar;
    }



    /**
     * Kept in greetDialog so onResume can pass it on and drop the reference.
     */
    public final void showGreetDialog(String text) {
        greetDialog = ProfileDialog.FACTORY.newInstance(text);
        greetDialog.show(getSupportFragmentManager(), "打招呼");
    }

    public void initImmersionBar(ImmersionBar immersionBar) {
        Intrinsics.checkNotNullParameter(immersionBar, "immersionBar");
        immersionBar.H();
    }

    public void showLoading() {
        loadingDialog = new LoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    @Override
    public void a() {
        if (Jzvd.b()) {
            // the video player has handled the back press
        } else {
            super.a();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        if (this.immersionBar != null) {
            this.immersionBar.H();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configured here first, then handed to initImmersionBar so subclasses can add or change
        // settings.
        ImmersionBar bar = ImmersionBar.i0(this);
        bar.d0(true);
        bar.M(true);
        bar.s(true);
        bar.O(17170443);
        immersionBar = bar;

        if (this.immersionBar != null) {
            this.initImmersionBar(this.immersionBar);
        }

        if (!EventBus.c().j(this)) {
            EventBus.c().p(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.c().r(this);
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
        // Setting greetEnabled to false stops both this room popup and the greet dialogs in
        // refreshGreetCount.
        if (this.greetEnabled) {
            RoomMenu.INSTANCE.showPopup(this);
        }

        // A greet dialog still held at resume goes to m_2.d once, then the reference is cleared.
        if (this.greetDialog != null) {
            m_2.d(this.greetDialog);
            this.greetDialog = null;
        }

    }

    /**
     * Runs on the main thread because it shows a dialog fragment.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void refreshGreetCount(ShareText event) {
        Intrinsics.checkNotNullParameter((Object)event, "event");
        if (this.greetEnabled) {
            this.showGreetDialog(event.getText());
        }

    }
}
