package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoria.whchat.activities.main.YouthModeOpenActivity;
import com.belvoria.whchat.activities.mine.FeedbackActivity;
import com.belvoria.whchat.activities.mine.PersonalInformationActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.ProfileEndpoints;
import com.belvoria.whchat.bean.UserBean;

import app.ui.social.InputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Profile, settings and youth mode (issue 12): J2 nickname, J6 feedback, K1 youth mode on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private BackendServer.User user;

    @Before
    public void logIn() throws Exception {
        user = TestUsers.loggedIn("13800001201");
        ProfileEndpoints.clear();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean feedbackOf(String content) {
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
        assertTrue(feedbackOf("房间太卡了"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.content)).setText("   ");
        activity.findViewById(R.id.btn_send).performClick();
        idle(100);

        assertEquals("请填写意见", Toasts.latest());
        assertFalse(activity.isFinishing());
        assertTrue(ProfileEndpoints.FEEDBACK.isEmpty());
    }

    private YouthModeOpenActivity typeYouthPasswords(String first, String second) {
        YouthModeOpenActivity activity = Robolectric.buildActivity(YouthModeOpenActivity.class).setup().get();
        EditText digits = activity.findViewById(R.id.ed_one);
        digits.setText(first);
        idle(600);
        assertEquals("", digits.getText().toString());
        digits.setText(second);
        return activity;
    }

    @Test
    public void youthModeTurnsOnWithThePasswordTwice() {
        YouthModeOpenActivity activity = typeYouthPasswords("1234", "1234");

        Await.until(activity::isFinishing);
        assertEquals(102, shadowOf(activity).getResultCode());
        assertEquals(1, user.youth_model);
        assertEquals("1234", user.youth_pass);
    }

    @Test
    public void mismatchedYouthPasswordsAreRefused() {
        YouthModeOpenActivity activity = typeYouthPasswords("1234", "4321");
        idle(600);

        assertEquals("两次密码输入不一致", Toasts.latest());
        assertFalse(activity.isFinishing());
        assertEquals(0, user.youth_model);
    }

    private PersonalInformationActivity openNicknameDialog() {
        UserBean bean = new UserBean();
        bean.setNike_name(user.nick_name);
        bean.setHeader(user.head);
        bean.setBirth("1995-06-15");
        bean.setPerson_sign("");
        bean.setConstellation("");
        Intent intent = new Intent().putExtra("data", bean);
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class, intent).setup().get();
        activity.findViewById(R.id.rl_nike_name).performClick();
        idle(100);
        return activity;
    }

    private static View dialogView(PersonalInformationActivity activity) {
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
        assertEquals(before, user.nick_name);
        assertEquals(before, ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }
}
