package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.security.biometrics.camera.CameraManager;
import com.belvoria.whchat.activities.main.CertificationInformationActivity;
import com.belvoria.whchat.activities.main.SafetyVerificationActivity;
import com.belvoria.whchat.activities.main.SettingActivity;
import com.belvoria.whchat.activities.mine.CertificationCompletedActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.VerifyEndpoints;
import com.belvoria.whchat.bean.LoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.audio.AppStorage;

/** Real-name verification from Settings: the face scan runs against a token from the backend; only a scan with a face passes. Name and ID card after the phone check; the verified identity. */
@RunWith(RobolectricTestRunner.class)
public class RealNameVerificationTest {
    @After
    public void noCamera() {
        // replies still on their way land in this test, not in the next one's start (a request sent without
        // the login cleared below would come back as an expired login there)
        Await.settled();
        CameraManager.setPreviewSource();
        AppStorage.ACCESS.saveLoginInfo(null);
    }

    /** The name-and-ID screen as the phone check opens it. */
    private static CertificationInformationActivity identityScreen(Intent intent) {
        return Robolectric.buildActivity(CertificationInformationActivity.class, intent).setup().get();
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

    // With no identity on record Settings leads to the code to the own phone; the typed name and ID card
    // then go through the face scan and are stored.
    @Test
    public void phoneCheckThenTypedIdentityIsVerified() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000033");
        CameraManager.setPreviewSource(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        SettingActivity settings = tapVerify();
        Await.until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        SafetyVerificationActivity phone = Robolectric.buildActivity(SafetyVerificationActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        phone.findViewById(R.id.tv_code).performClick();
        Await.until(() -> BackendServer.instance().lastCode(user.mobile) != null);
        ((EditText) phone.findViewById(R.id.et_code)).setText(BackendServer.instance().lastCode(user.mobile));
        phone.findViewById(R.id.btn_next).performClick();

        CertificationInformationActivity info = identityScreen(shadowOf(phone).getNextStartedActivity());
        ((EditText) info.findViewById(R.id.ed_name)).setText("王五");
        ((EditText) info.findViewById(R.id.ed_id_card)).setText("110101199003079876");
        info.findViewById(R.id.btn_sure).performClick();

        Await.until(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(CertificationCompletedActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals("110101199003079876", user.id_card);
        assertEquals("王五", AppStorage.ACCESS.getLoginInfo().getReal_name());
    }

    // A blank ID card is refused by the screen before any token is asked for.
    @Test
    public void blankIdCardIsRefused() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000034");
        CertificationInformationActivity info = identityScreen(new Intent().putExtra("code", "123456"));
        ((EditText) info.findViewById(R.id.ed_name)).setText("赵六");
        ((EditText) info.findViewById(R.id.ed_id_card)).setText("   ");
        info.findViewById(R.id.btn_sure).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入身份证", Toasts.latest());
        assertEquals(0, VerifyEndpoints.tokensIssued(user.uid));
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    // The verifier's replies reach their own handlers: a success (status 1) the success one, any other the failure one.
    @Test
    public void verifierRepliesReachTheirOwnHandlers() {
        StringBuilder reached = new StringBuilder();
        app.net.request.ResultDispatcher dispatcher = new app.net.request.ResultDispatcher(null) {
            @Override
            public void onNetworkError(java.io.IOException e) {
            }

            @Override
            public void onSuccess(app.net.request.ResponseBuilder task) {
                reached.append("success ");
            }

            @Override
            public void onFailure(app.net.request.ResponseBuilder task) {
                reached.append("failure ");
            }
        };
        dispatcher.setResponseClass(app.net.request.ApiResponse.class);

        dispatcher.processResponse("{\"code\":1}");
        dispatcher.processResponse("{\"code\":0}");

        assertEquals("success failure ", reached.toString());
    }

    // A verified user opens the identity from Settings and sees the stored name and ID card.
    @Test
    public void verifiedIdentityIsShown() throws Exception {
        TestUsers.loggedIn("13800000035");
        LoginInfo info = AppStorage.ACCESS.getLoginInfo();
        info.setReal_name("钱七");
        info.setId_card("110101199003071111");
        AppStorage.ACCESS.saveLoginInfo(info);

        SettingActivity settings = tapVerify();
        CertificationCompletedActivity shown = Robolectric.buildActivity(CertificationCompletedActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        assertEquals("钱七", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("110101199003071111", ((TextView) shown.findViewById(R.id.tv_id_card)).getText().toString());
    }
}
