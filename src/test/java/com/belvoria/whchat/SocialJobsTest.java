package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.activities.main.BlackListActivity;
import com.belvoria.whchat.activities.main.ReportActivity;
import com.belvoria.whchat.activities.mine.PersonalDetailsActivity;
import com.belvoria.whchat.activities.search.SearchActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.SocialEndpoints;
import com.belvoria.whchat.bean.User;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/** Social and search (issue 11): G5 block and unblock, G7 report, I1 search. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    private BackendServer.User me;
    private BackendServer.User other;

    @Before
    public void twoUsers() throws Exception {
        me = TestUsers.loggedIn("13800001101");
        other = BackendServer.instance().users.create("13800001102");
        other.nick_name = "星河听雨" + other.uid;
        SocialEndpoints.clear();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent nextActivity() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Await.until(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    private PersonalDetailsActivity openProfile() {
        Intent intent = new Intent().putExtra("id", other.uid);
        return Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
    }

    private static View profileMenu(PersonalDetailsActivity activity) {
        activity.findViewById(R.id.iv_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void blockFromTheirProfileAndSeeThemOnTheBlackList() {
        profileMenu(openProfile()).findViewById(R.id.tv_favorites).performClick();
        Await.until(() -> SocialEndpoints.blocked(me.uid, other.uid));

        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        Await.until(() -> rows.getAdapter().getItemCount() == 1);
    }

    private ReportActivity reportFromTheirProfile() {
        profileMenu(openProfile()).findViewById(R.id.tv_delete).performClick();
        Intent intent = nextActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        // header, six reasons, footer
        Await.until(() -> rows.getAdapter().getItemCount() > 2);
        return activity;
    }

    @Test
    public void reportAUserWithAReason() {
        ReportActivity activity = reportFromTheirProfile();
        RecyclerView rows = activity.findViewById(R.id.rv_list);

        BaseQuickAdapter<?, ?> reasons = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // the third reason, as a tap on its row delivers it
        reasons.getOnItemClickListener().onItemClick(reasons, rows, 2);
        ((EditText) reasons.getFooterLayout().findViewById(R.id.et_content)).setText("骚扰私信");
        reasons.getFooterLayout().findViewById(R.id.tv_submit).performClick();

        Await.until(activity::isFinishing);
        Object[] report = SocialEndpoints.REPORTS.get(0);
        assertEquals(me.uid, report[0]);
        assertEquals(3, report[1]);
        assertEquals("骚扰私信", report[2]);
        assertEquals(1, report[3]);
        assertEquals(other.uid, report[4]);
    }

    @Test
    public void reportWithoutAReasonIsRefused() {
        ReportActivity activity = reportFromTheirProfile();

        BaseQuickAdapter<?, ?> reasons = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        reasons.getFooterLayout().findViewById(R.id.tv_submit).performClick();
        idle(300);

        assertEquals("请选择举报类型", Toasts.latest());
        assertFalse(activity.isFinishing());
        assertTrue(SocialEndpoints.REPORTS.isEmpty());
    }

    private SearchActivity search(String text) {
        Intent intent = new Intent().putExtra("type", 101);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        EditText field = activity.findViewById(R.id.ed_text);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void searchFindsAUserByNickname() {
        SearchActivity activity = search(other.nick_name);

        // the users' header, then the user found
        Await.until(() -> activity.getAdapter().getData().size() == 2);
        User found = (User) activity.getAdapter().getData().get(1);
        assertEquals(other.uid, found.getId());
    }

    @Test
    public void emptySearchIsRefused() {
        SearchActivity activity = search("   ");
        idle(300);

        assertEquals("搜索内容不能为空", Toasts.latest());
        assertTrue(activity.getAdapter().getData().isEmpty());
    }
}
