package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import im.zego.zegoexpress.ZegoRoomServer;

/** Voice chat room (issue 07): entering a room, seats, favourites, leaving and being kicked. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobsTest {
    private BackendServer.User owner;
    private BackendServer.User me;
    private int roomId;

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
        app.audio.RoomState.INSTANCE.exitRoom();
        ZegoRoomServer.reset();
    }

    private LanguageChatRoomActivity enter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageChatRoomActivity.class)
                .putExtra("roomid", String.valueOf(roomId));
        LanguageChatRoomActivity room = Robolectric.buildActivity(LanguageChatRoomActivity.class, intent).setup().get();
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
}
