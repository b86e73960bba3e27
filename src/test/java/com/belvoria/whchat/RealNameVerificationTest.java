package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.security.biometrics.camera.CameraManager;
import com.belvoria.whchat.backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.audio.AppStorage;
import app.audio.RealNameManager;
import app.audio.ResultCallback;

/** L1: the face scan runs against a token from the backend; only a scan with a face passes. */
@RunWith(RobolectricTestRunner.class)
public class RealNameVerificationTest {
    @After
    public void noCamera() {
        CameraManager.setPreviewSource();
    }

    private String verify() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        RealNameManager.INSTANCE.verifyRealName(activity, new ResultCallback() {
            @Override
            public void onSuccess() {
                outcome.set("pass");
            }

            @Override
            public void onError() {
                outcome.set("fail");
            }
        });
        Await.until(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void scanWithFacePassesAndSavesIdentity() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000031");
        user.real_name = "张三";
        user.id_card = "110101199003071234";
        CameraManager.setPreviewSource(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        assertEquals("pass", verify());
        assertEquals("110101199003071234", AppStorage.ACCESS.getLoginInfo().getId_card());
    }

    @Test
    public void scanWithoutFaceLeavesUserUnverified() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000032");
        user.real_name = "李四";
        user.id_card = "110101199003075678";

        assertEquals("fail", verify());
        assertTrue(AppStorage.ACCESS.isIdCardMissing());
    }
}
