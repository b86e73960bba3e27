/*
 * Drives the launch screen under Robolectric against the in-process BackendServer. Before each
 * test it clears the saved login and the first_run preferences and grants storage permissions, so
 * each test starts from the same empty state. Tests tap buttons in the first_run dialog, then read
 * the activity the app started, either through Await.next or by polling the shadow application
 * while the main looper's clock moves on. After each test, pending HTTP replies are drained, the
 * default crash handler from before the launch is put back, and the push receiver is unregistered.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belvoria.whchat.activities.AppActivity;
import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeLoginActivity;
import com.belvoria.whchat.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import android.os.Looper;

import app.audio.AppStorage;
import app.audio.FirstRunDialog;
import app.push.PushReceiverRegistry;

/** The start: consent on first launch, then login or the restored session. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Set in grantStorage and used again in closeLaunchServices, so the receiver is unregistered
     * from the same Application it was registered on.
     */
    private Application app;
    /**
     * JUnit builds a new instance for each test method before any launch runs, so this field holds
     * the handler that was in place before the launch screen could replace it.
     */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    /**
     * Both storage permissions are granted on the shadow application up front, so the launch
     * screen finds them already held.
     */
    @Before
    public void grantStorage() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Preferences outlive a test in the same run: start each from a fresh install's state.
        AppStorage.ACCESS.saveLoginInfo(null);
        // The whole first_run store is cleared, not one key, so a flag set by an earlier test
        // through setFirstRunFlag is gone and the consent dialog shows again, as the first two
        // tests expect.
        com.blankj.utilcode.util.SPUtils.getInstance("first_run").clear();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeLaunchServices() {
        // replies still on their way land in this test, not in the next one's start
        Await.settled();
        // the crash handlers the launch screen installs would end the test JVM on a later test's error
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // This runs after the handler is restored, so the receiver registered during this test's
        // launch is removed before the next test starts.
        PushReceiverRegistry.INSTANCE.unregister(app);
    }

    /**
     * The main looper is idled first because a shown DialogFragment is attached only when its
     * transaction runs. If no fragment carries the tag, the test fails with a message naming it.
     */
    private static View dialogView(AppActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag + " shown", dialog);
        return dialog.getView();
    }


    @Test
    public void firstLaunchShowsConsentAndAgreeMovesOnToLogin() {
        // setup() takes the activity through create, start and resume, so the launch logic and its
        // consent dialog have been requested before the first lookup.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        dialogView(activity, "first_run").findViewById(R.id.tv_agree).performClick();

        // Await.next waits for the first recorded start and consumes it, so the test fails if any
        // other screen was started before the login screen.
        assertEquals(VerificationCodeLoginActivity.class.getName(), Await.next().getComponent().getClassName());
        assertTrue(!FirstRunDialog.helper.isFirstRun("app"));
    }

    @Test
    public void declinedConsentClosesTheApp() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();

        dialogView(activity, "first_run").findViewById(R.id.tv_disagree).performClick();
        // The decline tap commits a second dialog inside the policy dialog's child fragment
        // manager, and idling lets that commit happen before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment policy = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("first_run");
        Fragment askAgain = policy.getChildFragmentManager().getFragments().get(0);
        // In the nested dialog, the view with id tv_agree confirms leaving; the assertions below
        // show the activity finishing afterwards.
        askAgain.getView().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // Declining stores no flag, so the next launch would ask for consent again.
        assertTrue(FirstRunDialog.helper.isFirstRun("app"));
    }

    @Test
    public void savedLoginIsRestoredAtLaunch() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000011");
        user.check = 1;
        // With the flag already set, the launch skips the consent dialog and goes straight to
        // restoring the saved login.
        FirstRunDialog.helper.setFirstRunFlag("app");

        Robolectric.buildActivity(AppActivity.class).setup();
        // The restore needs a network round trip, and the next screen may be started from a
        // delayed post. Each poll moves the main looper's clock 500 ms, so timed posts run;
        // Await.next only idles, which runs nothing that is scheduled for later.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(app).peekNextStartedActivity() != null;
        });

        // peek only looked at the start; getNextStartedActivity consumes it here.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
