package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.belvoria.whchat.activities.AppV2Activity;
import com.belvoria.whchat.backend.BackendServer;
import com.geetest.onelogin.OneLoginHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.audio.AppStorage;
import app.audio.FirstRunDialog;
import app.audio.OneLoginManager;

/** A launch without a login asks the carrier for a one-click token. */
@RunWith(RobolectricTestRunner.class)
public class OneLoginTest {
    private Application app;
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void launchWithoutLogin() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        FirstRunDialog.helper.setFirstRunFlag("app");
        AppStorage.ACCESS.saveLoginInfo(null);
    }

    @After
    public void noCarrierToken() {
        // replies still on their way land in this test, not in the next one's start (a request sent without
        // the login cleared below would come back as an expired login there)
        Await.settled();
        OneLoginHelper.supplyCarrierToken(null);
        AppStorage.ACCESS.saveLoginInfo(null);
        // the launch screen starts the crash reporter, whose handler would end the test JVM on a later test's error
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }


    @Test
    public void noCarrierTokenEndsInSmsLogin() {
        Robolectric.buildActivity(AppV2Activity.class).setup();

        assertEquals(OneLoginManager.LOGIN_PAGE, Await.next().getComponent().getClassName());
        assertNull(AppStorage.ACCESS.getLoginInfo());
    }

    @Test
    public void carrierTokenLogsInThroughOnelogin() {
        BackendServer.User user = BackendServer.instance().users.create("13800000401");
        OneLoginHelper.supplyCarrierToken(BackendServer.instance().carrierToken(user.mobile));

        Robolectric.buildActivity(AppV2Activity.class).setup();

        assertEquals(OneLoginManager.LAUNCH_PAGE, Await.next().getComponent().getClassName());
        assertEquals(user.token, AppStorage.ACCESS.getLoginInfo().getToken());
    }
}
