package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.dynamic.DynamicActivity;
import com.belvoria.whchat.activities.main.MyNoticeActivity;
import com.belvoria.whchat.activities.dynamic.DynamicDetailsActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.DynamicEndpoints;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.dynamic.fragment.RecommendFragment;

/** Issue 10: the dynamics (posts) jobs, from the discover and me tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DynamicsJobsTest {

    /** The discover tab's feed page once its first rows have arrived. */
    private static RecommendFragment discoverFeed(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.bottomBar)).selectTab(1);
        RecommendFragment feed = (RecommendFragment) main.searchFragment.fragments.get(0);
        Await.until(() -> feed.getView() != null && feed.getAdapter().getData().size() >= rows);
        RecyclerView list = feed.requireView().findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1440);
        return feed;
    }

    private static View row(RecommendFragment feed, int position) {
        RecyclerView list = feed.requireView().findViewById(R.id.rv_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void discoverTabShowsPostsNewestFirst() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001001");
        BackendServer.User other = BackendServer.instance().users.create("13800001002");
        DynamicEndpoints.addTextPost(other.uid, "first post");
        DynamicEndpoints.addTextPost(other.uid, "second post");

        RecommendFragment feed = discoverFeed(2);

        assertEquals("second post", feed.getAdapter().getData().get(0).getContent());
        assertEquals("first post", feed.getAdapter().getData().get(1).getContent());
    }

    @Test
    public void secondLikeUndoesTheFirst() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001003");
        BackendServer.User other = BackendServer.instance().users.create("13800001004");
        int post = DynamicEndpoints.addTextPost(other.uid, "like me");
        RecommendFragment feed = discoverFeed(1);
        View like = row(feed, 0).findViewById(R.id.command_btn);

        like.performClick();
        Await.until(() -> "1".equals(((TextView) like.findViewById(R.id.command_text)).getText().toString()));
        assertTrue(DynamicEndpoints.liked(post, me.uid));

        like.performClick();
        Await.until(() -> "0".equals(((TextView) like.findViewById(R.id.command_text)).getText().toString()));
        assertFalse(DynamicEndpoints.liked(post, me.uid));
    }

    /** The composer as the me tab's post button opens it, on its text tab. */
    private static DynamicActivity composerTextTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.bottomBar)).selectTab(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_dynamic).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicActivity.class.getName(), intent.getComponent().getClassName());
        DynamicActivity composer = Robolectric.buildActivity(DynamicActivity.class, intent).setup().get();
        composer.findViewById(R.id.tv_tab_text).performClick();
        return composer;
    }

    @Test
    public void textPostIsPublished() throws Exception {
        TestUsers.loggedIn("13800001005");
        DynamicActivity composer = composerTextTab();
        int before = DynamicEndpoints.postCount();

        ((EditText) composer.findViewById(R.id.ed_text)).setText("  hello city  ");
        composer.findViewById(R.id.tv_send).performClick();

        Await.until(composer::isFinishing);
        assertEquals(before + 1, DynamicEndpoints.postCount());
        assertEquals("hello city", DynamicEndpoints.content(before + 1));
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        TestUsers.loggedIn("13800001006");
        DynamicActivity composer = composerTextTab();
        int before = DynamicEndpoints.postCount();

        ((EditText) composer.findViewById(R.id.ed_text)).setText("   ");
        composer.findViewById(R.id.tv_send).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // ToastUtils shows its text in a view of its own
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("发布内容不能为空", toast.getText().toString());
        assertFalse(composer.isFinishing());
        assertEquals(before, DynamicEndpoints.postCount());
    }

    @Test
    public void openedPostTakesAComment() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001007");
        BackendServer.User other = BackendServer.instance().users.create("13800001008");
        int post = DynamicEndpoints.addTextPost(other.uid, "talk to me");
        RecommendFragment feed = discoverFeed(1);

        row(feed, 0).findViewById(R.id.panel).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), intent.getComponent().getClassName());
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        Await.until(() -> details.getTabTitleView() != null);
        assertTrue(DynamicEndpoints.viewed(me.uid).contains(post));

        details.binding.searchInput.setText("nice");
        details.binding.pageTitle.performClick();

        Await.until(() -> !DynamicEndpoints.comments(post).isEmpty());
        assertEquals(Collections.singletonList("nice"), DynamicEndpoints.comments(post));
    }

    /** F8 has no caller in the app: its screen is started as an intent would. */
    @Test
    public void myRecordsListLikedPosts() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001009");
        BackendServer.User other = BackendServer.instance().users.create("13800001010");
        int post = DynamicEndpoints.addTextPost(other.uid, "liked by me");
        DynamicEndpoints.addTextPost(other.uid, "not liked");
        DynamicEndpoints.like(post, me.uid);
        MyNoticeActivity records = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();

        records.binding.viewPager.setCurrentItem(1, false);
        RecommendFragment liked = records.myNoticeV2Fragment;
        Await.until(() -> liked.getView() != null && !liked.getAdapter().getData().isEmpty());

        assertEquals(1, liked.getAdapter().getData().size());
        assertEquals("liked by me", liked.getAdapter().getData().get(0).getContent());
    }
}
