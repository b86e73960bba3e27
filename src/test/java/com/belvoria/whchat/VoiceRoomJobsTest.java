/*
 * Drives the voice chat room screen under Robolectric against the in-process backend, the local IM
 * server and the Zego room server, and checks each action both on screen and in server state
 * through RoomEndpoints. Before each test the backend starts, the room table is cleared, an owner
 * account opens a room and a second user is logged in. enter opens the room as that user, and
 * enterOwnRoom first rewrites the saved login to the owner. Each opened screen is recorded so the
 * teardown can wait for pending replies, destroy the screens and then reset the shared room state
 * and both fake servers. Helpers find dialogs by fragment type and tap seats or list rows once
 * their views exist.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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


import app.audio.AppStorage;
import app.chatroom.ZegoRoomManager;
import app.audio.ChatRoomManager;
import app.chatroom.ChatRoomController;
import app.gift.ui.EmojiInputDialog;
import app.gift.ui.RoomMoreDialog;
import app.gift.ui.RoomTabsFragment;
import com.belvoria.whchat.activities.mine.PersonalDetailsActivity;
import app.ui.social.ConfirmFragment;
import com.belvoria.whchat.activities.room.LiveForBiddenActivity;
import com.belvoria.whchat.activities.room.LiveManageActivity;
import com.belvoria.whchat.activities.room.LiveVisitedActivity;
import app.gift.ui.RoomInfoFragment;
import app.ui.social.InputDialog;
import com.belvoria.whchat.activities.room.RoomWelcomeActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.belvoria.whchat.backend.WalletEndpoints;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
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

/** Voice chat room: entering a room, seats, favourites, leaving and being kicked, users and rank, room info and its lists. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobsTest {
    /**
     * Created and signed in on the backend as the owner of this test's room; the app only runs as
     * this user after enterOwnRoom saves their login.
     */
    private BackendServer.User owner;
    private BackendServer.User me;
    /**
     * Id returned by RoomEndpoints.openRoom; screens get it as a string extra, and the IM room is
     * named yx followed by it.
     */
    private int roomId;
    /**
     * Room screens opened through enter, destroyed in the teardown after the screens in listed.
     */
    private final java.util.List<ActivityController<LanguageChatRoomActivity>> opened = new java.util.ArrayList<>();
    /**
     * List screens started from the room info sheet by openFromRoomInfo, destroyed first in the
     * teardown.
     */
    private final java.util.List<ActivityController<?>> listed = new java.util.ArrayList<>();

    @Before
    public void roomWithOwner() throws Exception {
        BackendServer.start();
        // Rooms left by earlier tests are dropped before this test's room is opened.
        RoomEndpoints.clear();
        BackendServer.Users users = BackendServer.instance().users;
        owner = users.signIn(users.create("13800000701"));
        roomId = RoomEndpoints.openRoom(owner);
        // This user is made last with TestUsers.loggedIn, so enter opens the room as them unless
        // enterOwnRoom overwrites the saved login.
        me = TestUsers.loggedIn("13800000702");
    }

    @After
    public void leave() {
        // replies still on their way land in this test, on its open screens, not in the next one's start
        Await.settled();
        // List screens opened from a room are destroyed before the room screens themselves.
        for (ActivityController<?> controller : listed) {
            controller.pause().stop().destroy();
        }
        for (ActivityController<LanguageChatRoomActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        // The room the app's singleton still holds is left, then both fake servers are reset, so
        // the next test does not start inside this test's room.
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
        // The backend's login info becomes the app's LoginInfo bean through a JSON round trip, so
        // the room screen runs as the owner; the intent carries no room id, only the type.
        AppStorage.ACCESS.saveLoginInfo(GsonUtils.fromJson(GsonUtils.toJson(owner.loginInfo()), LoginInfo.class));
        return enter(new Intent(RuntimeEnvironment.getApplication(), LanguageChatRoomActivity.class).putExtra("type", 101));
    }

    private LanguageChatRoomActivity enter(Intent intent) {
        // setup runs the activity through create, start and resume; the controller is kept so the
        // teardown can destroy it.
        ActivityController<LanguageChatRoomActivity> controller = Robolectric.buildActivity(LanguageChatRoomActivity.class, intent).setup();
        opened.add(controller);
        LanguageChatRoomActivity room = controller.get();
        RecyclerView seats = room.findViewById(R.id.rv_guest);
        // Returns only once the seat list holds all nine seats, so seats can be looked up by
        // position right away.
        Await.until(() -> seats.getAdapter().getItemCount() == 9);
        return room;
    }

    @Test
    public void enteringARoomShowsItsSeatsAndOnlineCount() {
        LanguageChatRoomActivity room = enter();

        // The hot count reaches 2 once the owner and this user are both counted in the room.
        Await.until(() -> "2".contentEquals(((TextView) room.findViewById(R.id.iv_hot_count)).getText()));
        assertEquals(String.valueOf(roomId), room.getRoomId());
        // Seat 0 holds the owner.
        assertEquals(owner.uid, room.getRoomUsers().get(0).getUid());
        assertTrue(RoomEndpoints.isOnline(roomId, me.uid));
    }

    private static void clickSeat(LanguageChatRoomActivity room, int seat) {
        RecyclerView seats = room.findViewById(R.id.rv_guest);
        // A holder exists only after the list has laid out that position; idling the main looper
        // after the click lets the dialogs and requests it starts run.
        Await.until(() -> seats.findViewHolderForAdapterPosition(seat) != null);
        seats.findViewHolderForAdapterPosition(seat).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a second, for a reply that should change nothing. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition turns true only after the deadline, so the wait runs the looper for the
        // whole second.
        Await.until(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void memberTapsAnEmptySeatAndTakesTheMic() {
        LanguageChatRoomActivity room = enter();

        // Seat 2 is empty in the fresh room, so a member's tap asks for the mic there.
        clickSeat(room, 2);

        // The server's seat, the speaker switch and the client's seat list are checked in turn;
        // each wait polls until that part has caught up.
        Await.until(() -> RoomEndpoints.seatUid(roomId, 2) == me.uid);
        Await.until(() -> room.findViewById(R.id.switchSpeaker).getVisibility() == View.VISIBLE);
        Await.until(() -> room.getRoomUsers().get(2).getUid() == me.uid);
    }

    @Test
    public void ownerLocksAnEmptySeatFromItsMenu() {
        LanguageChatRoomActivity room = enterOwnRoom();

        clickSeat(room, 3);
        // For the owner a tap on an empty seat opens the seat menu, reached through the dialog's
        // companion as the current one.
        RoomUserMenuDialog menu = RoomUserMenuDialog.Companion.getCurrent();
        menu.requireView().findViewById(R.id.tv_lock).performClick();

        // A locked seat reads status 3 on the server and then in the client's copy.
        Await.until(() -> RoomEndpoints.seatStatus(roomId, 3) == 3);
        Await.until(() -> room.getRoomUsers().get(3).getStatus() == 3);
    }

    @Test
    public void memberCannotLockASeat() {
        LanguageChatRoomActivity room = enter();
        RoomUserNo seat = room.getRoomUsers().get(3);
        // The menu is shown directly, with the seat and the room id as arguments, so the lock row
        // can be tapped without the seat tap.
        Bundle args = new Bundle();
        args.putSerializable("key_room_user", seat);
        args.putString("room_id", String.valueOf(roomId));
        RoomUserMenuDialog.Companion.show(room.getSupportFragmentManager(), args);
        shadowOf(Looper.getMainLooper()).idle();

        RoomUserMenuDialog.Companion.getCurrent().requireView().findViewById(R.id.tv_lock).performClick();
        // Nothing is expected to change, so a fixed second is waited for the reply.
        settle();

        // The seat stays at status 0 and the menu stays open.
        assertEquals(0, RoomEndpoints.seatStatus(roomId, 3));
        assertTrue(RoomUserMenuDialog.Companion.getCurrent().isAdded());
    }

    @Test
    public void favouritingTheRoomSavesItAndHidesTheButton() {
        LanguageChatRoomActivity room = enter();
        View favourite = room.findViewById(R.id.tv_favorites);
        // The button shows before the room is favourited.
        assertEquals(View.VISIBLE, favourite.getVisibility());

        favourite.performClick();

        // Saved on the server first; the button then goes from VISIBLE to GONE.
        Await.until(() -> RoomEndpoints.isFavourite(me.uid, roomId));
        Await.until(() -> favourite.getVisibility() == View.GONE);
    }

    @Test
    public void aKickedUserLeavesTheRoomAndCannotComeBack() throws Exception {
        LanguageChatRoomActivity room = enter();

        // The kick is sent straight to the backend as the owner, so the only screen running is the
        // kicked user's.
        TestUsers.post(owner, "live/kickuser", "room_id=" + roomId + "&uid=" + me.uid);

        Await.until(room::isFinishing);
        assertFalse(RoomEndpoints.isOnline(roomId, me.uid));
        // Leaving also clears the Zego room the app had joined.
        assertEquals(null, ZegoRoomManager.INSTANCE.getIntoRoom());
        // A second entry to the same room with a new screen must finish on its own; its controller
        // goes into opened so the teardown destroys it.
        ActivityController<LanguageChatRoomActivity> again = Robolectric.buildActivity(LanguageChatRoomActivity.class,
                new Intent().putExtra("roomid", String.valueOf(roomId)));
        opened.add(again);
        again.setup();
        Await.until(again.get()::isFinishing);
    }

    /**
     * Idles the main looper first so pending fragment transactions have run, then returns the
     * first fragment of the type; fails the test with the type's name when none is found.
     */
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
        // The member joins and takes seat 2 through the backend before the owner opens the room,
        // so the owner sees them already seated.
        TestUsers.post(me, "live/intoroom", "room_id=" + roomId);
        TestUsers.post(me, "live/upmike", "room_id=" + roomId + "&mike_no=2");
        LanguageChatRoomActivity room = enterOwnRoom();
        Await.until(() -> room.getRoomUsers().get(2).getUid() == me.uid);

        clickSeat(room, 2);
        // Tapping the occupied seat as owner opens the user's card; its kick row puts a TipDialog
        // in the card's own child fragments, whose third text confirms.
        UserInfoDialog card = shown(room.getSupportFragmentManager(), UserInfoDialog.class);
        card.requireView().findViewById(R.id.ll_kickUser).performClick();
        TipDialog confirm = shown(card.getChildFragmentManager(), TipDialog.class);
        ((ThreeTextBaseBinding) confirm.getBinding()).thirdText.performClick();

        // After the kick the user is offline and seat 2 reads uid 0.
        Await.until(() -> !RoomEndpoints.isOnline(roomId, me.uid));
        Await.until(() -> room.getRoomUsers().get(2).getUid() == 0);
    }

    @Test
    public void ownerClosesTheRoomFromTheMoreMenu() {
        LanguageChatRoomActivity room = enterOwnRoom();

        // The more button opens RoomMoreDialog, and its close row ends the room for the owner.
        room.findViewById(R.id.iv_more_v2).performClick();
        RoomMoreDialog more = shown(room.getSupportFragmentManager(), RoomMoreDialog.class);
        more.requireView().findViewById(R.id.ll_close).performClick();

        // The screen finishes, the owner is taken offline and the Zego room is left.
        Await.until(room::isFinishing);
        assertFalse(RoomEndpoints.isOnline(roomId, owner.uid));
        assertEquals(null, ZegoRoomManager.INSTANCE.getIntoRoom());
    }

    @Test
    public void chatMessageGoesToTheRoomAndShowsInTheList() {
        // The user is logged in to the local IM server before the room opens; the room's IM chat
        // room is yx plus the room id, as the check below uses.
        ChatRoomManager.Companion.login(me.uid, me.yx_token);
        LanguageChatRoomActivity room = enter();

        room.findViewById(R.id.iv_send_chat).performClick();
        EmojiInputDialog input = shown(room.getSupportFragmentManager(), EmojiInputDialog.class);
        ((android.widget.EditText) input.requireView().findViewById(R.id.et_input)).setText("大家好");
        input.requireView().findViewById(R.id.tv_send).performClick();

        // The text must reach both the IM server's message log for the room and the chat list's
        // adapter.
        Await.until(() -> LocalImServer.roomMessages("yx" + roomId).stream()
                .anyMatch(m -> String.valueOf(m.getContent()).contains("大家好")));
        Await.until(() -> ChatRoomController.INSTANCE.getAdapter().getData().stream()
                .anyMatch(m -> String.valueOf(m.getContent()).contains("大家好")));
    }

    /** The line of a sender whose level icons repeat one gets the icons' places, then name and words. */
    @Test
    public void chatLineWithARepeatedLevelIconShowsItsWords() {
        ChatRoomManager.Companion.login(me.uid, me.yx_token);
        LanguageChatRoomActivity room = enter();
        // Two local resource URIs serve as level icons; three are added to the current room's
        // infouser, one of them repeated, before the message is sent.
        String man = "android.resource://" + room.getPackageName() + "/" + R.mipmap.man;
        String woman = "android.resource://" + room.getPackageName() + "/" + R.mipmap.woman;
        app.audio.RoomState.INSTANCE.getCurrentRoom().getInfouser().getUser_level_icon_arr()
                .addAll(java.util.Arrays.asList(man, woman, man));

        room.findViewById(R.id.iv_send_chat).performClick();
        EmojiInputDialog input = shown(room.getSupportFragmentManager(), EmojiInputDialog.class);
        ((android.widget.EditText) input.requireView().findViewById(R.id.et_input)).setText("大家好");
        input.requireView().findViewById(R.id.tv_send).performClick();

        RecyclerView lines = ChatRoomController.INSTANCE.getRecyclerView();
        // The expected content text: six leading spaces where the three icons go, then the nick, a
        // colon and the words.
        String line = "      " + AppStorage.ACCESS.getLoginInfo().getNick_name() + ":大家好";
        Await.until(() -> {
            // Each poll measures and lays the list out at 720 by 1280 so its rows are bound, then
            // looks for a row whose content text matches exactly.
            lines.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            lines.layout(0, 0, 720, 1280);
            for (int i = 0; i < lines.getChildCount(); i++) {
                if (line.equals(((TextView) lines.getChildAt(i).findViewById(R.id.content)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void hotButtonListsTheRoomsUsersAndItsWealthRank() throws Exception {
        // The member gets 10 diamonds and sends gift 2 to the owner through the backend, so the
        // wealth rank has an entry before the room opens.
        WalletEndpoints.wallet(me.uid).diamonds = 10;
        TestUsers.post(me, "user/giveroomgift", "uid_arr=" + owner.uid + "&room_id=" + roomId + "&gift_id=2&scheme=1");
        LanguageChatRoomActivity room = enter();

        room.findViewById(R.id.iv_hot).performClick();
        RoomTabsFragment tabs = shown(room.getSupportFragmentManager(), RoomTabsFragment.class);
        // The online tab lists the owner first and then this member.
        Await.until(() -> tabs.getOnlineFragment().getAdapter().getData().size() == 2);
        assertEquals(owner.uid, tabs.getOnlineFragment().getAdapter().getData().get(0).getUid());
        assertEquals(me.uid, tabs.getOnlineFragment().getAdapter().getData().get(1).getUid());
        RecyclerView online = tabs.getOnlineFragment().requireView().findViewById(R.id.rv_list);
        Await.until(() -> online.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first online row starts the personal details screen with the owner's uid as
        // the id extra; only the intent is recorded, that screen is not built.
        online.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(owner.uid, profile.getIntExtra("id", 0));
        // The navigator's second title switches the pager to the wealth rank tab.
        MagicIndicator indicator = tabs.requireView().findViewById(R.id.magic_indicator);
        ((View) ((CommonNavigator) indicator.getNavigator()).getPagerTitleView(1)).performClick();

        // The wait checks that the rank fragment is added before reading its adapter.
        Await.until(() -> tabs.getRichRankFragment().isAdded() && tabs.getRichRankFragment().getAdapter().getData().size() == 1);
        assertEquals(me.uid, tabs.getRichRankFragment().getAdapter().getData().get(0).getUid());
        // The one entry is this member, with num 10, the diamonds funded for the gift.
        assertEquals(10, tabs.getRichRankFragment().getAdapter().getData().get(0).getNum());
    }

    @Test
    public void ownerRenamesTheRoomAndUploadsANewCover() throws Exception {
        LanguageChatRoomActivity room = enterOwnRoom();

        // The header opens the room info sheet; its name row opens an input dialog whose sure
        // button sends the new name.
        room.findViewById(R.id.iv_header).performClick();
        RoomInfoFragment info = shown(room.getSupportFragmentManager(), RoomInfoFragment.class);
        info.requireView().findViewById(R.id.ll_name).performClick();
        InputDialog name = shown(room.getSupportFragmentManager(), InputDialog.class);
        ((android.widget.EditText) name.requireView().findViewById(R.id.ed_text)).setText("深夜电台");
        name.requireView().findViewById(R.id.tv_sure).performClick();
        Await.until(() -> "深夜电台".equals(RoomEndpoints.roomName(roomId)));

        // The info sheet is opened again, this time through rl_room, for the cover row.
        room.findViewById(R.id.rl_room).performClick();
        info = shown(room.getSupportFragmentManager(), RoomInfoFragment.class);
        info.requireView().findViewById(R.id.iv_room_header).performClick();
        // Tapping the cover only records the start of the picture selector; its result is given
        // below through the selector's static listener.
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A four-byte file in the cache dir is the picked image; path and real path both point at
        // it.
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "cover0701.jpg");
        java.nio.file.Files.write(picked.toPath(), new byte[]{1, 2, 3, 4});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        PictureSelectionConfig.listener.onResult(java.util.Collections.singletonList(media));

        // The server stores the cover under image/ with the file's name, and the uploaded bytes
        // equal the file's.
        Await.until(() -> RoomEndpoints.roomCover(roomId).endsWith("image/cover0701.jpg"));
        assertTrue(java.util.Arrays.equals(new byte[]{1, 2, 3, 4}, RoomEndpoints.upload("cover0701.jpg")));
    }

    @Test
    public void memberCannotEditTheRoomInfo() {
        LanguageChatRoomActivity room = enter();
        String before = RoomEndpoints.roomName(roomId);

        room.findViewById(R.id.iv_header).performClick();
        RoomInfoFragment info = shown(room.getSupportFragmentManager(), RoomInfoFragment.class);
        // For a member the welcome and muted-list rows are hidden.
        assertEquals(View.GONE, info.requireView().findViewById(R.id.rl_welcome_message).getVisibility());
        assertEquals(View.GONE, info.requireView().findViewById(R.id.rl_banned_list).getVisibility());
        info.requireView().findViewById(R.id.ll_name).performClick();

        // The name tap leaves the sheet open, adds no input dialog and leaves the name as it was.
        assertTrue(info.isAdded());
        assertTrue(room.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof InputDialog));
        assertEquals(before, RoomEndpoints.roomName(roomId));
    }

    @Test
    public void ownerChangesTheWelcomeText() {
        LanguageChatRoomActivity room = enterOwnRoom();
        room.findViewById(R.id.iv_header).performClick();
        RoomInfoFragment info = shown(room.getSupportFragmentManager(), RoomInfoFragment.class);

        info.requireView().findViewById(R.id.rl_welcome_message).performClick();
        // The welcome row starts RoomWelcomeActivity, which the test builds from the recorded
        // intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<RoomWelcomeActivity> welcome = Robolectric.buildActivity(RoomWelcomeActivity.class, next).setup();
        android.widget.EditText text = welcome.get().findViewById(R.id.ed_content);
        // The text field opens with the welcome the server holds.
        assertEquals(RoomEndpoints.roomWelcome(roomId), text.getText().toString());
        text.setText("欢迎，请先看公告");
        welcome.get().findViewById(R.id.btn_save).performClick();

        Await.until(() -> "欢迎，请先看公告".equals(RoomEndpoints.roomWelcome(roomId)));
        Await.until(welcome.get()::isFinishing);
        // This screen is not in listed, so it is destroyed here.
        welcome.pause().stop().destroy();
    }

    /** The owner opens the room info sheet and taps one of its rows; the screen that row starts. */
    private <T extends android.app.Activity> T openFromRoomInfo(int row, Class<T> screen) {
        LanguageChatRoomActivity room = enterOwnRoom();
        room.findViewById(R.id.iv_header).performClick();
        // Enters as the owner, so the sheet shows the rows a member does not get.
        shown(room.getSupportFragmentManager(), RoomInfoFragment.class).requireView().findViewById(row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The row's intent must name the expected screen before that screen is built from it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        listed.add(controller);
        // The list's pull-to-refresh animation runs before its first load.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return controller.get();
    }

    /**
     * Waits until the row at position is laid out, then returns its child with the given id, or
     * null when that row has no such view.
     */
    private static View rowChild(RecyclerView list, int position, int child) {
        Await.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(child);
    }

    @Test
    public void ownerSeesTheManagersAndRevokesOne() throws Exception {
        // The member is made a manager through the backend with member_type 69 before the list
        // opens; after the revoke memberType reads 9.
        TestUsers.post(owner, "live/setmanage", "room_id=" + roomId + "&uid=" + me.uid + "&action_type=1&member_type=69");
        LiveManageActivity managers = openFromRoomInfo(R.id.rl_manager, LiveManageActivity.class);
        Await.until(() -> managers.getAdapter().getData().size() == 1);
        assertEquals(me.uid, managers.getAdapter().getData().get(0).getId());

        // The first row's cancel button asks for confirmation in a ConfirmFragment, whose sure
        // button revokes.
        rowChild(managers.findViewById(R.id.rv_list), 0, R.id.tv_cancel).performClick();
        shown(managers.getSupportFragmentManager(), ConfirmFragment.class).requireView().findViewById(R.id.tv_sure).performClick();

        Await.until(() -> RoomEndpoints.memberType(roomId, me.uid) == 9);
        Await.until(() -> managers.getAdapter().getData().isEmpty());
    }

    @Test
    public void ownerSeesTheRoomsVisitors() throws Exception {
        // The member's visit is recorded through the backend; the list then holds the owner first
        // and the member second.
        TestUsers.post(me, "live/intoroom", "room_id=" + roomId);
        LiveVisitedActivity visitors = openFromRoomInfo(R.id.rl_visitor_record, LiveVisitedActivity.class);

        Await.until(() -> visitors.getAdapter().getData().size() == 2);
        assertEquals(owner.uid, visitors.getAdapter().getData().get(0).getId());
        assertEquals(me.uid, visitors.getAdapter().getData().get(1).getId());
        // a row offers nothing to tap
        assertNull(rowChild(visitors.findViewById(R.id.rl_play), 0, R.id.tv_cancel));
    }

    @Test
    public void ownerSeesTheMutedUsersAndUnmutesOne() throws Exception {
        TestUsers.post(me, "live/intoroom", "room_id=" + roomId);
        // The member enters and is muted through the backend, with action_type 2, before the muted
        // list opens.
        TestUsers.post(owner, "live/forbiddenspeech", "room_id=" + roomId + "&uid=" + me.uid + "&action_type=2");
        LiveForBiddenActivity muted = openFromRoomInfo(R.id.rl_banned_list, LiveForBiddenActivity.class);
        // The muted users are read through getAdapter2.
        Await.until(() -> muted.getAdapter2().getData().size() == 1);
        assertEquals(me.uid, muted.getAdapter2().getData().get(0).getId());

        // The first row's unmute button opens a TipDialog whose third text confirms; the server
        // and the list then both drop the mute.
        rowChild(muted.findViewById(R.id.rl_play), 0, R.id.iv_unmute).performClick();
        TipDialog confirm = shown(muted.getSupportFragmentManager(), TipDialog.class);
        ((ThreeTextBaseBinding) confirm.getBinding()).thirdText.performClick();

        Await.until(() -> !RoomEndpoints.isMuted(roomId, me.uid));
        Await.until(() -> muted.getAdapter2().getData().isEmpty());
    }
}
