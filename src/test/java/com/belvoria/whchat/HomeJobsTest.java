/*
 * Robolectric tests that log a fresh user in, seed the BackendServer test backend with users,
 * rooms, visits and favourites through RoomEndpoints and HomeEndpoints, then build MainActivity or
 * MyRoomActivity and click through the home tab, room lists and the in-room window. Screen data
 * arrives asynchronously, so each test polls with Await.until until views or adapters are filled,
 * then checks either the next started Intent from Await.next or the backend's state. Login, room
 * state and the search keyword live in shared singletons, so teardown settles pending replies and
 * resets all three before the next test runs.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.main.MyRoomActivity;
import com.belvoria.whchat.activities.room.LanguageChatRoomActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.HomeEndpoints;
import com.belvoria.whchat.backend.RoomEndpoints;
import com.belvoria.whchat.adapters.main.QuickMatchActivity;
import com.belvoria.whchat.bean.Room;
import com.belvoria.whchat.bean.SeekUser;
import com.belvoria.whchat.bean.UserInRoom;
import com.blankj.utilcode.util.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.audio.AppStorage;
import app.audio.RoomState;
import app.chat.room.RoomMenu;
import app.gift.ui.RoomOptionsDialog;
import app.ui.social.FavoriteListFragment;
import app.ui.social.RoomLogFragment;
import app.ui.social.TipDialog;
import app.live.home.LiveHomeFragment;
import app.live.home.MatchFragment;
import app.ui.social.ConfirmDialog;

/** The main screen's home tab and room lists, as a logged-in user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private Application app;
    /**
     * The user logged in for each test; its uid seats it in rooms, records favourites and is
     * excluded from the find-people list.
     */
    private BackendServer.User me;

    @Before
    public void loggedIn() throws Exception {
        // Its mobile differs from every owner() mobile in this class, so the logged-in user is
        // never also a room owner.
        me = TestUsers.loggedIn("13800000601");
        // Drops rooms opened by earlier tests, so room lists and category counts see only rooms
        // this test opens; the empty-list test depends on this.
        RoomEndpoints.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void loggedOut() {
        // replies still on their way land in this test, not in the next one's start (a request sent without
        // the login cleared below would come back as an expired login there)
        Await.settled();
        // These three calls reset singletons that outlive the activities built here; without them
        // the next test would start logged in, still in a room, or filtered by a keyword.
        AppStorage.ACCESS.saveLoginInfo(null);
        RoomState.INSTANCE.exitRoom();
        RoomMenu.INSTANCE.setKeyword("");
    }

    /**
     * Room titles are built from the owner's nickname, as the assertions on titles such as "小明的房间"
     * show.
     */
    private static BackendServer.User owner(String mobile, String nick) {
        BackendServer.User user = BackendServer.instance().users.create(mobile);
        user.nick_name = nick;
        return user;
    }

    private MatchFragment home() {
        // setup() drives create, start and resume; idling the main looper then runs posted work so
        // homeFragment is attached before it is returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main.homeFragment;
    }


    /**
     * Looks only among the home fragment's child fragments and returns the first of the given
     * type, or null; callers poll it because a shown dialog is added later, not at once.
     */
    private static Fragment dialog(MatchFragment home, Class<?> type) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void plusWithoutRoomOffersRoomOptionsAndVoiceOpensMyRoom() {
        MatchFragment home = home();

        home.requireView().findViewById(R.id.iv_add).performClick();
        Await.until(() -> dialog(home, RoomOptionsDialog.class) != null);
        dialog(home, RoomOptionsDialog.class).requireView().findViewById(R.id.iv_sound).performClick();

        // The voice option opens the chat room activity with an int extra "type" of 101, read back
        // here with 0 as the default.
        Intent room = Await.next();
        assertEquals(LanguageChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(101, room.getIntExtra("type", 0));
    }

    @Test
    public void plusWhileInARoomAsksFirst() {
        BackendServer.User other = owner("13800000602", "房主");
        // Being seated in someone else's room is what makes "+" ask for confirmation instead of
        // offering room options.
        HomeEndpoints.enter(me.uid, RoomEndpoints.openRoom(other));
        MatchFragment home = home();

        home.requireView().findViewById(R.id.iv_add).performClick();
        Await.until(() -> dialog(home, ConfirmDialog.class) != null);

        // While the confirmation is open, the room options must not appear yet.
        assertTrue(dialog(home, RoomOptionsDialog.class) == null);
    }

    /** "+" while in a room, then "重新发起": the room options, offering the room the backend says I am in. */
    private RoomOptionsDialog plusAndStartAgain() {
        MatchFragment home = home();
        home.requireView().findViewById(R.id.iv_add).performClick();
        Await.until(() -> dialog(home, ConfirmDialog.class) != null);
        // tv_cancel is the button that carries on to the room options rather than closing the
        // flow.
        dialog(home, ConfirmDialog.class).requireView().findViewById(R.id.tv_cancel).performClick();
        Await.until(() -> dialog(home, RoomOptionsDialog.class) != null);
        return (RoomOptionsDialog) dialog(home, RoomOptionsDialog.class);
    }

    @Test
    public void startingMyRoomTakesMeOutOfTheRoomIWasIn() {
        int old = RoomEndpoints.openRoom(owner("13800000610", "阿海"));
        HomeEndpoints.enter(me.uid, old);

        plusAndStartAgain().requireView().findViewById(R.id.iv_sound).performClick();
        // The room activity is built from the intent the options started; its room id stays empty
        // until the backend's reply arrives.
        ActivityController<LanguageChatRoomActivity> mine = Robolectric.buildActivity(LanguageChatRoomActivity.class, Await.next()).setup();
        Await.until(() -> !mine.get().getRoomId().isEmpty());

        assertFalse(RoomEndpoints.isOnline(old, me.uid));
        assertEquals(mine.get().getRoomId(), String.valueOf(plusAndStartAgain().room.getRoom_id()));
        // Running the room activity through its teardown keeps it from outliving this test.
        mine.pause().stop().destroy();
    }

    @Test
    public void homeListShowsRoomsAndTapOpensTheRoom() {
        BackendServer.User other = owner("13800000603", "小明");
        int roomId = RoomEndpoints.openRoom(other);
        LiveHomeFragment list = home().playFragment;
        // Waits for at least two entries because the room under test is read from data index 1.
        Await.until(() -> list.getPlayAdapter().getData().size() > 1);

        Room row = (Room) list.getPlayAdapter().getData().get(1);
        assertEquals("小明的房间", row.getTitle());
        RecyclerView rooms = list.requireView().findViewById(R.id.rl_play);
        // Adapter positions count header rows ahead of data, so data index 1 sits at 1 plus the
        // header count.
        row(rooms, 1 + list.getPlayAdapter().getHeaderLayoutCount()).performClick();

        Intent room = Await.next();
        assertEquals(LanguageChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(String.valueOf(roomId), room.getStringExtra("roomid"));
    }

    @Test
    public void emptyHomeListShowsCategoriesAndNoRoomRows() {
        LiveHomeFragment list = home().playFragment;
        // The category count reaching the backend's full list marks the home load as finished, so
        // an empty room list afterwards is a real result, not a pending one.
        Await.until(() -> list.getCateAdapter().getData().size() == HomeEndpoints.cates().size());

        assertTrue(list.getPlayAdapter().getData().isEmpty());
        assertTrue(list.getPlayAdapter().hasHeaderLayout());
    }

    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; the view holder exists once the looper has run
        // it.
        list.scrollToPosition(position);
        Await.until(() -> {
            // Each poll advances the main looper 50 ms, letting layout and scrolling complete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categorySpeedDatesIntoItsBusiestRoom() {
        BackendServer.User other = owner("13800000604", "小红");
        int roomId = RoomEndpoints.openRoom(other);
        LiveHomeFragment list = home().playFragment;
        Await.until(() -> list.getCateAdapter().getData().size() > 0);

        // The category tiles are inside the room adapter's header view, not in the fragment's own
        // layout.
        RecyclerView cates = list.getPlayAdapter().getHeaderLayout().findViewById(R.id.rv_cate);
        // With a single room open, the first category's busiest room can only be that room.
        row(cates, 0).performClick();

        Intent room = Await.next();
        assertEquals(LanguageChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(String.valueOf(roomId), room.getStringExtra("roomid"));
    }

    @Test
    public void lastCategoryOpensQuickMatchThenARoom() {
        int roomId = RoomEndpoints.openRoom(owner("13800000611", "小兰"));
        LiveHomeFragment list = home().playFragment;
        Await.until(() -> list.getCateAdapter().getData().size() == HomeEndpoints.cates().size());
        // the tile counts who is online in the rooms it matches: the owner of the one voice room
        assertEquals("1人在线", ((com.belvoria.whchat.bean.Cate) list.getCateAdapter().getData().get(HomeEndpoints.cates().size() - 1)).getNum());

        RecyclerView cates = list.getPlayAdapter().getHeaderLayout().findViewById(R.id.rv_cate);
        // The last category tile sits at index cates().size() - 1 in the header's list.
        row(cates, HomeEndpoints.cates().size() - 1).performClick();

        Intent match = Await.next();
        assertEquals(QuickMatchActivity.class.getName(), match.getComponent().getClassName());
        // Quick match is built from the started intent, then three seconds of looper time pass so
        // its delayed matching can start the room.
        Robolectric.buildActivity(QuickMatchActivity.class, match).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent room = Await.next();
        assertEquals(LanguageChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(String.valueOf(roomId), room.getStringExtra("roomid"));
    }

    @Test
    public void findPeopleTabListsOtherUsers() {
        owner("13800000605", "阿杰");
        MatchFragment home = home();
        // The find-people list loads only after its tab is selected.
        home.selectVideoTab();
        Await.until(() -> home.videoFragment.getAdapter().getData().size() > 0);

        List<Integer> shown = new ArrayList<>();
        for (SeekUser user : home.videoFragment.getAdapter().getData()) {
            shown.add(user.getUid());
        }
        // The expected list is the backend's users in their stored order, minus me, cut at one
        // page; the screen must show exactly these, in this order.
        List<Integer> others = new ArrayList<>();
        for (BackendServer.User user : BackendServer.instance().users.all()) {
            if (user.uid != me.uid && others.size() < HomeEndpoints.PAGE_SIZE) {
                others.add(user.uid);
            }
        }
        assertEquals(others, shown);
    }

    private MyRoomActivity myRooms() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The my-room entry on the main screen must start MyRoomActivity, which is then built from
        // that intent.
        main.findViewById(R.id.ll_my_room).performClick();
        Intent intent = Await.next();
        assertEquals(MyRoomActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyRoomActivity.class, intent).setup().get();
    }

    @Test
    public void myRoomsListsRecentVisits() {
        BackendServer.User other = owner("13800000606", "老王");
        // Entering a room records the visit that the recent list shows.
        HomeEndpoints.enter(me.uid, RoomEndpoints.openRoom(other));
        MyRoomActivity rooms = myRooms();
        RoomLogFragment recent = rooms.getRecentVisitFragment();
        Await.until(() -> recent.getAdapter().getData().size() > 0);

        assertEquals("老王的房间", recent.getAdapter().getData().get(0).getTitle());
    }

    @Test
    public void longPressCancelsAFavourite() {
        BackendServer.User other = owner("13800000607", "小李");
        int roomId = RoomEndpoints.openRoom(other);
        HomeEndpoints.favourite(me.uid, roomId);
        MyRoomActivity rooms = myRooms();
        ((ViewPager2) rooms.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        FavoriteListFragment favourites = rooms.getFavoriteFragment();
        Await.until(() -> favourites.getView() != null && favourites.getAdapter().getData().size() > 0);

        row(favourites.requireView().findViewById(R.id.rv_list), 0).performLongClick();
        // The long press shows its dialog through a posted transaction; idling adds it as the
        // favourites fragment's first child, which get(0) relies on.
        shadowOf(Looper.getMainLooper()).idle();
        TipDialog ask = (TipDialog) favourites.getChildFragmentManager().getFragments().get(0);
        // thirdText is the dialog action that cancels the favourite; the adapter then empties and
        // the backend no longer lists it.
        ask.getBinding().thirdText.performClick();

        Await.until(() -> favourites.getAdapter().getData().isEmpty());
        assertFalse(RoomEndpoints.isFavourite(me.uid, roomId));
    }

    private MainActivity inRoomShowingItsWindow(int roomId) {
        HomeEndpoints.enter(me.uid, roomId);
        // The room state is parsed from JSON holding room id, type, name and empty media fields; a
        // room in RoomState makes MainActivity show the window with the name "夜聊".
        RoomState.INSTANCE.enterRoom(GsonUtils.fromJson("{\"room_id\":" + roomId + ",\"type\":1,\"room_name\":\"夜聊\","
                + "\"room_head\":\"\",\"yx_room_id\":\"\",\"stream_id\":\"\",\"owner\":false}", UserInRoom.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        assertEquals("夜聊", ((TextView) main.findViewById(R.id.tv_room_name)).getText().toString());
        return main;
    }

    @Test
    public void roomWindowReopensTheRoom() {
        int roomId = RoomEndpoints.openRoom(owner("13800000608", "阿星"));
        MainActivity main = inRoomShowingItsWindow(roomId);

        main.findViewById(R.id.tv_room_name).performClick();

        Intent room = Await.next();
        assertEquals(LanguageChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(String.valueOf(roomId), room.getStringExtra("roomid"));
    }

    @Test
    public void roomWindowLeavesTheRoom() {
        int roomId = RoomEndpoints.openRoom(owner("13800000609", "阿月"));
        MainActivity main = inRoomShowingItsWindow(roomId);

        main.findViewById(R.id.iv_leave_room).performClick();

        // Leaving takes me offline in the backend, then removes the window's views and clears the
        // local room id.
        Await.until(() -> !RoomEndpoints.isOnline(roomId, me.uid));
        Await.until(() -> main.findViewById(R.id.tv_room_name) == null);
        assertEquals("", RoomState.INSTANCE.getRoomId());
    }
}
