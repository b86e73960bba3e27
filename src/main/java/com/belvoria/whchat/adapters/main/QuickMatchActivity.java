/*
 * Shows a full-screen match screen: a ripple animation around the logged-in user's avatar. The
 * screen closes itself three seconds after init, or at once when the photo or the button is
 * tapped. Only the timed path posts a QuickMatchFinishedEvent on the default EventBus before
 * finishing; the two tap handlers just finish. The delayed task is queued on the avatar view and
 * removed in onDestroy, so closing early does not fire the event later.
 */
package com.belvoria.whchat.adapters.main;

import android.view.View;

import app.databinding.AvatarRippleBindingBase;
import app.share.model.QuickMatchFinishedEvent;
import app.audio.AppStorage;
import app.audio.ImageLoader;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV3Activity;
import com.belvoria.whchat.bean.LoginInfo;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.greenrobot.eventbus.EventBus;

@Metadata
public final class QuickMatchActivity extends BaseV3Activity<AvatarRippleBindingBase> {

    // Posted with a delay: announces the end of the match screen and closes it
    public Runnable exitTask = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new QuickMatchFinishedEvent());

            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_match;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        Intrinsics.checkNotNullParameter(immersionBar, "immersionBar");

        // reset discards whatever settings the bar already carries, so only the full-screen,
        // transparent status bar settings below reach super.
        immersionBar.reset();
        immersionBar.fullScreen(true);
        immersionBar.transparentStatusBar();
        super.initImmersionBar(immersionBar);
    }

    @Override
    public void init() {
        super.init();

        ((AvatarRippleBindingBase) this.getBinding()).rippleBackground.startRippleAnimation();



        ((AvatarRippleBindingBase) this.getBinding()).photo.setOnClickListener((view) -> {
            QuickMatchActivity.onPlaceholderClick(QuickMatchActivity.this, view);
        });
        // With no login info the avatar image is not loaded, but the ripple, the taps and the
        // timer still run.
        LoginInfo user = AppStorage.ACCESS.getLoginInfo();
        if (user != null) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String head = user.getHead();
            RoundedImageView header = ((AvatarRippleBindingBase) this.getBinding()).sfvPhoto;
            Intrinsics.checkNotNullExpressionValue(header, "binding!!.ivHeader");
            ImageLoader.loadImageWithDefaults(imageLoader, head, header, 0, 4, null);
        }

        ((AvatarRippleBindingBase) getBinding()).button.setOnClickListener((view)-> {
            QuickMatchActivity.onButtonClick(QuickMatchActivity.this, view);
        });

        ((AvatarRippleBindingBase) this.getBinding()).sfvPhoto.postDelayed(this.exitTask, 3000L);

    }

    @Override
    public void onDestroy() {

        ((AvatarRippleBindingBase) this.getBinding()).sfvPhoto.removeCallbacks(this.exitTask);
        ((AvatarRippleBindingBase) this.getBinding()).rippleBackground.stopRippleAnimation();
        super.onDestroy();
    }

    /**
     * Click handlers take the activity explicitly; both only finish, without posting the finished
     * event.
     */
    public static final void onPlaceholderClick(QuickMatchActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public static final void onButtonClick(QuickMatchActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }


}
