/*
 * Exercises follow, block, report, search, visitor and greeting flows against the in-process
 * backend, with two users: me, who is logged in, and other, whose nickname carries its uid. Each
 * test builds the activity it needs directly, triggers clicks or adapter callbacks, and polls with
 * Await until the backend's SocialEndpoints state or the adapter data reaches the expected value.
 * The helpers inRow and fragment idle the main looper on every poll, because rows and fragments
 * appear only after asynchronous loads. Only the greeting test builds the launch screen. Its
 * controller is kept in start so that signOut can destroy it and restore the exception handler
 * captured when the test instance is created.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.activities.AppActivity;
import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.main.BlackListActivity;
import com.belvoria.whchat.activities.main.ReportActivity;
import com.belvoria.whchat.activities.mine.AttentionLikeActivity;
import com.belvoria.whchat.activities.mine.PersonalDetailsActivity;
import com.belvoria.whchat.activities.mine.SeeToMeActivity;
import com.belvoria.whchat.activities.search.SearchActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.SocialEndpoints;
import com.belvoria.whchat.bean.Attention;
import com.belvoria.whchat.bean.User;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.impl.LocalImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.audio.AppStorage;
import app.audio.FirstRunDialog;
import app.chat.room.ActivityRouter;
import app.popup.ProfileDialog;
import app.push.PushReceiverRegistry;
import app.ui.social.AttentionListFragment;
import app.ui.social.AttentionTabFragment;
import app.ui.social.ConfirmDialog;
import app.ui.social.FansFragment;
import app.ui.social.FollowListFragment;

/** Social and search: follow, following and fans, visitors, profile, block, greet, report, search. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {
    private BackendServer.User me;
    private BackendServer.User other;
    private ActivityController<AppActivity> start;
    /**
     * The handler is captured when the instance is constructed, before any test builds the launch
     * screen, so signOut can put it back.
     */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void twoUsers() throws Exception {
        me = TestUsers.loggedIn("13800001101");
        other = BackendServer.instance().users.create("13800001102");
        // Appending the uid makes this nickname differ from the other users' nicknames, so
        // searching for it matches this user.
        other.nick_name = "星河听雨" + other.uid;
        // Clearing after the users are set up gives each test fresh social state.
        SocialEndpoints.clear();
    }

    @After
    public void signOut() throws InterruptedException {
        // replies still on their way land in this test, not in the next one's start
        Await.settled();
        if (start != null) {
            // The greeting test may already have destroyed the launch screen after moving on to
            // the main screen, so destroy runs only if it is still alive.
            if (!start.get().isDestroyed()) {
                start.pause().stop().destroy();
            }
            // the launch screen starts the crash reporter, whose handler would end the test JVM on a later test's error
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
        // the push receiver the launch screen registered outlives it, as in a running app
        PushReceiverRegistry.INSTANCE.unregister(RuntimeEnvironment.getApplication());
        LocalImServer.reset();
        SocialEndpoints.clear();
        AppStorage.ACCESS.saveLoginInfo(null);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs everything posted to it that is due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }


    private PersonalDetailsActivity openProfile() {
        // The profile screen reads the user to show from the id extra; here it is always the other
        // user.
        Intent intent = new Intent().putExtra("id", other.uid);
        return Robolectric.buildActivity(PersonalDetailsActivity.class, intent).setup().get();
    }

    private static View profileMenu(PersonalDetailsActivity activity) {
        activity.findViewById(R.id.iv_right).performClick();
        // The menu lives in a popup window, so its content is reached through the latest popup
        // recorded by the application shadow rather than through the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void blockFromTheirProfileAndSeeThemOnTheBlackList() {
        // In this menu, tv_favorites is the entry that blocks the user, as the poll on
        // SocialEndpoints.blocked shows.
        profileMenu(openProfile()).findViewById(R.id.tv_favorites).performClick();
        Await.until(() -> SocialEndpoints.blocked(me.uid, other.uid));

        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // The black list loads after it opens, so its row count is polled until the one blocked
        // user appears.
        Await.until(() -> rows.getAdapter().getItemCount() == 1);
    }

    private ReportActivity reportFromTheirProfile() {
        // tv_delete starts ReportActivity. The intent it started is checked and then used to build
        // that screen.
        profileMenu(openProfile()).findViewById(R.id.tv_delete).performClick();
        Intent intent = Await.next();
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

        // The screen finishes once the report is sent, so polling isFinishing also waits for the
        // request.
        Await.until(activity::isFinishing);
        // Each report is stored as an array of the reporter's uid, the reason type, the typed
        // text, 1 in the fourth slot, and the reported uid. The reason tapped at position 2 is
        // recorded as type 3.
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
        // Submitting with no reason chosen is stopped on the screen: a toast is shown, the
        // activity stays open and no report is stored.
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
        // The search runs from the keyboard's search action, the same path a user's submit takes.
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
        // Text made only of spaces counts as empty and is refused with a toast, leaving the
        // adapter's data empty.
        SearchActivity activity = search("   ");
        idle(300);

        assertEquals("搜索内容不能为空", Toasts.latest());
        assertTrue(activity.getAdapter().getData().isEmpty());
    }

    // The combined search lists three users and offers more; "more" pages through them all, and a user opens their profile
    @Test
    public void moreUsersListsThemAllAndOneOpensTheirProfile() {
        // Four more users share a nickname prefix that includes the other user's uid, so only they
        // match; last keeps the fourth, mobile 13800001123.
        String word = "晚风" + other.uid;
        BackendServer.User last = null;
        for (int i = 0; i < 4; i++) {
            last = BackendServer.instance().users.create("1380000112" + i);
            last.nick_name = word + i;
        }
        SearchActivity activity = search(word);
        RecyclerView rows = activity.findViewById(R.id.rv_search);
        // the users' header, then three of them
        Await.until(() -> activity.getAdapter().getData().size() == 4);
        // On the header row, recordText is visible while the combined search shows fewer users
        // than it found.
        assertEquals(View.VISIBLE, inRow(rows, 0, R.id.recordText).getVisibility());

        inRow(rows, 0, R.id.tv_search).performClick();
        // After tv_search is tapped the list holds the header plus all four users, five entries in
        // all, and position 4 is the last user created.
        Await.until(() -> activity.getAdapter().getData().size() == 5);
        inRow(rows, 4, 0).performClick();
        Intent profile = Await.next();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(last.uid, profile.getIntExtra("id", 0));
    }

    private PersonalDetailsActivity loadedProfile() {
        PersonalDetailsActivity activity = openProfile();
        TextView name = activity.findViewById(R.id.tv_name);
        // the profile loads from its first pull-to-refresh, which starts 300 ms after opening
        Await.until(() -> {
            // Each poll advances the clock 100 ms, so the delayed refresh gets its turn to run.
            idle(100);
            return other.nick_name.contentEquals(name.getText());
        });
        return activity;
    }

    /** Lays a list out on a phone-sized screen so its rows exist; gives the view id in row position (0: the row). */
    private static View inRow(RecyclerView list, int position, int id) {
        Await.until(() -> {
            idle(100);
            // Measuring and laying out at 720 x 1280 px on each poll binds view holders only for
            // the rows that fit, so a position below that height is never found and the poll keeps
            // waiting.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the row itself; an id that the row does not contain yields null.
        return id == 0 ? row : row.findViewById(id);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // By default, a subclass of type also counts as a match.
        return fragment(manager, type, true);
    }

    /** The fragment of type (or, without subtypes, of exactly that class) once its view exists. */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type, boolean subtypes) {
        // The first loop polls, idling 100 ms each time, until some fragment matching the type has
        // a view. The second loop then returns the first such fragment in the manager's list.
        Await.until(() -> {
            idle(100);
            for (Fragment f : manager.getFragments()) {
                if ((subtypes ? type.isInstance(f) : f.getClass() == type) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : manager.getFragments()) {
            if ((subtypes ? type.isInstance(f) : f.getClass() == type) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    // Their profile shows who they are, offers follow and greet, and counts as a visit
    @Test
    public void theirProfileShowsThemAndCountsMyVisit() {
        PersonalDetailsActivity activity = loadedProfile();

        // The id line must read "ID: " followed by the uid, and ll being visible means the follow
        // and greet actions are offered.
        assertEquals("ID: " + other.uid, ((TextView) activity.findViewById(R.id.tv_id)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll).getVisibility());
        // Opening the profile once counts one visit for the other user, as seeCount(other.uid,
        // false) returns.
        assertEquals(1, SocialEndpoints.seeCount(other.uid, false));
    }

    // Follow from their profile; the button then leaves only greet
    @Test
    public void followFromTheirProfile() {
        PersonalDetailsActivity activity = loadedProfile();

        activity.findViewById(R.id.ll_follow).performClick();
        // The backend must record the follow before the button is checked; the toast is read only
        // after both polls pass.
        Await.until(() -> SocialEndpoints.follows(me.uid, other.uid));
        Await.until(() -> activity.findViewById(R.id.ll_follow).getVisibility() == View.GONE);
        assertEquals("关注成功", Toasts.latest());
    }

    // The following tab lists whom I follow, and unfollowing there (after the prompt) empties it
    @Test
    public void followingListUnfollowsAfterThePrompt() {
        // The follow is created directly in the backend, so the list can only show it by loading
        // it when it opens.
        SocialEndpoints.follow(me.uid, other.uid);
        // openFansFollow starts the screen from the application with a tab index: 0 shows the
        // following list here, and 1 shows the fans list in the next test.
        ActivityRouter.openFansFollow(RuntimeEnvironment.getApplication(), 0);
        AttentionLikeActivity activity = Robolectric.buildActivity(AttentionLikeActivity.class, Await.next()).setup().get();
        FollowListFragment following = fragment(activity.getSupportFragmentManager(), FollowListFragment.class);
        RecyclerView rows = following.getView().findViewById(R.id.rv_list);
        Await.until(() -> following.getAdapter().getData().size() == 1);
        assertEquals(other.uid, following.getAdapter().getData().get(0).getUid());
        // the first pull-to-refresh settles (a new one starts only from rest)
        idle(1000);

        // The row's unfollow icon opens a ConfirmDialog as a child fragment of the list, not of
        // the activity.
        inRow(rows, 0, R.id.ic_unfollow).performClick();
        ConfirmDialog prompt = fragment(following.getChildFragmentManager(), ConfirmDialog.class);
        // the lists unfollow on the prompt's 确定 (its listener's onConfirm)
        prompt.getView().findViewById(R.id.tv_sure).performClick();
        Await.until(() -> !SocialEndpoints.follows(me.uid, other.uid));
        // The backend drops the follow first; after that the list reloads, and its data is polled
        // until it is empty.
        Await.until(() -> {
            idle(100);
            return following.getAdapter().getData().isEmpty();
        });
    }

    // The fans tab lists who follows me; its 回关 follows them back
    @Test
    public void fansListShowsWhoFollowsMeAndFollowsBack() {
        SocialEndpoints.follow(other.uid, me.uid);
        ActivityRouter.openFansFollow(RuntimeEnvironment.getApplication(), 1);
        AttentionLikeActivity activity = Robolectric.buildActivity(AttentionLikeActivity.class, Await.next()).setup().get();
        FansFragment fans = fragment(activity.getSupportFragmentManager(), FansFragment.class);
        // Fans are read from getAdapter3, the adapter this fragment exposes for its list.
        Await.until(() -> fans.getAdapter3().getData().size() == 1);
        assertEquals(other.uid, fans.getAdapter3().getData().get(0).getUid());
        idle(1000);

        TextView action = (TextView) inRow(fans.getView().findViewById(R.id.rv_list), 0, R.id.tvAction);
        assertEquals("回关", action.getText().toString());
        action.performClick();
        Await.until(() -> SocialEndpoints.follows(me.uid, other.uid));
        // the list reloads, the row now a mutual follow
        Await.until(() -> {
            idle(100);
            return fans.getAdapter3().getData().size() == 1 && fans.getAdapter3().getData().get(0).getMutual() == 1;
        });

        // on a mutual follow the action asks first: 取消 keeps the follow, 确定 unfollows
        inRow(fans.getView().findViewById(R.id.rv_list), 0, R.id.tvAction).performClick();
        // The dialog is looked up again for each tap. tv_cancel closes it, and after pending work
        // settles the follow must still exist.
        fragment(fans.getChildFragmentManager(), ConfirmDialog.class).getView().findViewById(R.id.tv_cancel).performClick();
        Await.settled();
        assertTrue(SocialEndpoints.follows(me.uid, other.uid));
        inRow(fans.getView().findViewById(R.id.rv_list), 0, R.id.tvAction).performClick();
        // A second tap opens a new prompt, and tv_sure on it removes the follow from the backend.
        fragment(fans.getChildFragmentManager(), ConfirmDialog.class).getView().findViewById(R.id.tv_sure).performClick();
        Await.until(() -> !SocialEndpoints.follows(me.uid, other.uid));
    }

    // Visitors lists who viewed my profile; a row opens their profile
    @Test
    public void visitorsListShowsWhoViewedMe() {
        // recordVisit takes the visitor first and the viewed user second. Here other has viewed
        // me; the viewed-list test below swaps the two.
        SocialEndpoints.recordVisit(other.uid, me.uid);
        ActivityRouter.openSeeToMe(RuntimeEnvironment.getApplication());
        SeeToMeActivity activity = Robolectric.buildActivity(SeeToMeActivity.class, Await.next()).setup().get();
        AttentionTabFragment visitors = fragment(activity.getSupportFragmentManager(), AttentionTabFragment.class);
        RecyclerView rows = visitors.getView().findViewById(R.id.rv_list);
        Await.until(() -> visitors.getAdapter().getData().size() == 1);

        // With id 0, inRow returns the whole row, and its click opens the visitor's profile.
        inRow(rows, 0, 0).performClick();
        Intent profile = Await.next();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other.uid, profile.getIntExtra("id", 0));
    }

    // The second tab lists whose profiles I viewed
    @Test
    public void viewedListShowsWhomIViewed() {
        SocialEndpoints.recordVisit(me.uid, other.uid);
        // The screen is built without an intent, then switched to page 1 without animation.
        SeeToMeActivity activity = Robolectric.buildActivity(SeeToMeActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // With subtypes off, only a fragment whose class is exactly AttentionListFragment is
        // taken, never a subclass of it.
        AttentionListFragment viewed = fragment(activity.getSupportFragmentManager(), AttentionListFragment.class, false);
        Await.until(() -> viewed.getAdapter().getData().size() == 1);
        assertEquals(other.uid, ((Attention) viewed.getAdapter().getData().get(0)).getUid());
    }

    // Greet on their profile opens the chat with them
    @Test
    public void greetOnTheirProfileOpensTheChat() {
        PersonalDetailsActivity activity = loadedProfile();

        activity.findViewById(R.id.ll_greet).performClick();
        Intent chat = Await.next();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat account is YX_USER_PREFIX followed by the other user's uid.
        assertEquals(BackendServer.Users.YX_USER_PREFIX + other.uid, chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    // A pushed greeting shows their card on the open screen; a tap sends them a hello and opens the chat
    @Test
    public void pushedGreetingSendsHelloAndOpensTheChat() throws Exception {
        // The setup stands in for a returning user: check is set to 1, the first-run flag is
        // stored under "app", and storage permissions are granted, all before the launch screen is
        // built.
        me.check = 1;
        FirstRunDialog.helper.setFirstRunFlag("app");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String myAccount = BackendServer.Users.YX_USER_PREFIX + me.uid;
        String theirAccount = BackendServer.Users.YX_USER_PREFIX + other.uid;
        start = Robolectric.buildActivity(AppActivity.class).setup();
        // The launch screen signs my account into the local IM server, and the test waits for that
        // before moving on.
        Await.until(() -> myAccount.equals(LocalImServer.currentAccount()));
        // the launch screen moves on to the main screen after 3 s and closes
        idle(3000);
        // Await.next returns the intent the launch screen started, and the main screen is built
        // from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Await.next()).setup().get();
        assertTrue(start.get().isFinishing());
        // The launch screen is destroyed here, so signOut finds it already destroyed and only
        // restores the crash handler.
        start.pause().stop().destroy();

        // my own follow asks them to greet me, not me to greet myself
        TestUsers.post(me, "user/follow", "uid=" + other.uid);
        idle(300);
        // Following them myself leaves no greeting card tagged 打招呼, even after 300 ms.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("打招呼"));

        SocialEndpoints.pushGreeting(me.uid, other);
        // pushGreeting delivers the other user's greeting to me, and the fragment manager is
        // polled until the card appears under that tag.
        Await.until(() -> main.getSupportFragmentManager().findFragmentByTag("打招呼") != null);
        ProfileDialog card = (ProfileDialog) main.getSupportFragmentManager().findFragmentByTag("打招呼");
        // The card's title shows the other user's nickname.
        assertEquals(other.nick_name, card.getBinding().titleText.getText().toString());

        card.getBinding().rootLayout.performClick();
        // Tapping the card's root makes the local IM server record a message between the two
        // accounts. The first message's content must equal the hello text, and the started intent
        // must open the chat with them.
        Await.until(() -> !LocalImServer.messages(theirAccount, myAccount).isEmpty());
        assertEquals("快来一起玩耍吧~", LocalImServer.messages(theirAccount, myAccount).get(0).getContent());
        Intent chat = Await.next();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(theirAccount, chat.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }
}
