/*
 * Robolectric tests that drive the profile, settings, youth-mode and web screens as a freshly
 * logged-in user, then check both what the screens show and what the in-memory backend now holds.
 * Each test builds activities with Robolectric, clicks their views, and reads the intents they
 * start through Await.next, which it then uses to build the next screen. Toasts are checked
 * through Toasts.latest, and server state through the shared user record and
 * ProfileEndpoints.FEEDBACK. Helpers open the nickname dialog, type youth-mode passwords and walk
 * the youth-mode statement to its close screen, and the idle helper advances the main looper so
 * delayed UI steps run.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.WebActivity;
import com.belvoria.whchat.activities.main.BlackListActivity;
import com.belvoria.whchat.activities.main.ModifyPhoneActivity;
import com.belvoria.whchat.activities.main.PrivacyAndSecurityActivity;
import com.belvoria.whchat.activities.main.SettingActivity;
import com.belvoria.whchat.activities.main.YouthModeActivity;
import com.belvoria.whchat.activities.main.YouthModeOpenActivity;
import com.belvoria.whchat.activities.main.YouthModeOpenV2Activity;
import com.belvoria.whchat.activities.mine.AboutMlActivity;
import com.belvoria.whchat.activities.mine.FeedbackActivity;
import com.belvoria.whchat.activities.mine.PersonalInformationActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.DynamicEndpoints;
import com.belvoria.whchat.backend.ProfileEndpoints;
import com.belvoria.whchat.backend.SocialEndpoints;
import com.belvoria.whchat.backend.WalletEndpoints;
import com.belvoria.whchat.bean.MyDynamicHeader;
import com.belvoria.whchat.bean.LoginInfo;
import com.belvoria.whchat.bean.UserBean;
import com.belvoria.whchat.web.AndroidJavaScriptInterface;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import app.audio.AppStorage;
import app.http.ProtocolUrls;
import app.ui.social.InputDialog;
import app.ui.social.TipDialog;
import app.ui.social.YouthModeDialog;
import app.ui.social.YouthModeTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Profile, settings, youth mode and web pages: my tab, nickname, settings, privacy hub, about,
 * feedback, youth mode on, off and appeal, reminder, web page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Backend record of the logged-in account, replaced before every test; tests read and set its
     * fields directly (nick_name, youth_model, youth_pass) as the server's view of the user.
     */
    private BackendServer.User user;

    @Before
    public void logIn() throws Exception {
        user = TestUsers.loggedIn("13800001201");
        // Empties stored feedback so a row from an earlier test cannot satisfy feedbackOf or break
        // emptyFeedbackIsRefused's isEmpty check.
        ProfileEndpoints.clear();
    }

    @After
    public void logOut() {
        // replies still on their way land in this test, not in the next one's start (a request sent without
        // the login cleared below would come back as an expired login there)
        Await.settled();
        AppStorage.ACCESS.saveLoginInfo(null);
        // Both endpoint stores are cleared because myTabShowsMyNameAndCounts records a visit in
        // SocialEndpoints and the feedback tests write to ProfileEndpoints.
        ProfileEndpoints.clear();
        SocialEndpoints.clear();
    }



    /** Taps the link of a text view's spans whose text is linkText. */
    private static void tapLink(TextView view, String linkText) {
        // Throws ClassCastException if the view holds plain text with no spans, so use this only
        // on views whose text is built as spans.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Compares the exact text each ClickableSpan covers, brackets included as in "《用户协议》",
            // and clicks only the first match.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(linkText)) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no link " + linkText + " in " + text);
    }

    /**
     * setup() runs the activity through create, start and resume, so the returned MainActivity has
     * its views and fragments in place.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due in that window; for
        // example, idle(600) lets the password screen clear its field after the first entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean feedbackOf(String content) {
        // Locks the list while scanning it, because the backend may append rows while the test
        // reads; each row holds the uid at index 0 and the content at index 1.
        synchronized (ProfileEndpoints.FEEDBACK) {
            for (Object[] row : ProfileEndpoints.FEEDBACK) {
                if (row[0].equals(user.uid) && row[1].equals(content)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void feedbackIsSentAndThePageCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.content)).setText("  房间太卡了  ");
        activity.findViewById(R.id.btn_send).performClick();

        Await.until(activity::isFinishing);
        // The text was typed with spaces around it, so the match on the bare text shows the
        // content is trimmed before it is sent.
        assertTrue(feedbackOf("房间太卡了"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.content)).setText("   ");
        activity.findViewById(R.id.btn_send).performClick();
        // Gives the refusal toast time to post before it is read.
        idle(100);

        assertEquals("请填写意见", Toasts.latest());
        assertFalse(activity.isFinishing());
        assertTrue(ProfileEndpoints.FEEDBACK.isEmpty());
    }

    private YouthModeOpenActivity typeYouthPasswords(String first, String second) {
        YouthModeOpenActivity activity = Robolectric.buildActivity(YouthModeOpenActivity.class).setup().get();
        EditText digits = activity.findViewById(R.id.ed_one);
        digits.setText(first);
        // After the first entry the screen empties the field for the confirming entry; the empty
        // check confirms that step has been reached.
        idle(600);
        assertEquals("", digits.getText().toString());
        digits.setText(second);
        return activity;
    }

    @Test
    public void youthModeTurnsOnWithThePasswordTwice() {
        YouthModeOpenActivity activity = typeYouthPasswords("1234", "1234");

        Await.until(activity::isFinishing);
        // 102 is the result code that closeYouthModeFromItsSheet later feeds back to the statement
        // screen to stand for a successful turn-on.
        assertEquals(102, shadowOf(activity).getResultCode());
        assertEquals(1, user.youth_model);
        assertEquals("1234", user.youth_pass);
    }

    @Test
    public void mismatchedYouthPasswordsAreRefused() {
        YouthModeOpenActivity activity = typeYouthPasswords("1234", "4321");
        // Lets the mismatch check and its toast run before the assertions.
        idle(600);

        assertEquals("两次密码输入不一致", Toasts.latest());
        assertFalse(activity.isFinishing());
        assertEquals(0, user.youth_model);
    }

    private PersonalInformationActivity openNicknameDialog() {
        // The profile page takes its starting values from this UserBean in the "data" extra; the
        // fields are set to empty strings rather than left unset.
        UserBean bean = new UserBean();
        bean.setNike_name(user.nick_name);
        bean.setHeader(user.head);
        bean.setBirth(""); // a new account has no birthday
        bean.setPerson_sign("");
        bean.setConstellation("");
        Intent intent = new Intent().putExtra("data", bean);
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class, intent).setup().get();
        activity.findViewById(R.id.rl_nike_name).performClick();
        // Lets the InputDialog fragment attach and inflate its view before dialogView looks for
        // it.
        idle(100);
        return activity;
    }

    private static View dialogView(PersonalInformationActivity activity) {
        // Returns the root view of the first InputDialog attached to the activity, and fails the
        // test if there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InputDialog) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no nickname dialog");
    }

    @Test
    public void nicknameIsSavedFromTheProfilePage() {
        PersonalInformationActivity activity = openNicknameDialog();
        View dialog = dialogView(activity);

        ((EditText) dialog.findViewById(R.id.ed_text)).setText("新的昵称");
        dialog.findViewById(R.id.tv_sure).performClick();

        // The save reaches the backend and the page label asynchronously, so both are awaited
        // rather than asserted right away.
        Await.until(() -> "新的昵称".equals(user.nick_name));
        Await.until(() -> "新的昵称".equals(((TextView) activity.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void emptyNicknameIsRefused() {
        String before = user.nick_name;
        PersonalInformationActivity activity = openNicknameDialog();
        View dialog = dialogView(activity);

        ((EditText) dialog.findViewById(R.id.ed_text)).setText("  ");
        dialog.findViewById(R.id.tv_sure).performClick();
        idle(300);

        assertEquals("介绍不能为空", Toasts.latest());
        // A refused blank name leaves both the server record and the label on the page unchanged.
        assertEquals(before, user.nick_name);
        assertEquals(before, ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void myTabShowsMyNameAndCounts() throws Exception {
        // Adding the uid gives a name that is unique to this account.
        user.nick_name = "晚风" + user.uid;
        BackendServer.User visitor = BackendServer.instance().users.create("13800001202");
        // One visit by another account is expected to show as "1" in tv_see; no follow is
        // recorded, so tv_fans shows "0".
        SocialEndpoints.recordVisit(visitor.uid, user.uid);
        DynamicEndpoints.addTextPost(user.uid, "第一条动态");
        WalletEndpoints.wallet(user.uid).diamonds = 330;
        WalletEndpoints.wallet(visitor.uid).diamonds = 10;
        // The visitor gives the user a gift, which the about-me list is expected to show first as
        // 棒棒糖; the user's own diamond balance still reads 330 afterwards.
        WalletEndpoints.give(visitor, java.util.Collections.singletonList(user), 2, 1);
        MainActivity main = main();

        ((EasyNavigationBar) main.findViewById(R.id.bottomBar)).selectTab(3);
        View me = main.myFragment.getView();

        // The profile loads after the tab is selected, so the name is awaited; the later counts
        // are asserted once it has arrived.
        Await.until(() -> user.nick_name.equals(((TextView) me.findViewById(R.id.tv_nick)).getText().toString()));
        assertEquals("ID: " + user.uid, ((TextView) me.findViewById(R.id.tv_userid)).getText().toString());
        assertEquals("1", ((TextView) me.findViewById(R.id.tv_see)).getText().toString());
        assertEquals("0", ((TextView) me.findViewById(R.id.tv_fans)).getText().toString());
        assertEquals("330", ((TextView) me.findViewById(R.id.tv_diamonds)).getText().toString());
        // every count and its label, and both balances, have room in their rows
        me.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        me.layout(0, 0, 720, 1440);
        // A width above zero after layout shows each count, label and balance got space in its
        // row.
        for (int id : new int[]{R.id.tv_follow, R.id.tv_text_follow, R.id.tv_fans, R.id.tv_text_fans, R.id.tv_see, R.id.tv_text_see, R.id.tv_jindou, R.id.tv_diamonds}) {
            assertTrue(me.findViewById(id).getWidth() > 0);
        }
        // The first tab title carries the post count, here one post.
        assertEquals("动态 1", main.myFragment.titles[0]);
        assertEquals("第一条动态", ((MyDynamicHeader) main.myFragment.myDynamicFragment.items.get(0)).getContent());
        assertEquals("棒棒糖", main.myFragment.aboutMeFragment.getAdapter().getData().get(0).getGift_name());
    }

    @Test
    public void settingsFromTheDrawerShowStatusAndOpenTheirPages() {
        main().findViewById(R.id.ll_setting).performClick();
        // The drawer click only records a started intent, so the settings screen is built from
        // that intent in order to be driven.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, Await.next(SettingActivity.class)).setup().get();

        assertEquals("未认证", ((TextView) settings.findViewById(R.id.tv_verified)).getText().toString());
        settings.findViewById(R.id.rl_news).performClick();
        Intent system = Await.next();
        // The notification row opens the system notification settings for this app's own package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", system.getAction());
        assertEquals(settings.getPackageName(), system.getStringExtra("android.provider.extra.APP_PACKAGE"));
        settings.findViewById(R.id.rl_young).performClick();
        Await.next(YouthModeActivity.class);
    }

    @Test
    public void privacyHubShowsMyPhoneAndOpensItsPages() {
        main().findViewById(R.id.ll_privacy_and_security).performClick();
        PrivacyAndSecurityActivity hub = Robolectric.buildActivity(PrivacyAndSecurityActivity.class,
                Await.next(PrivacyAndSecurityActivity.class)).setup().get();
        Await.until(() -> user.mobile.equals(((TextView) hub.findViewById(R.id.tv_phone)).getText().toString()));

        hub.findViewById(R.id.rl_black).performClick();
        Await.next(BlackListActivity.class);
        hub.findViewById(R.id.rl_phone).performClick();
        idle(100);
        ((TipDialog) hub.getSupportFragmentManager().findFragmentByTag("")).getBinding().thirdText.performClick();
        // The current number is passed to the phone-change screen in the "code" extra.
        assertEquals(user.mobile, Await.next(ModifyPhoneActivity.class).getStringExtra("code"));
    }

    @Test
    public void aboutPageOpensFeedbackHelpAndAgreements() {
        main().findViewById(R.id.ll_about).performClick();
        AboutMlActivity about = Robolectric.buildActivity(AboutMlActivity.class, Await.next(AboutMlActivity.class)).setup().get();
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

        about.findViewById(R.id.rl_feed_back).performClick();
        Await.next(FeedbackActivity.class);
        about.findViewById(R.id.rl_help).performClick();
        // The help row and the two agreement links each open WebActivity with the URL from
        // getProtocolUrl, for ids 27, 13 and 14 in that order.
        assertEquals(ProtocolUrls.INSTANCE.getProtocolUrl(27), Await.next(WebActivity.class).getStringExtra("urls"));
        TextView links = about.findViewById(R.id.tv_protocol);
        tapLink(links, "《用户协议》");
        assertEquals(ProtocolUrls.INSTANCE.getProtocolUrl(13), Await.next(WebActivity.class).getStringExtra("urls"));
        tapLink(links, "《隐私政策》");
        assertEquals(ProtocolUrls.INSTANCE.getProtocolUrl(14), Await.next(WebActivity.class).getStringExtra("urls"));
    }

    @Test
    public void webPageLoadsItsUrlWithTheAndroidObject() {
        String url = ProtocolUrls.INSTANCE.getProtocolUrl(13);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("urls", url)).setup().get();

        WebView page = web.mAgentWeb.getWebView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Pages reach the app through the JavaScript object registered under the name "android".
        assertTrue(shadowOf(page).getJavascriptInterface("android") instanceof AndroidJavaScriptInterface);
        // Protocol URLs point at the local BackendServer, so web pages load from the test server.
        assertTrue(url.startsWith(BackendServer.instance().getBaseUrl()));
    }

    /**
     * The statement screen created by closeYouthModeFromItsSheet, kept so
     * youthModeTurnsOffWithItsPassword can check that it closes; only that helper sets it.
     */
    private YouthModeActivity youthStatement;

    private YouthModeOpenV2Activity closeYouthModeFromItsSheet() {
        // Starts the account in youth mode, with 2468 as the password the close screen checks.
        user.youth_model = 1;
        user.youth_pass = "2468";
        // verified already: the statement's button goes straight to the password screen
        LoginInfo info = AppStorage.ACCESS.getLoginInfo();
        info.setId_card("110101199003071234");
        AppStorage.ACCESS.saveLoginInfo(info);
        YouthModeActivity youth = Robolectric.buildActivity(YouthModeActivity.class).setup().get();
        youthStatement = youth;
        youth.findViewById(R.id.btn_open).performClick();
        // Robolectric starts no activity, so the open screen's success result (code 102) is
        // delivered by hand; the statement then shows its YouthModeDialog under the empty tag.
        shadowOf(youth).receiveResult(Await.next(YouthModeOpenActivity.class), 102, null);
        idle(100);
        YouthModeDialog sheet = (YouthModeDialog) youth.getSupportFragmentManager().findFragmentByTag("");
        // The sheet's close button starts YouthModeOpenV2Activity, which is built from the
        // recorded intent.
        sheet.getView().findViewById(R.id.btn_close_young).performClick();
        return Robolectric.buildActivity(YouthModeOpenV2Activity.class, Await.next(YouthModeOpenV2Activity.class)).setup().get();
    }

    @Test
    public void youthModeTurnsOffWithItsPassword() {
        YouthModeOpenV2Activity close = closeYouthModeFromItsSheet();

        ((EditText) close.findViewById(R.id.ed_one)).setText("2468");

        Await.until(close::isFinishing);
        // The server-side flag drops to 0 only after the right password.
        assertEquals(0, user.youth_model);
        // the blocking sheet and its screen close with it
        Await.until(() -> youthStatement.isFinishing() && youthStatement.getSupportFragmentManager().findFragmentByTag("") == null);
    }

    @Test
    public void wrongPasswordLeavesYouthModeOnAndAppealOpensServiceChat() {
        YouthModeOpenV2Activity close = closeYouthModeFromItsSheet();
        EditText digits = close.findViewById(R.id.ed_one);

        digits.setText("1357");
        // A wrong password empties the field; waiting for that ensures the check has run before
        // the toast is read.
        Await.until(() -> digits.getText().length() == 0);
        assertEquals("密码错误", Toasts.latest());
        assertFalse(close.isFinishing());
        assertEquals(1, user.youth_model);

        // The appeal link opens a chat with the IM account of uid 1, as the customer-service row
        // in the drawer does.
        tapLink(close.findViewById(R.id.tv_close_desc), "点击申诉");
        assertEquals(BackendServer.Users.YX_USER_PREFIX + 1,
                Await.next(P2PMessageActivity.class).getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void youthModeReminderAtStartLeadsToYouthMode() {
        MainActivity main = main();
        // Lets the reminder posted at start-up attach under the "youth_mode_tip" tag.
        idle(100);

        YouthModeTipDialog tip = (YouthModeTipDialog) main.getSupportFragmentManager().findFragmentByTag("youth_mode_tip");
        tip.getView().findViewById(R.id.tv_young).performClick();
        Await.next(YouthModeActivity.class);
        idle(100);
        // The reminder dismisses itself once it has sent the user to youth mode.
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("youth_mode_tip"));
    }
}
