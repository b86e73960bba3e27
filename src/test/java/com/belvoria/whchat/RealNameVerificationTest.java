package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.security.biometrics.camera.CameraManager;
import com.belvoria.whchat.activities.main.SettingActivity;
import com.belvoria.whchat.activities.mine.CertificationCompletedActivity;
import com.belvoria.whchat.backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.audio.AppStorage;

/** L1 from Settings: the face scan runs against a token from the backend; only a scan with a face passes. */
@RunWith(RobolectricTestRunner.class)
public class RealNameVerificationTest {
    @After
    public void noCamera() {
        CameraManager.setPreviewSource();
    }

    private static SettingActivity tapVerify() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_verified).performClick();
        return settings;
    }

    @Test
    public void scanWithFacePassesAndOpensTheVerifiedIdentity() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000031");
        user.real_name = "张三";
        user.id_card = "110101199003071234";
        CameraManager.setPreviewSource(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        SettingActivity settings = tapVerify();

        Await.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(CertificationCompletedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("110101199003071234", AppStorage.ACCESS.getLoginInfo().getId_card());
    }

    @Test
    public void scanWithoutFaceLeavesUserUnverified() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000032");
        user.real_name = "李四";
        user.id_card = "110101199003075678";

        SettingActivity settings = tapVerify();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(AppStorage.ACCESS.isIdCardMissing());
    }
}
