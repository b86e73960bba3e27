/*
 * Checks that a rejected token ends the session. A saved login with the token "stale" sends a
 * login-info fetch to the started backend. Once the reply is handled, the saved login must be gone
 * and the login page must have been started with FLAG_ACTIVITY_CLEAR_TASK set.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.bean.LoginBean;
import com.belvoria.whchat.bean.LoginInfo;
import com.blankj.utilcode.util.GsonUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.audio.AppStorage;
import app.audio.OneLoginManager;
import app.http.BaseRequest;
import app.http.DefaultApiObserver;

/** Login expiry: a reply of 100401 drops the saved login and asks for a new one. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Test
    public void unknownTokenClearsLoginAndOpensLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The stale token belongs to no user that the freshly started backend knows.
        AppStorage.ACCESS.saveLoginInfo(GsonUtils.fromJson("{\"token\":\"stale\",\"uid\":7}", LoginInfo.class));

        BaseRequest.Companion.getInstance().fetchLoginInfo(new DefaultApiObserver<LoginBean>());

        // The fetch replies asynchronously, so the test polls until the saved login has been
        // cleared.
        Await.until(() -> AppStorage.ACCESS.getLoginInfo() == null);
        assertNull(AppStorage.ACCESS.getLoginInfo());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OneLoginManager.LOGIN_PAGE, next.getComponent().getClassName());
        // Masking with the flag checks only that FLAG_ACTIVITY_CLEAR_TASK is set, whatever other
        // flags come with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
