/*
 * Base dialog fragment that inflates a plain layout, without data binding, and sizes and styles
 * its window from constructor values and subclass getters. onCreateView runs applyWindow first,
 * then inflates getLayoutId without attaching and returns the view for the fragment to host;
 * onActivityCreated then calls the onDialogReady hook for view setup. width, height and marginY
 * are fixed at construction, while padding, dim, gravity, animation and cancelability are read
 * from the abstract getters on each applyWindow call.
 */
package app.share.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SizeUtils;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SizedDialog extends DialogFragment {

    public abstract int getLayoutId();

    public abstract boolean isDialogCancelable();

    public abstract int getGravity();

    public abstract int getAnimations();

    public abstract float getDimAmount();

    public abstract Float[] getPaddingDp();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window styling runs before inflation because the title request in applyWindow has to
        // precede the dialog's content being set.
        applyWindow();
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hook runs once the view and host activity exist; overrides set up views here.
        onDialogReady();
    }

    public void onDialogReady() {
    }

    public final Float[] getDefaultPadding() {
        return defaultPadding;
    }

    /** The padding subclasses hand back from getPaddingDp when they keep the default. */
    public final Float[] getPaddingValues() {
        return defaultPadding;
    }

    public final Dialog applyWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return null;
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                Float[] padding = getPaddingDp();
                // getPaddingDp must return at least four non-null entries, read as left, top,
                // right, bottom; each is turned from dp into px first.
                decorView.setPadding(
                        SizeUtils.dp2px(padding[0]),
                        SizeUtils.dp2px(padding[1]),
                        SizeUtils.dp2px(padding[2]),
                        SizeUtils.dp2px(padding[3])
                );

                // With the window background also transparent, only the layout's own drawing
                // shows.
                decorView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;

        // 设置背景透明度
        if (lp != null) {
            // Dim amount, from 0 to 1, sets how dark the area behind the dialog becomes.
            lp.dimAmount = getDimAmount();
        }

        // 弹出的大小
        // widthValue:-1 表示宽度为屏幕宽度。-2 表示宽度为自适应。
        // heightValue:-1 表示高度为屏幕高度。-2 表示高度为自适应。
        if (lp != null) {
            // 0 maps to full width and 1 to wrap content; other values are applied as given, so -1
            // and -2 keep their MATCH_PARENT and WRAP_CONTENT meaning and 300 gives 300 px.
            switch (width) {
                case 0:
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case 1:
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                default:
                    lp.width = width;
                    break;
            }
        }

        if (lp != null) {
            // 0 becomes WRAP_CONTENT; any other value is applied as given.
            lp.height = height != 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // 弹出的位置
        if (lp != null) {
            // A getter result of 0 means bottom placement.
            lp.gravity = getGravity() == 0 ? Gravity.BOTTOM : getGravity();
        }

        // 弹出框动画
        if (getAnimations() != 0 && lp != null) {
            // Zero leaves the window's current animation untouched.
            lp.windowAnimations = getAnimations();
        }

        if (lp != null) {
            // Offset along y from the gravity edge; with bottom gravity, 20 lifts the dialog 20
            // px.
            lp.y = marginY;
        }

        // 设置宽度和位置
        dialog.getWindow().setAttributes(lp);

        // 是否可以点击空白区域取消
        dialog.setCancelable(isDialogCancelable());
        // One flag controls both back-press cancelling and outside-touch cancelling.
        dialog.setCanceledOnTouchOutside(isDialogCancelable());
        return dialog;
    }

    /**
     * key 监听
     */
    public final Unit setKeyListener() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return null;
        }
        // Consuming BACK by returning true stops it from cancelling; with no dialog yet, no
        // listener is set and null is returned.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return Unit.INSTANCE;
    }

    public SizedDialog(int width, int height, int marginY) {
        this.width = width;
        this.height = height;
        this.marginY = marginY;
        // Zero padding on all four sides, returned as one shared array by getDefaultPadding and
        // getPaddingValues.
        this.defaultPadding = new Float[]{0.0F, 0.0F, 0.0F, 0.0F};
    }

    public SizedDialog() {
        // All zeros: full width, wrap-content height, no y offset.
        this(0, 0, 0);
    }

    /**
     * Default-argument form: mask bits 1, 2 and 4 give width, height and marginY their default 0.
     */
    public SizedDialog(int width, int height, int marginY, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : width, (mask & 2) != 0 ? 0 : height, (mask & 4) != 0 ? 0 : marginY);
    }

    public final int width;
    public final int height;
    public final int marginY;
    public final Float[] defaultPadding;

}
