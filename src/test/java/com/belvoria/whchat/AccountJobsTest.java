/*
 * Runs account screens under Robolectric against an in-process BackendServer, checking what each
 * job leaves in the backend and in the saved login. setUp starts the server, grants storage
 * permissions and clears any saved login; logOut waits for pending work and clears it again. Tests
 * press the real buttons, read SMS codes the backend generated through lastCode, and wait with
 * Await rather than fixed delays. Each test uses its own phone number or third-party id, so users
 * the backend creates in one test do not collide with another's.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belvoria.whchat.activities.main.ModifyPhoneActivity;
import com.belvoria.whchat.activities.main.ModifyPhoneV2Activity;
import com.belvoria.whchat.activities.mine.ForgetPasswordActivity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.activities.main.CancellationNoticeActivity;
import com.belvoria.whchat.activities.main.PrivacyAndSecurityActivity;
import com.belvoria.whchat.activities.main.SafetyVerificationV2Activity;

import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.main.SettingActivity;
import com.belvoria.whchat.activities.mine.BindPhoneActivity;
import com.belvoria.whchat.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;
import app.ui.social.TipDialog;

import com.belvoria.whchat.activities.BaseV3Activity;
import com.belvoria.whchat.activities.mine.GetRegTagActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeLoginActivity;
import com.belvoria.whchat.backend.AccountEndpoints;
import com.belvoria.whchat.backend.BackendServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.audio.AppStorage;
import app.databinding.EditFormBindingBase;
import app.databinding.SettingsBindingBase;

/** Account and login jobs, each from the screen a user starts it on. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Used to read started activities through its shadow and to build intents.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started before any screen is built, since screens send requests from init.
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Both storage permissions are reported as granted for every test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tests start logged out; those needing a user create one through TestUsers.loggedIn.
        AppStorage.ACCESS.saveLoginInfo(null);
    }

    /** The saved login outlives the test: none is left for the next class. */
    @After
    public void logOut() {
        // Waiting first keeps a late reply from saving a login after the clear.
        Await.settled();
        AppStorage.ACCESS.saveLoginInfo(null);
    }


    /** Waits for the screen's request to be answered: its loading dialog goes. */
    private static void answered(BaseV3Activity<?> screen) {
        // A screen's request is treated as finished once no fragment tagged "loading" remains.
        Await.until(() -> screen.getSupportFragmentManager().findFragmentByTag("loading") == null);
    }

    private SettingsBindingBase loginScreen() {
        // setup() runs the lifecycle through resume, so init has already wired the buttons.
        return (SettingsBindingBase) Robolectric.buildActivity(VerificationCodeLoginActivity.class).setup().get().getBinding();
    }


    // A number the backend doesn't know gets an account and goes on to the tags page.
    @Test
    public void smsLoginOfNewNumberGoesToTags() {
        String mobile = "13800000402";
        SettingsBindingBase login = loginScreen();
        // The agreement box is ticked first; untickedAgreementSendsNoCode shows that without it no
        // code is sent.
        login.agreementCheck.performClick();
        login.phoneInput.setText(mobile);
        login.sendCodeButton.performClick();

        EditFormBindingBase code = (EditFormBindingBase) Robolectric.buildActivity(VerificationCodeActivity.class,
                Await.next(VerificationCodeActivity.class)).setup().get().getBinding();
        // The code is read from the backend, so the test never has to know how codes are made.
        code.inputField.setText(BackendServer.instance().lastCode(mobile));
        // In this binding, titleText is the control that submits the code.
        code.titleText.performClick();

        Await.next(GetRegTagActivity.class);
        // The saved token must be the one the backend issued to the user it created for this
        // number.
        assertEquals(BackendServer.instance().users.byMobile(mobile).token, AppStorage.ACCESS.getLoginInfo().getToken());
    }

    @Test
    public void emptyPhoneSendsNoCode() {
        SettingsBindingBase login = loginScreen();
        login.agreementCheck.performClick();
        login.sendCodeButton.performClick();
        // Idling runs any posted work, so a started screen would be recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void untickedAgreementSendsNoCode() {
        SettingsBindingBase login = loginScreen();
        login.phoneInput.setText("13800000403");
        login.sendCodeButton.performClick();

        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).peekNextStartedActivity());
        // A null lastCode proves no send request reached the backend.
        assertNull(BackendServer.instance().lastCode("13800000403"));
    }

    @Test
    public void wrongCodeDoesNotLogIn() {
        String mobile = "13800000404";
        String sent = BackendServer.instance().sendCode(mobile);
        Intent intent = new Intent(app, VerificationCodeActivity.class).putExtra("phone", mobile);
        VerificationCodeActivity screen = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        EditFormBindingBase code = (EditFormBindingBase) screen.getBinding();
        // Picks a code that cannot match: "111111" if the sent code is "000000", otherwise
        // "000000".
        code.inputField.setText(sent.equals("000000") ? "111111" : "000000");
        code.titleText.performClick();
        // Waiting for the reply keeps the asserts from passing merely because it has not arrived
        // yet.
        answered(screen);

        assertNull(AppStorage.ACCESS.getLoginInfo());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    // QQ sign-in of an account without a number goes on to binding one.
    @Test
    public void qqLoginOfNewAccountGoesToBindPhone() {
        // Prepares the sign-in result that the QQ button will receive.
        Tencent.supplySignIn("qq-openid-405", "qq-token");
        SettingsBindingBase login = loginScreen();
        login.agreementCheck.performClick();
        login.qqButton.performClick();

        Await.next(BindPhoneActivity.class);
        assertEquals(BackendServer.instance().users.byQq("qq-openid-405").token, AppStorage.ACCESS.getLoginInfo().getToken());
    }

    // A WeChat auth answer for an account with a number logs in to the main screen.
    @Test
    public void wechatLoginOpensMain() {
        // An existing user with a number is given the openid that this auth reply should resolve
        // to, so the login reaches MainActivity instead of binding.
        BackendServer.User user = BackendServer.instance().users.create("13800000406");
        user.wx_openid = "wx_code406";
        SendAuth.Resp resp = new SendAuth.Resp();
        // Only errCode, code and state are set on the response passed to onResp.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code406";
        resp.state = "wechat_to_whcat";

        // onResp is called directly with the prepared response.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);

        Await.next(MainActivity.class);
        assertEquals(user.token, AppStorage.ACCESS.getLoginInfo().getToken());
    }

    // After a third-party login, the number gets bound with its SMS code.
    @Test
    public void bindPhoneBindsTheNumber() throws Exception {
        // An empty number gives a logged-in user with no phone bound.
        BackendServer.User user = TestUsers.loggedIn("");
        String mobile = "13800000407";
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(mobile);
        screen.findViewById(R.id.tv_send_code).performClick();
        // Sending is asynchronous, so the test waits for the code before typing it.
        Await.until(() -> BackendServer.instance().lastCode(mobile) != null);
        ((EditText) screen.findViewById(R.id.et_password)).setText(BackendServer.instance().lastCode(mobile));
        screen.findViewById(R.id.tv_code).performClick();

        // The backend user's number changes only after the code is accepted.
        Await.until(() -> mobile.equals(user.mobile));
        // the reply saves the login and opens the next page: let it land here, not in the next test
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNotNull(AppStorage.ACCESS.getLoginInfo());
    }

    // Switching account logs out on the backend and drops the saved login.
    @Test
    public void switchAccountLogsOut() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000411");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.rl_switch_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation TipDialog is found under an empty tag; firstText is cancel and
        // thirdText confirm.
        TipDialog ask = (TipDialog) screen.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("取消", ask.getBinding().firstText.getText().toString());
        assertEquals("确定", ask.getBinding().thirdText.getText().toString());
        ask.getBinding().thirdText.performClick();

        Await.until(() -> AppStorage.ACCESS.getLoginInfo() == null);
        // The backend blanks the user's token on logout.
        assertEquals("", user.token);
    }

    // Cancelling the account from its notice screen, with the SMS code, ends its token.
    @Test
    public void cancelAccountEndsItsToken() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000412");
        // The token is kept because after cancellation it must no longer resolve to any user.
        String token = user.token;
        Robolectric.buildActivity(PrivacyAndSecurityActivity.class).setup().get().findViewById(R.id.ll_cancellatio).performClick();
        Robolectric.buildActivity(CancellationNoticeActivity.class, Await.next(CancellationNoticeActivity.class)).setup().get()
                .findViewById(R.id.btn_next).performClick();
        SafetyVerificationV2Activity screen = Robolectric.buildActivity(SafetyVerificationV2Activity.class,
                Await.next(SafetyVerificationV2Activity.class)).setup().get();
        screen.findViewById(R.id.tv_code).performClick();
        Await.until(() -> BackendServer.instance().lastCode(user.mobile) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(BackendServer.instance().lastCode(user.mobile));
        screen.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The final confirmation dialog's tv_sure performs the cancellation.
        screen.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.tv_sure).performClick();

        Await.until(() -> AppStorage.ACCESS.getLoginInfo() == null);
        assertNull(BackendServer.instance().users.byToken(token));
    }

    // An unbound QQ row binds the signed-in QQ account; tapping it again unbinds it.
    @Test
    public void bindAndUnbindQq() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000414");
        PrivacyAndSecurityActivity screen = Robolectric.buildActivity(PrivacyAndSecurityActivity.class).setup().get();
        TextView label = screen.findViewById(R.id.tv_bind_qq);
        // Waiting for the initial unbound label ensures the screen has loaded its status before
        // the tap.
        Await.until(() -> "未绑定".contentEquals(label.getText()));
        Tencent.supplySignIn("qq-openid-414", "qq-token");
        screen.findViewById(R.id.rl_bind_qq).performClick();
        Await.until(() -> "已绑定".contentEquals(label.getText()));
        assertEquals("qq-openid-414", user.qq_openid);

        screen.findViewById(R.id.rl_bind_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TipDialog) screen.getSupportFragmentManager().findFragmentByTag("")).getBinding().thirdText.performClick();

        Await.until(() -> "未绑定".contentEquals(label.getText()));
        assertEquals("", user.qq_openid);
    }

    // A forgotten password is reset with an SMS code; the new one logs in.
    @Test
    public void forgottenPasswordIsReset() {
        String mobile = "13800000409";
        BackendServer.User user = BackendServer.instance().users.create(mobile);
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_forget_phone)).setText(mobile);
        screen.findViewById(R.id.tv_forget_code).performClick();
        Await.until(() -> BackendServer.instance().lastCode(mobile) != null);
        ((EditText) screen.findViewById(R.id.et_forget_code)).setText(BackendServer.instance().lastCode(mobile));
        ((EditText) screen.findViewById(R.id.et_forget_password)).setText("newpass409");
        screen.findViewById(R.id.tv_reset).performClick();

        // Success is judged by the backend user's stored password.
        Await.until(() -> "newpass409".equals(user.password));
    }

    // The bound number changes with a code to the old number and one to the new.
    @Test
    public void changePhoneMovesTheAccountToTheNewNumber() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000413");
        String newMobile = "13800000513";
        // The "code" extra carries the old number that the first step verifies.
        Intent start = new Intent(app, ModifyPhoneActivity.class).putExtra("code", user.mobile);
        ModifyPhoneActivity first = Robolectric.buildActivity(ModifyPhoneActivity.class, start).setup().get();
        first.findViewById(R.id.tv_code_v2).performClick();
        Await.until(() -> BackendServer.instance().lastCode(user.mobile) != null);
        ((EditText) first.findViewById(R.id.tv_code)).setText(BackendServer.instance().lastCode(user.mobile));
        first.findViewById(R.id.btn_next).performClick();

        ModifyPhoneV2Activity second = Robolectric.buildActivity(ModifyPhoneV2Activity.class, Await.next(ModifyPhoneV2Activity.class)).setup().get();
        ((EditText) second.findViewById(R.id.tv_phone)).setText(newMobile);
        second.findViewById(R.id.tv_code_v2).performClick();
        Await.until(() -> BackendServer.instance().lastCode(newMobile) != null);
        String code = BackendServer.instance().lastCode(newMobile);
        // one wrong code first: it is refused, and the right one still goes through
        ((EditText) second.findViewById(R.id.tv_code)).setText((code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        // The code just typed differs only in its first digit: 123456 becomes 223456, and any code
        // not starting with 1 gets 1 in front.
        second.findViewById(R.id.btn_next).performClick();
        Await.settled();
        // After the refused code settles, the number is unchanged.
        assertEquals("13800000413", user.mobile);
        ((EditText) second.findViewById(R.id.tv_code)).setText(code);
        second.findViewById(R.id.btn_next).performClick();

        Await.until(() -> newMobile.equals(user.mobile));
    }

    // After the first login, the chosen sex and tags are saved and the main screen opens.
    @Test
    public void chosenSexAndTagsAreSaved() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000408");
        GetRegTagActivity screen = Robolectric.buildActivity(GetRegTagActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Waits for the tags reply before touching the grid.
        Await.until(() -> list.getAdapter().getItemCount() > 0);
        // Gives the main looper 100 ms so the rows bound after the data change exist before
        // position 1 is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Picks the second sex image; the test expects it to save sex id 2.
        screen.findViewById(R.id.iv_grid_two).performClick();
        // Toggles the tag at position 1, which the test expects to be saved as tag id 2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // textView is the button that GetRegTagActivity.init wires to submit.
        screen.findViewById(R.id.textView).performClick();

        Await.next(MainActivity.class);
        assertEquals(2, user.sex);
        assertEquals(Collections.singletonList(2), AccountEndpoints.chosenTags(user.uid));
    }
}
