/*
 * Full-screen, non-cancelable youth mode screen. It offers a tappable protection statement link
 * and a button that opens the screen for turning the mode off. While shown it subscribes to the
 * default EventBus. A Marker event delivered on the main thread unregisters it, removes the dialog
 * and finishes YouthModeActivity. onDialogReady registers only when the dialog is not already
 * registered, and dismiss unregisters it.
 */
package app.ui.social;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.main.YouthModeActivity;

import app.share.model.Marker;
import app.http.ProtocolUrls;
import app.chat.room.ActivityRouter;
import app.share.dialog.SizedDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class YouthModeDialog extends SizedDialog {

    /**
     * Opens the close screen but leaves this dialog in place. The dialog is removed later by
     * close() on a Marker event, or by a dismiss.
     */
    public static final void onCloseYouthModeClicked(View it) {
        ActivityRouter instance = ActivityRouter.INSTANCE;
        Context context = it.getContext();
        instance.openYouthModeOpenV2(context);
    }

    /**
     * Wired to the back icon, which onDialogReady sets invisible. dismissAllowingStateLoss does
     * not throw when the host state has already been saved.
     */
    public static final void onBackClicked(YouthModeDialog dialog, View it) {
        dialog.dismissAllowingStateLoss();
    }

    public static final void onProtocolClicked(View widget) {
        ActivityRouter instance = ActivityRouter.INSTANCE;
        Context context = widget.getContext();
        instance.openWebView(context, ProtocolUrls.INSTANCE.getUrl(12));
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    @Override
    public float getDimAmount() {
        return 1.0f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_youth_mode;
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f)};
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        // EventBus throws if the same subscriber registers twice, so the check comes before
        // register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setKeyListener();
        ((TextView) getView().findViewById(R.id.tv_title)).setText("青少年模式");
        ((ImageView) getView().findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);
        ((ImageView) getView().findViewById(R.id.iv_back)).setVisibility(View.INVISIBLE);
        ((ImageView) getView().findViewById(R.id.iv_back)).setOnClickListener(view -> onBackClicked(this, view));
        SpanUtils span = SpanUtils.with((TextView) getView().findViewById(R.id.tv_desc));
        span.append("《 青禾未成年人保护计划 》");
        // setClickSpan colours the statement text, leaves it without an underline (false) and
        // calls onProtocolClicked when it is tapped.
        span.setClickSpan(ContextCompat.getColor(((TextView) getView().findViewById(R.id.tv_desc)).getContext(),
                com.netease.nim.uikit.R.color.color_29ccb1), false, view -> onProtocolClicked(view));
        span.setForegroundColor(ContextCompat.getColor(((TextView) getView().findViewById(R.id.tv_desc)).getContext(),
                com.netease.nim.uikit.R.color.color_29ccb1));
        span.append("声明");
        span.setForegroundColor(-16777216);
        span.create();
        ((Button) getView().findViewById(R.id.btn_close_young)).setOnClickListener(view -> onCloseYouthModeClicked(view));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void close(Marker event) {
        EventBus.getDefault().unregister(this);
        FragmentUtils.remove(this);
        ActivityUtils.finishActivity(YouthModeActivity.class);
    }

    public YouthModeDialog() {
        // The second argument adds the status bar height to the screen height, so that value spans
        // the whole display.
        super(0, ScreenUtils.getScreenHeight() + BarUtils.getStatusBarHeight(), 0, 5, null);
    }

    @Override
    public void dismiss() {
        // Unregisters on each dismiss so the bus keeps no reference to a dismissed dialog.
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }
}
