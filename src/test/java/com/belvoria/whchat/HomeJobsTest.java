package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.main.MyRoomActivity;
import com.belvoria.whchat.activities.room.LanguageChatRoomActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.HomeEndpoints;
import com.belvoria.whchat.bean.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.audio.AppStorage;
import app.gift.ui.RoomOptionsDialog;
import app.live.home.LiveHomeFragment;
import app.live.home.MatchFragment;
import app.ui.social.ConfirmDialog;

/** The main screen's home tab and room lists (issue 06, jobs B1–B6), as a logged-in user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private Application app;
    private BackendServer.User me;

    @Before
    public void loggedIn() throws Exception {
        me = TestUsers.loggedIn("13800000601");
        HomeEndpoints.clearRooms();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void loggedOut() {
        AppStorage.ACCESS.saveLoginInfo(null);
    }

    private static BackendServer.User owner(String mobile, String nick) {
        BackendServer.User user = BackendServer.instance().users.create(mobile);
        user.nick_name = nick;
        return user;
    }

    private MatchFragment home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main.homeFragment;
    }

    private Intent nextActivity() {
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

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

        Intent room = nextActivity();
        assertEquals(LanguageChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(101, room.getIntExtra("type", 0));
    }

    @Test
    public void plusWhileInARoomAsksFirst() {
        BackendServer.User other = owner("13800000602", "房主");
        HomeEndpoints.enter(me.uid, HomeEndpoints.openRoom(other.uid, 1, "聊天室"));
        MatchFragment home = home();

        home.requireView().findViewById(R.id.iv_add).performClick();
        Await.until(() -> dialog(home, ConfirmDialog.class) != null);

        assertTrue(dialog(home, RoomOptionsDialog.class) == null);
    }

    @Test
    public void homeListShowsRoomsAndTapOpensTheRoom() {
        BackendServer.User other = owner("13800000603", "小明");
        int roomId = HomeEndpoints.openRoom(other.uid, 1, "小明的歌房");
        LiveHomeFragment list = home().playFragment;
        Await.until(() -> list.getPlayAdapter().getData().size() > 1);

        Room row = (Room) list.getPlayAdapter().getData().get(1);
        assertEquals("小明的歌房", row.getTitle());
        list.enterRoomById(String.valueOf(row.getId()));

        Intent room = nextActivity();
        assertEquals(LanguageChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(String.valueOf(roomId), room.getStringExtra("roomid"));
    }

    @Test
    public void emptyHomeListShowsCategoriesAndNoRoomRows() {
        LiveHomeFragment list = home().playFragment;
        Await.until(() -> list.getCateAdapter().getData().size() == HomeEndpoints.cates().size());

        assertTrue(list.getPlayAdapter().getData().isEmpty());
        assertTrue(list.getPlayAdapter().hasHeaderLayout());
    }
}
