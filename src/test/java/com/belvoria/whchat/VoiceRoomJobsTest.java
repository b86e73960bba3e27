package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.activities.room.LanguageChatRoomActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.RoomEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.audio.AppStorage;
import app.chatroom.ZegoRoomManager;
import app.audio.ChatRoomManager;
import app.chatroom.ChatRoomController;
import app.gift.ui.EmojiInputDialog;
import app.gift.ui.RoomMoreDialog;
import com.netease.nimlib.impl.LocalImServer;
import app.gift.ui.RoomUserMenuDialog;
import app.gift.ui.UserInfoDialog;
import app.ui.social.TipDialog;
import app.databinding.ThreeTextBaseBinding;
import com.belvoria.whchat.bean.LoginInfo;
import com.belvoria.whchat.bean.RoomUserNo;
import com.blankj.utilcode.util.GsonUtils;
import im.zego.zegoexpress.ZegoRoomServer;

import static org.robolectric.Shadows.shadowOf;

/** Voice chat room (issue 07): entering a room, seats, favourites, leaving and being kicked. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobsTest {
    private BackendServer.User owner;
    private BackendServer.User me;
    private int roomId;
    private final java.util.List<ActivityController<LanguageChatRoomActivity>> opened = new java.util.ArrayList<>();

    @Before
    public void roomWithOwner() throws Exception {
        BackendServer.start();
        RoomEndpoints.clear();
        BackendServer.Users users = BackendServer.instance().users;
        owner = users.signIn(users.create("13800000701"));
        roomId = RoomEndpoints.openRoom(owner);
        me = TestUsers.loggedIn("13800000702");
    }

    @After
    public void leave() {
        for (ActivityController<LanguageChatRoomActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        app.audio.RoomState.INSTANCE.exitRoom();
        ZegoRoomServer.reset();
        LocalImServer.reset();
    }

    private LanguageChatRoomActivity enter() {
        return enter(new Intent(RuntimeEnvironment.getApplication(), LanguageChatRoomActivity.class)
                .putExtra("roomid", String.valueOf(roomId)));
    }

    /** The owner, logged in, opens their own room as the "my room" entry does (type 101). */
    private LanguageChatRoomActivity enterOwnRoom() {
        AppStorage.ACCESS.saveLoginInfo(GsonUtils.fromJson(GsonUtils.toJson(owner.loginInfo()), LoginInfo.class));
        return enter(new Intent(RuntimeEnvironment.getApplication(), LanguageChatRoomActivity.class).putExtra("type", 101));
    }

    private LanguageChatRoomActivity enter(Intent intent) {
        ActivityController<LanguageChatRoomActivity> controller = Robolectric.buildActivity(LanguageChatRoomActivity.class, intent).setup();
        opened.add(controller);
        LanguageChatRoomActivity room = controller.get();
        RecyclerView seats = room.findViewById(R.id.rv_guest);
        Await.until(() -> seats.getAdapter().getItemCount() == 9);
        return room;
    }

    @Test
    public void enteringARoomShowsItsSeatsAndOnlineCount() {
        LanguageChatRoomActivity room = enter();

        Await.until(() -> "2".contentEquals(((TextView) room.findViewById(R.id.iv_hot_count)).getText()));
        assertEquals(String.valueOf(roomId), room.getRoomId());
        assertEquals(owner.uid, room.getRoomUsers().get(0).getUid());
        assertTrue(RoomEndpoints.isOnline(roomId, me.uid));
    }

    private static void clickSeat(LanguageChatRoomActivity room, int seat) {
        RecyclerView seats = room.findViewById(R.id.rv_guest);
        Await.until(() -> seats.findViewHolderForAdapterPosition(seat) != null);
        seats.findViewHolderForAdapterPosition(seat).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a second, for a reply that should change nothing. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        Await.until(() -> System.currentTimeMillis() > end);
    }

    /** A form POST to the backend as user, as another phone would send it. */
    private static void post(BackendServer.User user, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.instance().getBaseUrl() + "api/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty(BackendServer.TOKEN_HEADER, user.token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }

    @Test
    public void memberTapsAnEmptySeatAndTakesTheMic() {
        LanguageChatRoomActivity room = enter();

        clickSeat(room, 2);

        Await.until(() -> RoomEndpoints.seatUid(roomId, 2) == me.uid);
        Await.until(() -> room.findViewById(R.id.switchSpeaker).getVisibility() == View.VISIBLE);
        Await.until(() -> room.getRoomUsers().get(2).getUid() == me.uid);
    }

    @Test
    public void ownerLocksAnEmptySeatFromItsMenu() {
        LanguageChatRoomActivity room = enterOwnRoom();

        clickSeat(room, 3);
        RoomUserMenuDialog menu = RoomUserMenuDialog.Companion.getCurrent();
        menu.requireView().findViewById(R.id.tv_lock).performClick();

        Await.until(() -> RoomEndpoints.seatStatus(roomId, 3) == 3);
        Await.until(() -> room.getRoomUsers().get(3).getStatus() == 3);
    }

    @Test
    public void memberCannotLockASeat() {
        LanguageChatRoomActivity room = enter();
        RoomUserNo seat = room.getRoomUsers().get(3);
        Bundle args = new Bundle();
        args.putSerializable("key_room_user", seat);
        args.putString("room_id", String.valueOf(roomId));
        RoomUserMenuDialog.Companion.show(room.getSupportFragmentManager(), args);
        shadowOf(Looper.getMainLooper()).idle();

        RoomUserMenuDialog.Companion.getCurrent().requireView().findViewById(R.id.tv_lock).performClick();
        settle();

        assertEquals(0, RoomEndpoints.seatStatus(roomId, 3));
        assertTrue(RoomUserMenuDialog.Companion.getCurrent().isAdded());
    }

    @Test
    public void favouritingTheRoomSavesItAndHidesTheButton() {
        LanguageChatRoomActivity room = enter();
        View favourite = room.findViewById(R.id.tv_favorites);
        assertEquals(View.VISIBLE, favourite.getVisibility());

        favourite.performClick();

        Await.until(() -> RoomEndpoints.isFavourite(me.uid, roomId));
        Await.until(() -> favourite.getVisibility() == View.GONE);
    }

    @Test
    public void aKickedUserLeavesTheRoomAndCannotComeBack() throws Exception {
        LanguageChatRoomActivity room = enter();

        post(owner, "live/kickuser", "room_id=" + roomId + "&uid=" + me.uid);

        Await.until(room::isFinishing);
        assertFalse(RoomEndpoints.isOnline(roomId, me.uid));
        assertEquals(null, ZegoRoomManager.INSTANCE.getIntoRoom());
        ActivityController<LanguageChatRoomActivity> again = Robolectric.buildActivity(LanguageChatRoomActivity.class,
                new Intent().putExtra("roomid", String.valueOf(roomId)));
        opened.add(again);
        again.setup();
        Await.until(again.get()::isFinishing);
    }

    private static <T> T shown(androidx.fragment.app.FragmentManager fragments, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void ownerKicksAUserFromTheirCard() throws Exception {
        post(me, "live/intoroom", "room_id=" + roomId);
        post(me, "live/upmike", "room_id=" + roomId + "&mike_no=2");
        LanguageChatRoomActivity room = enterOwnRoom();
        Await.until(() -> room.getRoomUsers().get(2).getUid() == me.uid);

        clickSeat(room, 2);
        UserInfoDialog card = shown(room.getSupportFragmentManager(), UserInfoDialog.class);
        card.requireView().findViewById(R.id.ll_kickUser).performClick();
        TipDialog confirm = shown(card.getChildFragmentManager(), TipDialog.class);
        ((ThreeTextBaseBinding) confirm.getBinding()).thirdText.performClick();

        Await.until(() -> !RoomEndpoints.isOnline(roomId, me.uid));
        Await.until(() -> room.getRoomUsers().get(2).getUid() == 0);
    }

    @Test
    public void ownerClosesTheRoomFromTheMoreMenu() {
        LanguageChatRoomActivity room = enterOwnRoom();

        room.findViewById(R.id.iv_more_v2).performClick();
        RoomMoreDialog more = shown(room.getSupportFragmentManager(), RoomMoreDialog.class);
        more.requireView().findViewById(R.id.ll_close).performClick();

        Await.until(room::isFinishing);
        assertFalse(RoomEndpoints.isOnline(roomId, owner.uid));
        assertEquals(null, ZegoRoomManager.INSTANCE.getIntoRoom());
    }

    @Test
    public void chatMessageGoesToTheRoomAndShowsInTheList() {
        ChatRoomManager.Companion.login(me.uid, me.yx_token);
        LanguageChatRoomActivity room = enter();

        room.findViewById(R.id.iv_send_chat).performClick();
        EmojiInputDialog input = shown(room.getSupportFragmentManager(), EmojiInputDialog.class);
        ((android.widget.EditText) input.requireView().findViewById(R.id.et_input)).setText("大家好");
        input.requireView().findViewById(R.id.tv_send).performClick();

        Await.until(() -> LocalImServer.roomMessages("yx" + roomId).stream()
                .anyMatch(m -> String.valueOf(m.getContent()).contains("大家好")));
        Await.until(() -> ChatRoomController.INSTANCE.getAdapter().getData().stream()
                .anyMatch(m -> String.valueOf(m.getContent()).contains("大家好")));
    }
}
