/*
 * Base activity that sets up the status bar, EventBus registration, the Jzvd video player
 * lifecycle and two dialogs shared by subclasses. onCreate builds an ImmersionBar with dark font,
 * keyboard handling and fitted windows, then hands it to the overridable initImmersionBar, which
 * applies it; configuration changes apply it again. The activity registers on the default EventBus
 * in onCreate and unregisters in onDestroy. While greetEnabled is true, ShareText events arrive on
 * the main thread and show the greet dialog, and onResume removes any greet dialog still held.
 */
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

import com.blankj.utilcode.util.FragmentUtils;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.ThreadMode;

@Metadata
public class BaseActivity extends SupportActivity {
    /**
     * immersion
     */

    public ImmersionBar immersionBar;

    /**
     * When false, onResume skips the room popup and incoming ShareText events show no greet
     * dialog.
     */
    public boolean greetEnabled = true;
    public LoadingDialog loadingDialog;
    public ProfileDialog greetDialog;

    /**
     * Works when no dialog is showing; the field is cleared either way, so showLoading always
     * starts from null.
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



    public final void showGreetDialog(String text) {
        // A DialogFragment shown after the state is saved throws IllegalStateException, so the
        // greeting is dropped instead of shown.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // Each call replaces the greetDialog reference; an earlier dialog is not dismissed here.
        greetDialog = ProfileDialog.FACTORY.newInstance(text);
        greetDialog.show(getSupportFragmentManager(), "打招呼");
    }

    /**
     * Subclasses override this to change the bar; this default only applies the settings made in
     * onCreate by calling init.
     */
    public void initImmersionBar(ImmersionBar immersionBar) {
        Intrinsics.checkNotNullParameter(immersionBar, "immersionBar");
        immersionBar.init();
    }

    public void showLoading() {
        // Dismisses any current loading dialog first, so loadingDialog tracks at most one dialog.
        dismissLoading();
        loadingDialog = new LoadingDialog();
        if (loadingDialog != null) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Jzvd.backPress returns true when the player consumed the press; only otherwise does the
        // activity handle back.
        if (Jzvd.backPress()) {
            // the video player has handled the back press
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Applies the bar again after configuration changes that this activity receives itself.
        if (this.immersionBar != null) {
            this.immersionBar.init();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour argument is a fixed resource id value; none of these settings take effect
        // until initImmersionBar calls init.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.keyboardEnable(true);
        bar.fitsSystemWindows(true);
        bar.statusBarColor(17170443);
        immersionBar = bar;

        if (this.immersionBar != null) {
            // Runs the subclass's initImmersionBar override during super.onCreate, before the
            // subclass's own onCreate code that follows super.
            this.initImmersionBar(this.immersionBar);
        }

        // The guard keeps a second register call from raising EventBus's already-registered
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases every Jzvd player, so no video keeps playing after this activity is gone.
        Jzvd.releaseAllVideos();
        if (this.immersionBar != null) {
            // ImmersionBar 3 releases its state with the activity; nothing to destroy here.
        }

        // Both helpers are global objects, so destroying any subclass activity resets them,
        // including state another screen may still hold.
        EmptyStateHelper.HELPER.reset();
        PagerIndicatorBinder.INSTANCE.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd video whenever the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.greetEnabled) {
            // Each resume of any subclass asks RoomMenu to show its popup on this activity.
            RoomMenu.INSTANCE.showPopup(this);
        }

        // A greet dialog still held at resume goes to FragmentUtils.remove once, then the reference is cleared.
        if (this.greetDialog != null) {
            FragmentUtils.remove(this.greetDialog);
            this.greetDialog = null;
        }

    }

    /**
     * Delivered on the main thread because it shows a dialog; a dialog shown here is removed at
     * the next onResume.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void refreshGreetCount(ShareText event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.greetEnabled) {
            this.showGreetDialog(event.getText());
        }

    }
}
