/*
 * Exercises the posts features end to end. Each test logs a user in through TestUsers, and seeds
 * posts, likes, views, follows and comments straight into the backend through DynamicEndpoints and
 * SocialEndpoints. It then drives the real screens and checks both what they show and what the
 * backend now holds. Helpers reach each screen the way a user would: discoverFeed and discoverPage
 * open the discover tab, composer opens the post editor from the me tab, and myRecords uses the
 * drawer's records row. Robolectric only records the activities the app starts, so each hop reads
 * the recorded intent and builds the next activity from it. Network replies arrive on OkHttp
 * threads, so waits go through Await.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.dynamic.DynamicActivity;
import com.belvoria.whchat.activities.dynamic.DynamicSendActivity;
import com.belvoria.whchat.activities.main.MyNoticeActivity;
import com.belvoria.whchat.activities.main.MyRecordActivity;
import com.belvoria.whchat.activities.mine.PhotoViewActivity;
import com.belvoria.whchat.activities.dynamic.DynamicDetailsActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.DynamicEndpoints;
import com.belvoria.whchat.backend.SocialEndpoints;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.audio.AppStorage;

import app.dynamic.fragment.AudioRecordFragment;
import app.dynamic.fragment.RecommendFragment;
import app.dynamic.fragment.SelectedFragment;
import app.popup.MyNoticeCommentFragment;
import app.popup.MyNoticeFabulousFragment;
import app.audio.AudioPlayer;
import app.ui.social.TipDialog;

/** The dynamics (posts) jobs, from the discover and me tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DynamicsJobsTest {

    /** Replies still on their way land in this test, not in the next one's start; no login is left for the next class. */
    @After
    public void logOut() {
        Await.settled();
        AppStorage.ACCESS.saveLoginInfo(null);
    }

    /** The discover tab's feed page once its first rows have arrived. */
    private static RecommendFragment discoverFeed(int rows) {
        // A new MainActivity is built on every call, so a second call reloads the feed from the
        // backend. followedAuthorStaysFollowedAfterARefresh relies on that.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.bottomBar)).selectTab(1);
        // Index 0 of the discover tab's pages is cast to the feed page; discoverPage reaches the
        // other indexes.
        RecommendFragment feed = (RecommendFragment) main.searchFragment.fragments.get(0);
        // The wait is for at least rows items, not exactly that many.
        Await.until(() -> feed.getView() != null && feed.getAdapter().getData().size() >= rows);
        RecyclerView list = feed.requireView().findViewById(R.id.rv_list);
        // findViewHolderForAdapterPosition returns null for rows that were never laid out, so the
        // list is measured and laid out at phone size before any row is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1440);
        return feed;
    }

    /**
     * This works only after discoverFeed's layout pass, and only for positions that fit in its
     * 1440 px.
     */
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

        // The post added second comes first, so the feed is ordered newest first.
        assertEquals("second post", feed.getAdapter().getData().get(0).getContent());
        assertEquals("first post", feed.getAdapter().getData().get(1).getContent());
        // a text post's row has no picture to show or to tap
        assertEquals(View.GONE, row(feed, 0).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void secondLikeUndoesTheFirst() throws Exception {
        // The login matters even though the variable is unused, because the like is recorded for
        // this uid and checked below.
        BackendServer.User me = TestUsers.loggedIn("13800001003");
        BackendServer.User other = BackendServer.instance().users.create("13800001004");
        int post = DynamicEndpoints.addTextPost(other.uid, "like me");
        RecommendFragment feed = discoverFeed(1);
        View like = row(feed, 0).findViewById(R.id.command_btn);

        like.performClick();
        // The count shown inside the like button goes from 0 to 1. The backend check follows only
        // after the screen has caught up, so the reply has arrived.
        Await.until(() -> "1".equals(((TextView) like.findViewById(R.id.btn_like)).getText().toString()));
        assertTrue(DynamicEndpoints.liked(post, me.uid));

        // The same view is tapped again; the count falling back to 0 and the backend no longer
        // holding the like show that a second like toggles the first off.
        like.performClick();
        Await.until(() -> "0".equals(((TextView) like.findViewById(R.id.btn_like)).getText().toString()));
        assertFalse(DynamicEndpoints.liked(post, me.uid));
    }

    /** A voice post in the feed plays its own clip. */
    @Test
    public void feedVoicePostPlaysItsClip() throws Exception {
        TestUsers.loggedIn("13800001022");
        String clip = "http://127.0.0.1:1/hello.m4a";
        DynamicEndpoints.addPost(BackendServer.instance().users.create("13800001023").uid, 2, "hear me", clip);
        // The provider answers for any source with a 5000 ms duration and no preparation delay, so
        // the clip is never fetched.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));

        row(discoverFeed(1), 0).findViewById(R.id.btn_play).performClick();

        // The shared player's data source must be this post's clip URL, not merely any clip.
        assertEquals(DataSource.toDataSource(clip), shadowOf(AudioPlayer.Playback.getPlayer()).getDataSource());
    }

    @Test
    public void followedAuthorStaysFollowedAfterARefresh() throws Exception {
        TestUsers.loggedIn("13800001024");
        BackendServer.User other = BackendServer.instance().users.create("13800001025");
        DynamicEndpoints.addTextPost(other.uid, "follow me");
        RecommendFragment feed = discoverFeed(1);
        // The label is read before the follow, so the later assertion shows a change rather than a
        // fixed text.
        assertEquals("+ 关注", ((TextView) row(feed, 0).findViewById(R.id.btn_greet)).getText().toString());

        row(feed, 0).findViewById(R.id.iv_follow_ws).performClick();
        // The tap only flips is_follow in the adapter's data once the reply lands.
        Await.until(() -> feed.getAdapter().getData().get(0).is_follow() == 1);

        // A fresh activity reloads the row from the backend, so the changed label shows the follow
        // was stored there, not only on the row that was tapped.
        assertEquals("打招呼", ((TextView) row(discoverFeed(1), 0).findViewById(R.id.btn_greet)).getText().toString());
    }

    /** Pictures wait while the feed is dragged and load again once it comes to rest. */
    @Test
    public void feedPicturesLoadAgainOnceADragComesToRest() throws Exception {
        TestUsers.loggedIn("13800001026");
        DynamicEndpoints.addTextPost(BackendServer.instance().users.create("13800001027").uid, "drag me");
        RecommendFragment feed = discoverFeed(1);
        RecyclerView list = feed.requireView().findViewById(R.id.rv_list);
        // Moving three slops guarantees the list passes the touch slop and starts a drag. For
        // example, with a 16 px slop the finger goes from y 600 to 552.
        int slop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
        // All three events share t as their down time, so the list reads them as one gesture.
        long t = android.os.SystemClock.uptimeMillis();

        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 600 - 3 * slop, 0));
        assertTrue(com.bumptech.glide.Glide.with(feed.requireContext()).isPaused());
        // The finger lifts 950 ms after the last move at the same point, so the lift carries no
        // fling and the list comes straight to rest.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 300, 600 - 3 * slop, 0));
        assertFalse(com.bumptech.glide.Glide.with(feed.requireContext()).isPaused());
    }

    /** Two of my posts deleted one after the other, before the first reply is in, both leave the feed. */
    @Test
    public void twoPostsDeletedInARowBothLeaveTheFeed() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001028");
        int first = DynamicEndpoints.addTextPost(me.uid, "first");
        int second = DynamicEndpoints.addTextPost(me.uid, "second");
        RecommendFragment feed = discoverFeed(2);

        // There is no wait between the two deletes, so the second goes out while the first is
        // still pending and the rows have not moved yet. Each menu is the latest popup window
        // shown, found through the shadow application.
        for (int position = 0; position < 2; position++) {
            row(feed, position).findViewById(R.id.iv_more).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.tv_delete).performClick();
        }

        // The wait ends only when no post by this user is left in the adapter, so both replies
        // have been applied to the list.
        Await.until(() -> feed.getAdapter().getData().stream().noneMatch(post -> post.getUid() == me.uid));
        // A null content means the backend no longer holds the post.
        assertEquals(null, DynamicEndpoints.content(first));
        assertEquals(null, DynamicEndpoints.content(second));
    }

    /** The composer as the me tab's post button opens it, on its text tab. */
    private static DynamicActivity composerTextTab() {
        DynamicActivity composer = composer();
        composer.findViewById(R.id.tv_tab_text).performClick();
        return composer;
    }

    /** The composer as the me tab's post button opens it. */
    private static DynamicActivity composer() {
        // Index 3 is the me tab. The looper is idled so its page view exists before the post
        // button is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.bottomBar)).selectTab(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_dynamic).performClick();
        // The tap starts the composer at once, so the recorded intent is read without waiting.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DynamicActivity.class, intent).setup().get();
    }

    @Test
    public void textPostIsPublished() throws Exception {
        TestUsers.loggedIn("13800001005");
        DynamicActivity composer = composerTextTab();
        // The count is taken only after the composer is open, so the comparison below counts just
        // the send.
        int before = DynamicEndpoints.postCount();

        ((EditText) composer.findViewById(R.id.ed_text)).setText("  hello city  ");
        composer.findViewById(R.id.tv_send).performClick();

        // The composer finishes itself once the publish reply arrives, so finishing is the point
        // at which the backend is checked.
        Await.until(composer::isFinishing);
        assertEquals(before + 1, DynamicEndpoints.postCount());
        // The text was entered with spaces on both sides, so the stored "hello city" shows the
        // content is trimmed before it is sent.
        assertEquals("hello city", DynamicEndpoints.content(DynamicEndpoints.newestPost()));
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        TestUsers.loggedIn("13800001006");
        DynamicActivity composer = composerTextTab();
        int before = DynamicEndpoints.postCount();

        ((EditText) composer.findViewById(R.id.ed_text)).setText("   ");
        composer.findViewById(R.id.tv_send).performClick();
        // The refusal is shown as a toast posted to the main looper, so it is idled before the
        // toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // ToastUtils shows its text in a view of its own
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("发布内容不能为空", toast.getText().toString());
        assertFalse(composer.isFinishing());
        // The unchanged count shows that nothing reached the backend.
        assertEquals(before, DynamicEndpoints.postCount());
    }

    @Test
    public void openedPostTakesAComment() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001007");
        BackendServer.User other = BackendServer.instance().users.create("13800001008");
        int post = DynamicEndpoints.addTextPost(other.uid, "talk to me");
        RecommendFragment feed = discoverFeed(1);

        // The tap on the row's panel opens the post, and only the started intent is recorded.
        row(feed, 0).findViewById(R.id.panel).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), intent.getComponent().getClassName());
        DynamicDetailsActivity details = Robolectric.buildActivity(DynamicDetailsActivity.class, intent).setup().get();
        // A non-null tab title view is the sign that the details screen has loaded. By then the
        // view it reports has reached the backend, so the check below is meaningful.
        Await.until(() -> details.getTabTitleView() != null);
        assertTrue(DynamicEndpoints.viewed(me.uid).contains(post));

        // On this screen, the field bound as searchInput holds the comment and the view bound as
        // pageTitle sends it.
        details.binding.searchInput.setText("nice");
        details.binding.pageTitle.performClick();

        Await.until(() -> !DynamicEndpoints.comments(post).isEmpty());
        assertEquals(Collections.singletonList("nice"), DynamicEndpoints.comments(post));
    }

    /** The drawer's 我的记录 row opens my records. */
    private static MyNoticeActivity myRecords() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer row is clicked without opening the drawer; performClick does not need it on
        // screen.
        main.findViewById(R.id.ll_my_record).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyNoticeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyNoticeActivity.class, intent).setup().get();
    }

    @Test
    public void myRecordsListLikedPosts() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001009");
        BackendServer.User other = BackendServer.instance().users.create("13800001010");
        int post = DynamicEndpoints.addTextPost(other.uid, "liked by me");
        DynamicEndpoints.addTextPost(other.uid, "not liked");
        // The like is seeded straight into the backend, so only the records screen's loading is
        // under test.
        DynamicEndpoints.like(post, me.uid);
        MyNoticeActivity records = myRecords();

        // Page 1 is the liked list that myNoticeV2Fragment backs, and false skips the smooth
        // scroll.
        records.binding.viewPager.setCurrentItem(1, false);
        RecommendFragment liked = records.myNoticeV2Fragment;
        Await.until(() -> liked.getView() != null && !liked.getAdapter().getData().isEmpty());

        // Exactly one item, although two posts exist, shows the list is filtered to posts this
        // user liked.
        assertEquals(1, liked.getAdapter().getData().size());
        assertEquals("liked by me", liked.getAdapter().getData().get(0).getContent());
    }

    /** The view under root that shows the text. */
    private static View withText(View root, String text) {
        // contentEquals compares the text's characters, so styled text still matches. The search
        // is depth first and returns the first match in child order, or null. Callers tap the
        // result directly, so a missing title fails with a NullPointerException.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The discover tab's page at position, reached by a tap on its title, once loaded holds (the clock runs for its load). */
    @SuppressWarnings("unchecked")
    private static <T extends androidx.fragment.app.Fragment> T discoverPage(String title, int position, java.util.function.Predicate<T> loaded) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.bottomBar)).selectTab(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // position must be the index in searchFragment.fragments of the page this title opens; the
        // callers pair 1 with one title and 2 with the other.
        withText(main.searchFragment.requireView(), title).performClick();
        T page = (T) main.searchFragment.fragments.get(position);
        // Each poll moves the clock 100 ms, because the pager's change of page is timed and plain
        // idling would never finish it.
        Await.until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return page.isResumed();
        });
        // The pager's scroll may detach a page in the moment it opens, and the refresh layout then
        // drops the page's first refresh; a user pulls such a blank page down.
        SmartRefreshLayout list = page.requireView().findViewById(R.id.srl);
        // The refresh is pulled only when the layout is idle and the page is still empty, so a
        // load that is running or already done is not started twice.
        if (list.getState() == RefreshState.None && !loaded.test(page)) {
            list.autoRefresh();
        }
        Await.until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return loaded.test(page);
        });
        return page;
    }

    @Test
    public void selectedTabShowsVideoPostsAndOpensOne() throws Exception {
        TestUsers.loggedIn("13800001011");
        BackendServer.User other = BackendServer.instance().users.create("13800001012");
        DynamicEndpoints.addTextPost(other.uid, "only words");
        // One text post and one video post are seeded, so the page has a post to leave out.
        int video = DynamicEndpoints.addPost(other.uid, 4, "my clip", "http://127.0.0.1:1/clip.mp4");
        SelectedFragment selected = discoverPage("精选", 1, page -> !page.getAdapter().getData().isEmpty());
        // Every row must carry a video link, so the text post has been left out.
        for (com.belvoria.whchat.bean.Selected row : selected.getAdapter().getData()) {
            assertFalse(row.getVideo().isEmpty());
        }
        RecyclerView grid = selected.requireView().findViewById(R.id.rv_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1440);
        // Only the video post can appear, so position 0 must be it.
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("my clip", ((TextView) cell.findViewById(R.id.tv_dynamic_content)).getText().toString());

        cell.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen is told which post to show through the "id" extra.
        assertEquals(video, intent.getIntExtra("id", 0));
    }

    @Test
    public void followTabShowsOnlyThePostsOfThoseIFollow() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001031");
        BackendServer.User followed = BackendServer.instance().users.create("13800001032");
        BackendServer.User stranger = BackendServer.instance().users.create("13800001033");
        // The follow and both posts are seeded straight into the backend, and only one author is
        // followed.
        SocialEndpoints.follow(me.uid, followed.uid);
        DynamicEndpoints.addTextPost(followed.uid, "from a friend");
        DynamicEndpoints.addTextPost(stranger.uid, "from a stranger");
        RecommendFragment follows = discoverPage("关注", 2, page -> !page.getAdapter().getData().isEmpty());

        assertEquals(1, follows.getAdapter().getData().size());
        assertEquals("from a friend", follows.getAdapter().getData().get(0).getContent());
    }

    /** The list laid out at phone size, and its row at the position. */
    private static View laidOutRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition needs a laid-out list, so the list is measured at 720
        // by 1440 px here, the same phone size as discoverFeed.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1440);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A push about my dynamics opens the main screen with the "dy" link. */
    @Test
    public void dynamicsPushShowsCommentsAndLikesOnMyPosts() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001013");
        BackendServer.User other = BackendServer.instance().users.create("13800001014");
        int post = DynamicEndpoints.addTextPost(me.uid, "my news");
        DynamicEndpoints.comment(post, other.uid, "great news");
        DynamicEndpoints.like(post, other.uid);

        // The main screen reads the ACTION_VIEW intent with the "dy" link while it is set up and
        // starts the records screen, which is picked up from the recorded starts below.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("dy"))).setup();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyRecordActivity.class.getName(), intent.getComponent().getClassName());
        MyRecordActivity notices = Robolectric.buildActivity(MyRecordActivity.class, intent).setup().get();

        MyNoticeCommentFragment comments = notices.getMyRecordV1Fragment();
        // The comments page loads asynchronously, so the wait covers both an adapter not yet
        // attached and one still empty.
        Await.until(() -> comments.getAdapter() != null && !comments.getAdapter().getData().isEmpty());
        assertEquals("great news", comments.getAdapter().getData().get(0).getContent());
        // Tapping a comment row opens the commented post, and the id extra checked below carries
        // that post.
        laidOutRow(comments.getBinding().list, 0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getIntExtra("id", 0));

        // The likes page is reached by tapping its title in the tab strip, the way a user would
        // switch.
        withText(notices.getWindow().getDecorView(), "被赞").performClick();
        MyNoticeFabulousFragment likes = notices.getMyRecordV2Fragment();
        // The clock is moved on each poll, because the switch to this page is animated before its
        // load starts.
        Await.until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return likes.getFabulousAdapter() != null && !likes.getFabulousAdapter().getData().isEmpty();
        });
        // The row names the user who liked the post and the post that was liked.
        assertEquals(other.uid, likes.getFabulousAdapter().getData().get(0).getUid());
        assertEquals(post, likes.getFabulousAdapter().getData().get(0).getId());
    }

    /** My record opened on its second tab (type 1) marks that tab in its indicator. */
    @Test
    public void recordOpenedOnItsSecondTabMarksThatTab() throws Exception {
        TestUsers.loggedIn("13800001039");
        // The "type" extra of 1 opens the screen on page 1.
        MyRecordActivity notices = Robolectric.buildActivity(MyRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRecordActivity.class).putExtra("type", 1)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator tabs =
                (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) notices.getBinding().indicator.getNavigator();
        assertEquals(1, notices.getBinding().viewPager.getCurrentItem());
        // The title at index 1 must carry the selected colour, so the indicator follows the page
        // chosen by the extra and not only the pager.
        assertEquals(android.graphics.Color.parseColor("#29CCB1"), ((TextView) tabs.getPagerTitleView(1)).getCurrentTextColor());
    }

    /**
     * Picks one file in the composer's gallery, goes on, captions it and sends; returns the id of
     * the post the backend stored.
     */
    private static int postFromGallery(String name, String mimeType, byte[] bytes, String caption) throws Exception {
        DynamicActivity composer = composer();
        // the main screen loads the settings (with the upload folder) as it opens
        Await.until(() -> AppStorage.ACCESS.getConfig() != null);
        // The first cell of the photo grid opens the gallery.
        laidOutRow(composer.photoFragment.requireView().findViewById(R.id.rv_photo), 0).performClick();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());

        // the gallery hands back the file
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setFileName(name);
        media.setMimeType(mimeType);
        // Calling the selector's static result listener stands for the gallery returning. That
        // listener is in place only after the tap above opened the gallery, so this step must come
        // after it.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Going on starts the send screen. The caption is typed there, and the send tap publishes.
        composer.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicSendActivity.class.getName(), next.getComponent().getClassName());
        DynamicSendActivity send = Robolectric.buildActivity(DynamicSendActivity.class, next).setup().get();
        ((EditText) send.findViewById(R.id.ed_text)).setText(caption);
        send.findViewById(R.id.tv_send).performClick();

        Await.until(send::isFinishing);
        // newestPost is read only after the send screen finishes, so it is this post.
        return DynamicEndpoints.newestPost();
    }

    /** The media link of the post, checked to serve the bytes uploaded. */
    private static String servedMedia(int post, byte[] bytes) throws Exception {
        // Only the first media link is checked, and it is fetched over HTTP.
        String link = DynamicEndpoints.media(post).get(0);
        try (InputStream in = new URL(link).openStream()) {
            // The served bytes must equal the uploaded ones exactly.
            assertArrayEquals(bytes, in.readAllBytes());
        }
        return link;
    }

    /** A photo from the gallery is uploaded and published as a photo post. */
    @Test
    public void photoPostIsUploadedAndPublished() throws Exception {
        TestUsers.loggedIn("13800001015");
        // Only these exact bytes matter; they are compared with what the server serves back.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

        int post = postFromGallery("sunset.jpg", "image/jpeg", bytes, "evening");

        assertEquals(1, DynamicEndpoints.type(post));
        assertEquals("evening", DynamicEndpoints.content(post));
        // The stored link keeps the picked file's name at its end.
        assertTrue(servedMedia(post, bytes).endsWith("/sunset.jpg"));
    }

    /** A video from the gallery is uploaded and published as a video post. */
    @Test
    public void videoPostIsUploadedAndPublished() throws Exception {
        TestUsers.loggedIn("13800001018");
        byte[] bytes = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};

        int post = postFromGallery("walk.mp4", "video/mp4", bytes, "a walk");

        assertEquals(4, DynamicEndpoints.type(post));
        assertEquals("a walk", DynamicEndpoints.content(post));
        assertTrue(servedMedia(post, bytes).endsWith("/walk.mp4"));
    }

    /** A voice clip recorded for more than five seconds is uploaded and published as a voice post. */
    @Test
    public void voicePostIsRecordedUploadedAndPublished() throws Exception {
        // A 7000 ms clip with 7 seconds of recording stays above the five seconds the test relies
        // on.
        AudioRecordFragment voice = voiceRecorder("13800001021", 7000);

        byte[] bytes = record(voice, 7);
        voice.requireView().findViewById(R.id.iv_audio_finish).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicSendActivity.class.getName(), next.getComponent().getClassName());
        DynamicSendActivity send = Robolectric.buildActivity(DynamicSendActivity.class, next).setup().get();
        // No caption is typed; the voice post is sent with its clip only.
        send.findViewById(R.id.tv_send).performClick();

        Await.until(send::isFinishing);
        int post = DynamicEndpoints.newestPost();
        // Type 2 is the same type that feedVoicePostPlaysItsClip seeds for a voice post.
        assertEquals(2, DynamicEndpoints.type(post));
        servedMedia(post, bytes);
    }

    /** A recording that runs to the minute's limit stops there and is kept for a preview, not dropped as too short. */
    @Test
    public void voiceClipThatRunsToTheLimitIsKept() throws Exception {
        // With a 60000 ms clip and 61 seconds on the clock, the recording runs past the minute's
        // limit.
        AudioRecordFragment voice = voiceRecorder("13800001029", 60000);

        record(voice, 61);

        // A visible finish button shows the clip is kept for the preview and not thrown away.
        assertEquals(View.VISIBLE, voice.requireView().findViewById(R.id.iv_audio_finish).getVisibility());
    }

    /** The composer's voice page, for a user whose phone has its storage mounted (where the recorder writes), with clips of that length. */
    private static AudioRecordFragment voiceRecorder(String mobile, int clipMillis) throws Exception {
        TestUsers.loggedIn(mobile);
        // The state is set to mounted before the composer opens, so the recorder can write to
        // external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Any clip the player opens reports clipMillis as its duration, which the recorder's
        // length check reads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(clipMillis, 0));
        DynamicActivity composer = composer();
        // The composer's uploads need the settings that the main screen loads, so the wait comes
        // before the voice tab is used.
        Await.until(() -> AppStorage.ACCESS.getConfig() != null);
        composer.findViewById(R.id.tv_tab_voice).performClick();
        return composer.audioFragment;
    }

    /** A tap on record, the clock run for the seconds, what the microphone took written, and a tap that stops; gives those bytes. */
    private static byte[] record(AudioRecordFragment voice, int seconds) throws Exception {
        View record = voice.requireView().findViewById(R.id.tv_sound);
        record.performClick();
        // Moving the clock by whole seconds lets the recorder's timed steps run as if that time
        // had passed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        byte[] bytes = {0, 0, 0, 0x1C, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};
        // The test writes the file itself at voice.filePath before the stop tap, so the stop, and
        // the upload after it, find these bytes there.
        Files.write(new File(voice.filePath).toPath(), bytes);
        record.performClick();
        return bytes;
    }

    /** A small PNG picture in one colour. */
    private static byte[] picture(int rgb) throws Exception {
        // The picture is 8 by 8 px, one colour, built with java.awt and encoded as PNG on the JVM.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A feed photo opens full screen on that photo; a long press saves it to the pictures folder. */
    @Test
    public void feedPhotoOpensFullScreenAndLongPressSavesIt() throws Exception {
        TestUsers.loggedIn("13800001016");
        BackendServer.User other = BackendServer.instance().users.create("13800001017");
        BackendServer server = BackendServer.instance();
        // The second picture is kept to compare later: the viewer opens on the second photo, and
        // the long press saves that one.
        byte[] second = picture(0x3366CC);
        server.putFile("image/album/one.png", picture(0xCC3333), "image/png");
        server.putFile("image/album/two.png", second, "image/png");
        // Both files are served by the test backend under its base URL, so the viewer really loads
        // them.
        DynamicEndpoints.addPost(other.uid, 1, "two views",
                server.getBaseUrl() + "image/album/one.png", server.getBaseUrl() + "image/album/two.png");
        RecommendFragment feed = discoverFeed(4);

        // The feed must hold at least 4 items, and row 2's picture is the one tapped.
        row(feed, 2).findViewById(R.id.image).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), intent.getComponent().getClassName());
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        // The viewer opens on page 1, the second photo of the post.
        assertEquals(1, viewer.getBinding().viewPager.getCurrentItem());
        ImageView photo = viewer.getPageViews().get(1).findViewById(com.luck.picture.lib.R.id.iv_photo);
        // The picture loads asynchronously, so the wait ends once it is drawn.
        Await.until(() -> photo.getDrawable() != null);

        long now = android.os.SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, 4, 0));
        // A down with no up, plus the long-press timeout and 100 ms more on the clock, fires the
        // long press. For example, a 400 ms timeout moves the clock 500 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Await.until(() -> pictures.listFiles() != null && pictures.listFiles().length > 0);
        // The first saved file must hold exactly the second picture's PNG bytes.
        assertArrayEquals(second, Files.readAllBytes(pictures.listFiles()[0].toPath()));
    }

    /** Clearing the browsing history empties it on the backend and on screen. */
    @Test
    public void myRecordsClearBrowsingHistory() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800001019");
        BackendServer.User other = BackendServer.instance().users.create("13800001020");
        // One view of another user's post is seeded, so the history is not empty.
        DynamicEndpoints.view(DynamicEndpoints.addTextPost(other.uid, "seen once"), me.uid);
        MyNoticeActivity records = myRecords();

        withText(records.getWindow().getDecorView(), "浏览").performClick();
        RecommendFragment browsed = records.myNoticeV3Fragment;
        Await.until(() -> browsed.getView() != null && !browsed.getAdapter().getData().isEmpty());
        // The title bar's right image is the clear button, and it is visible only once there is
        // history.
        View clear = records.binding.titleBinding.rightImage;
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TipDialog) records.getSupportFragmentManager().findFragmentByTag("")).getBinding().thirdText.performClick();

        // The clear counts as done only when the backend history is empty and the button is
        // hidden. The list emptying is then awaited separately.
        Await.until(() -> DynamicEndpoints.viewed(me.uid).isEmpty() && clear.getVisibility() != View.VISIBLE);
        Await.until(() -> browsed.getAdapter().getData().isEmpty());
    }
}
