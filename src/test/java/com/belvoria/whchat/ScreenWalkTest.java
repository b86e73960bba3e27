/*
 * Drives the app by simulated touches on a fixed-size screen, from the launch consent dialog
 * through code login, the youth-mode notice and the four tabs, then through the drawer into
 * settings and its safety check. Two checks run at each stop. controlsFit walks the view tree and
 * asserts that each visible clickable view or text field has a nonzero size and, unless an
 * ancestor scrolls, has its centre inside the root. tap hit-tests the control's centre with
 * touched and within before it dispatches a down and up pair through the root. next builds each
 * screen from the intent the previous one started, waits on Await.settled and checks the new
 * screen's controls.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.activities.AppActivity;
import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.main.SafetyVerificationActivity;
import com.belvoria.whchat.activities.main.SettingActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeLoginActivity;
import com.belvoria.whchat.activities.search.SearchActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.DynamicEndpoints;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.audio.AppStorage;
import app.databinding.EditFormBindingBase;
import app.databinding.SettingsBindingBase;

/**
 * A phone of 360 x 740 dp, walked by touch from the start: consent, SMS-code login, the youth-mode
 * notice, the four tabs (with the home tab's search, and another user's post in discover), and the
 * me tab's drawer to settings and its safety check. On each screen every control has a size and lies
 * on the screen, and each touch lands on the control it is aimed at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    /**
     * Waiting for outstanding replies before the saved login is cleared keeps a late response from
     * this walk out of the next test.
     */
    @After
    public void loggedOut() {
        Await.settled();
        AppStorage.ACCESS.saveLoginInfo(null);
    }

    /**
     * The rectangle is the view's top-left corner in window coordinates plus its current width and
     * height, so it only means something after layout.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Children of these views may sit outside the visible screen, so controlsFit skips the
     * on-screen check below any of them.
     */
    private static boolean scrolls(View view) {
        return view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof HorizontalScrollView || view instanceof SmartRefreshLayout;
    }

    /** Every control shown under view has a size and, unless a list or scroller holds it, lies on the screen. */
    private static void controlsFit(View view, View root, boolean scrolled) {
        // A view that is not visible is skipped together with its whole subtree, so controls
        // inside a hidden container are never checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() || view instanceof EditText) {
            // A view without an id is named by its toString in the failure message.
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            Rect at = onScreen(view);
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            // Only the centre has to lie inside the root, so a control partly cut off at an edge
            // still passes. For example, in a 720 x 1480 px window (360 x 740 dp at xhdpi) a
            // control centred at (700, 1500) fails.
            assertTrue(name + " is off the screen at " + at.toShortString(),
                    scrolled || new Rect(0, 0, root.getWidth(), root.getHeight()).contains(at.centerX(), at.centerY()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The scrolled flag stays set once any ancestor scrolls, so a row deep inside a
                // list is only checked for its size.
                controlsFit(((ViewGroup) view).getChildAt(i), root, scrolled || scrolls(view));
            }
        }
    }

    private static void controlsFit(View root) {
        // Idling 300 ms first lets posted layout passes and short animations finish before any
        // size is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        controlsFit(root, root, false);
    }

    private static <T extends Activity> T next(Class<T> screen) {
        // Await.next(screen) supplies the intent the previous screen started, so the new screen is
        // built with that intent's extras.
        T activity = Robolectric.buildActivity(screen, Await.next(screen)).setup().get();
        Await.settled();
        controlsFit(activity.getWindow().getDecorView());
        return activity;
    }

    /** The view that takes a touch at x, y: the last drawn clickable one there. */
    private static View touched(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !onScreen(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried from last to first because the last child is drawn on top. The
            // first clickable hit found wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        // A view that is not clickable, with no clickable child at the point, yields null, so the
        // search falls back to its parent.
        return view.isClickable() ? view : null;
    }

    private static boolean within(View view, View outer) {
        // The walk goes up the parent chain and stops at the first parent that is not a View, such
        // as the view root.
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == outer) {
                return true;
            }
        }
        return false;
    }

    /** A finger down and up at the middle of the control, which must be the view that takes it. */
    private static void tap(View control) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View root = control.getRootView();
        Rect at = onScreen(control);
        View touched = touched(root, at.centerX(), at.centerY());
        // The view that takes the touch may be the control itself, a clickable child inside it, or
        // a clickable container that holds it. Any other view means something covers the control.
        assertTrue(control + " is not reached by a touch, " + touched + " takes it",
                touched != null && (within(touched, control) || within(control, touched)));
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, so they form a single gesture. The up comes 50 ms
        // later, short enough to count as a tap rather than a long press.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        // Idling afterwards runs the click that the up event posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        BackendServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String mobile = "13800007401";
        // The login user is created with check set to 1. A second user gets a text post, so
        // discover has another user's content to show.
        BackendServer.instance().users.create(mobile).check = 1;
        DynamicEndpoints.addTextPost(BackendServer.instance().users.create("13800007402").uid, "今天天气不错");

        AppActivity launch = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The consent dialog is a fragment tagged first_run, and its root view is checked like a
        // screen before the agree button is tapped.
        View consent = launch.getSupportFragmentManager().findFragmentByTag("first_run").getView();
        controlsFit(consent.getRootView());
        tap(consent.findViewById(R.id.tv_agree));

        SettingsBindingBase form = (SettingsBindingBase) next(VerificationCodeLoginActivity.class).getBinding();
        tap(form.agreementCheck);
        form.phoneInput.setText(mobile);
        tap(form.sendCodeButton);

        EditFormBindingBase code = (EditFormBindingBase) next(VerificationCodeActivity.class).getBinding();
        // The code the backend last issued for this number is typed in, and the tap on titleText
        // moves the walk on.
        code.inputField.setText(BackendServer.instance().lastCode(mobile));
        tap(code.titleText);

        MainActivity main = next(MainActivity.class);
        // The youth-mode notice is a dialog fragment, so its own window's decor view is checked
        // instead of the main screen's.
        View youthTip = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("youth_mode_tip")).getDialog().getWindow().getDecorView();
        controlsFit(youthTip);
        tap(youthTip.findViewById(R.id.tv_known));
        EasyNavigationBar bar = main.findViewById(R.id.bottomBar);
        for (int i = 0; i < 4; i++) {
            // Each tab's clickable container sits two parents above its label. After each tap the
            // bar's position must equal the loop index; for example, the third tap must leave
            // position 2.
            tap((View) bar.getTextViewList().get(i).getParent().getParent());
            Await.settled();
            assertEquals(i, bar.getCurrentPosition());
            controlsFit(main.getWindow().getDecorView());
            // On the home tab the control with id center opens search, and that screen is checked
            // before the walk goes on to the next tab.
            if (i == 0) {
                tap(main.findViewById(R.id.center));
                next(SearchActivity.class);
            }
        }

        tap(main.myFragment.requireView().findViewById(R.id.iv_more));
        DrawerLayout drawer = main.findViewById(R.id.dl);
        // the drawer slides in as the screen draws its frames
        Canvas frame = new Canvas(Bitmap.createBitmap(720, 1480, Bitmap.Config.ARGB_8888));
        // Drawing the decor view on each 16 ms step advances the slide. Up to 60 steps, about one
        // second, are allowed before the drawer must report itself open.
        for (int i = 0; i < 60 && !drawer.isDrawerOpen(5); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(frame);
        }
        assertTrue(drawer.isDrawerOpen(5));
        tap(main.findViewById(R.id.ll_setting));
        SettingActivity settings = next(SettingActivity.class);
        tap(settings.findViewById(R.id.rl_verified));
        // The walk ends once the safety check screen has been built and its controls pass.
        next(SafetyVerificationActivity.class);
    }
}
