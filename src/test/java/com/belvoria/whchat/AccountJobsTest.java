package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belvoria.whchat.activities.BaseV3Activity;
import com.belvoria.whchat.activities.mine.GetRegTagActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeLoginActivity;
import com.belvoria.whchat.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.audio.AppStorage;
import app.databinding.EditFormBindingBase;
import app.databinding.SettingsBindingBase;

/** Account and login jobs (issue 04, JOBS.md A4–A14), each from the screen a user starts it on. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStorage.ACCESS.saveLoginInfo(null);
    }

    private Intent next(Class<?> expected) {
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the screen's request to be answered: its loading dialog goes. */
    private static void answered(BaseV3Activity<?> screen) {
        Await.until(() -> screen.getSupportFragmentManager().findFragmentByTag("loading") == null);
    }

    private SettingsBindingBase loginScreen() {
        return (SettingsBindingBase) Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get().getBinding();
    }


    // A4: a number the backend doesn't know gets an account and goes on to the tags page.
    @Test
    public void smsLoginOfNewNumberGoesToTags() {
        String mobile = "13800000402";
        SettingsBindingBase login = loginScreen();
        login.phoneInput.setText(mobile);
        login.sendCodeButton.performClick();

        EditFormBindingBase code = (EditFormBindingBase) Robolectric.buildActivity(VerificationCodeActivity.class,
                next(VerificationCodeActivity.class)).setup().get().getBinding();
        code.inputField.setText(BackendServer.instance().lastCode(mobile));
        code.titleText.performClick();

        next(GetRegTagActivity.class);
        assertEquals(BackendServer.instance().users.byMobile(mobile).token, AppStorage.ACCESS.getLoginInfo().getToken());
    }

    @Test
    public void emptyPhoneSendsNoCode() {
        loginScreen().sendCodeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void untickedAgreementSendsNoCode() {
        SettingsBindingBase login = loginScreen();
        login.agreementCheck.performClick();
        login.phoneInput.setText("13800000403");
        login.sendCodeButton.performClick();

        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNull(BackendServer.instance().lastCode("13800000403"));
    }

    @Test
    public void wrongCodeDoesNotLogIn() {
        String mobile = "13800000404";
        String sent = BackendServer.instance().sendCode(mobile);
        Intent intent = new Intent(app, VerificationCodeActivity.class).putExtra("phone", mobile);
        VerificationCodeActivity screen = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        EditFormBindingBase code = (EditFormBindingBase) screen.getBinding();
        code.inputField.setText(sent.equals("000000") ? "111111" : "000000");
        code.titleText.performClick();
        answered(screen);

        assertNull(AppStorage.ACCESS.getLoginInfo());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
