/*
 * Drives the app's video-room screens under Robolectric against the test backend, IM and Zego
 * servers, both as host and as guest. Each test logs a user in, builds the room activity by hand
 * (from the intent the app tried to start, or directly), and walks its dialogs with find, await
 * and row, which idle the main looper until fragments, views and list rows exist. Another phone in
 * the room is a second Zego engine that sends and records custom commands. The teardown waits for
 * pending replies, destroys the screen, and resets the player, IM, media lengths and preferences.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.room.VideoChatRoomActivity;
import com.belvoria.whchat.activities.room.VideoChatRoomV2Activity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.RoomEndpoints;
import com.belvoria.whchat.backend.VideoEndpoints;
import com.belvoria.whchat.bean.Room;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SPUtils;
import com.netease.nimlib.impl.LocalImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.audio.AppStorage;
import app.audio.ChatRoomManager;
import app.audio.RoomState;
import app.chatroom.ChatRoomController;
import app.chatroom.VideoRoomController;
import app.gift.ui.EpisodeSelectDialog;
import app.gift.ui.MessageDialog;
import app.gift.ui.RoomOptionsDialog;
import app.gift.ui.VideoListFragment;
import app.http.CustomCommandBean;
import app.live.home.LiveHomeFragment;
import app.search.video.SearchVideoDialog;
import app.search.video.VideoPlaylistDialog;
import app.search.video.VideoSelectDialog;
import app.ui.social.ConfirmDialog;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoRoomServer;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoUser;

/** Video rooms: the host starts a room, picks and searches what plays, manages the playlist and the playback; a guest watches and follows. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomJobsTest {
    /**
     * The Robolectric application, used to grant permissions and to read the activity the app
     * asked to start, since Robolectric does not launch it.
     */
    private Application app;
    /**
     * The room screen under test. Each test assigns it, either directly or through openSearch,
     * before the teardown destroys it.
     */
    private ActivityController<? extends VideoChatRoomActivity> room;
    /**
     * Play URLs whose media length setMediaLength changed; the teardown puts each back to the
     * default length.
     */
    private final List<String> mediaSet = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Started before each test because some tests create users on the backend before
        // TestUsers.loggedIn runs.
        BackendServer.start();
        app = RuntimeEnvironment.getApplication();
        // Storage and microphone permissions are granted up front, so the screens find them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void leaveRoom() {
        // replies still on their way land in this test, on its open screens, not in the next one's start
        Await.settled();
        // The room screens share the player's and the chat's views, which they let go of when destroyed
        room.destroy();
        // The player helper and the IM server are reached statically, so their room, playlist and
        // messages would otherwise carry into the next test.
        VideoRoomController.helper.reset();
        LocalImServer.reset();
        for (String url : mediaSet) {
            ZegoRoomServer.setMediaDuration(url, ZegoRoomServer.DEFAULT_MEDIA_DURATION);
        }
        // SPUtils keeps its preferences across tests: the login goes, as a logout leaves it
        SPUtils.getInstance(AppStorage.PREFS_NAME).clear(true);
    }

    /**
     * Depth-first search over the manager's fragments and, for added fragments only, their child
     * managers; returns the first instance of type, or null. A fragment that is not added has no
     * usable child manager, hence the isAdded check.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Waits for the view too, since callers reach into getView() right away; a fragment that is
     * found but not yet created would give null there.
     */
    private static <T extends Fragment> T await(FragmentManager manager, Class<T> type) {
        Await.until(() -> find(manager, type) != null && find(manager, type).getView() != null);
        return find(manager, type);
    }

    /**
     * Each try idles the main looper for 200 ms so adapter updates post, then measures and lays
     * the list out at 720×1440; RecyclerView binds view holders only during layout, so without it
     * findViewHolderForAdapterPosition stays null.
     */
    private static View row(RecyclerView list, int position) {
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1440);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the bound row's item view, which is where adapter click listeners sit.
     */
    private static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void pressLong(View view) {
        // The down event at (10, 10) posts the view's long-press check.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances the clock past the long-press timeout by 200 ms so the posted check fires
        // before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Idles once more so work posted by the long-press handler, such as showing a dialog, runs
        // before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home tab "+" → video room → the select dialog → a video's episodes → the room plays them. */
    @Test
    public void hostStartsVideoRoomWithPickedEpisodes() throws Exception {
        TestUsers.loggedIn("13800000901");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "+" button opens the room options dialog, whose video button asks to start the room
        // activity.
        main.findViewById(R.id.iv_add).performClick();
        RoomOptionsDialog options = await(main.getSupportFragmentManager(), RoomOptionsDialog.class);
        options.getView().findViewById(R.id.iv_video).performClick();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity also removes the intent, which the test then uses to build the
        // room screen itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoChatRoomActivity.class.getName(), intent.getComponent().getClassName());

        room = Robolectric.buildActivity(VideoChatRoomActivity.class, intent).setup();
        await(room.get().getSupportFragmentManager(), VideoSelectDialog.class);
        VideoListFragment videos = await(room.get().getSupportFragmentManager(), VideoListFragment.class);
        // Position 1 is the second row; its episodes are the ones the later playlist check
        // expects.
        clickRow(videos.getView().findViewById(R.id.rv_list), 1);
        EpisodeSelectDialog episodes = await(videos.getChildFragmentManager(), EpisodeSelectDialog.class);
        addListedEpisodes(episodes);

        // The room id stays empty until adding episodes has created the room on the backend.
        Await.until(() -> !VideoRoomController.helper.getRoomId().isEmpty());
        String roomId = VideoRoomController.helper.getRoomId();
        // The backend's playlist for the new room holds exactly the episodes that dialog listed.
        assertEquals(Arrays.asList(2001), VideoEndpoints.playlist(roomId));
        Await.until(() -> "海边的夏天".contentEquals(((TextView) room.get().findViewById(R.id.tv_video_name)).getText()));
    }

    /** In the select dialog the host searches (an empty search is refused), picks a found video's episodes, and the room plays them. */
    @Test
    public void hostSearchesVideoAndItsEpisodesPlay() throws Exception {
        SearchVideoDialog search = openSearch("13800000921");
        EditText field = search.getView().findViewById(R.id.ed_text);
        // Whitespace-only text counts as empty: the search is refused with a toast and nothing is
        // listed.
        field.setText("  ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", toastText());

        String roomId = pickFirstFound(search, "城市");
        // All ten listed episodes of the first found video are added, in order.
        assertEquals(Arrays.asList(3001, 3002, 3003, 3004, 3005, 3006, 3007, 3008, 3009, 3010), VideoEndpoints.playlist(roomId));
        Await.until(() -> "城市之光 第1集".contentEquals(((TextView) room.get().findViewById(R.id.tv_video_name)).getText()));
    }

    /** The host's playlist lists the room's episodes; a long press removes one, a tap plays another. */
    @Test
    public void hostRemovesFromPlaylistAndPlaysAnother() throws Exception {
        String roomId = pickFirstFound(openSearch("13800000931"), "城市");
        TextView name = room.get().findViewById(R.id.tv_video_name);
        Await.until(() -> "城市之光 第1集".contentEquals(name.getText()));
        room.get().findViewById(R.id.iv_list).performClick();
        VideoPlaylistDialog playlist = await(room.get().getSupportFragmentManager(), VideoPlaylistDialog.class);
        RecyclerView list = playlist.getView().findViewById(R.id.rv_list);
        // The adapter fills after the playlist request returns, so the count is awaited before the
        // title is read.
        Await.until(() -> playlist.getAdapter().getData().size() == 10);
        assertEquals("播放列表 10", ((TextView) playlist.getView().findViewById(R.id.tv_title)).getText().toString());

        // Position 2 is the third entry, 3003, which the confirm dialog then removes.
        pressLong(row(list, 2));
        ConfirmDialog confirm = await(playlist.getChildFragmentManager(), ConfirmDialog.class);
        // Lets any effect of the long press alone run out: the playlist must stay open and the
        // playing episode must not change until the host confirms.
        Await.settled();
        assertTrue(playlist.isAdded());
        assertEquals("城市之光 第1集", name.getText().toString());
        confirm.getView().findViewById(R.id.tv_sure).performClick();
        Await.until(() -> playlist.getAdapter().getData().size() == 9);
        // The backend list loses just 3003; the others keep their order.
        assertEquals(Arrays.asList(3001, 3002, 3004, 3005, 3006, 3007, 3008, 3009, 3010), VideoEndpoints.playlist(roomId));

        // After the removal, position 1 is 3002, so tapping it switches playback to it.
        clickRow(list, 1);
        Await.until(() -> "城市之光 第2集".contentEquals(name.getText()));
        assertEquals(ZegoMediaPlayerState.PLAYING.value(), VideoRoomController.helper.getPlayState());
    }

    /** The playlist's add button leads to the select dialog; the picked episodes join the playlist, which opens again. */
    @Test
    public void hostAddsEpisodesFromThePlaylist() throws Exception {
        String roomId = pickFirstFound(openSearch("13800000935"), "城市");
        room.get().findViewById(R.id.iv_list).performClick();
        VideoPlaylistDialog playlist = await(room.get().getSupportFragmentManager(), VideoPlaylistDialog.class);
        // The add button leads back to the video list inside the select dialog.
        playlist.getView().findViewById(R.id.ll_add).performClick();
        VideoListFragment videos = await(room.get().getSupportFragmentManager(), VideoListFragment.class);
        clickRow(videos.getView().findViewById(R.id.rv_list), 1);
        EpisodeSelectDialog episodes = await(videos.getChildFragmentManager(), EpisodeSelectDialog.class);
        addListedEpisodes(episodes);

        // The backend is awaited first, then a newly opened playlist (a different instance from
        // the first) with 10 + 1 = 11 rows.
        Await.until(() -> VideoEndpoints.playlist(roomId).contains(2001));
        Await.until(() -> {
            VideoPlaylistDialog reopened = find(room.get().getSupportFragmentManager(), VideoPlaylistDialog.class);
            return reopened != null && reopened != playlist && reopened.getAdapter().getData().size() == 11;
        });
    }

    /** The host's video plays; pause, resume and sync go to a guest's phone as commands 202, 204 and 201, with chat notices; a guest who asks is told where the video is. */
    @Test
    public void hostPausesResumesAndSyncsTheGuests() throws Exception {
        String roomId = pickFirstFound(openSearch("13800000941"), "城市");
        List<CustomCommandBean> guestGot = new ArrayList<>();
        // The guest is a second engine in the same Zego room; every custom command it receives is
        // decoded as CustomCommandBean and recorded.
        ZegoExpressEngine guest = ZegoRoomServer.createUserEngine(new IZegoEventHandler() {
            @Override
            public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
                guestGot.add(GsonUtils.fromJson(command, CustomCommandBean.class));
            }
        });
        guest.loginRoom(roomId, new ZegoUser("guest", "guest"), null);
        VideoRoomController.RoomPlayer player = VideoRoomController.helper;
        // Waits for PLAYING so the play button's first press pauses rather than starts.
        Await.until(() -> player.getPlayState() == ZegoMediaPlayerState.PLAYING.value());

        // With the video playing, the button pauses it and sends command 202.
        room.get().findViewById(R.id.iv_play).performClick();
        Await.until(() -> guestGot.stream().anyMatch(c -> c.getStatus() == 202));
        assertEquals(ZegoMediaPlayerState.PAUSING.value(), player.getPlayState());
        // Cleared so the next waits match only the host's answer to the guest's request.
        guestGot.clear();
        // Status 201 with progress -1 is the guest asking for the position; the paused host
        // replies with a 201 carrying a non-negative position and a 202.
        sendCommand(guest, roomId, 201, -1);
        Await.until(() -> guestGot.stream().anyMatch(c -> c.getStatus() == 201 && c.getProgress() >= 0)
                && guestGot.stream().anyMatch(c -> c.getStatus() == 202));
        room.get().findViewById(R.id.iv_play).performClick();
        Await.until(() -> guestGot.stream().anyMatch(c -> c.getStatus() == 204));
        Await.until(() -> player.getPlayState() == ZegoMediaPlayerState.PLAYING.value());
        // The chat notices go to the room's IM chat room, whose id comes from the room's entry
        // data rather than the Zego room id.
        String yxRoom = VideoRoomController.helper.getIntoRoom().getYx_room_id();
        assertTrue(LocalImServer.roomMessages(yxRoom).stream().anyMatch(m -> String.valueOf(m.getContent()).contains("房主暂停视频")));
        assertTrue(LocalImServer.roomMessages(yxRoom).stream().anyMatch(m -> String.valueOf(m.getContent()).contains("房主播放视频")));

        // Advances the main-looper clock five seconds so playback progress reaches at least 5000
        // ms before sync sends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        room.get().findViewById(R.id.iv_synchronize).performClick();
        Await.until(() -> guestGot.stream().anyMatch(c -> c.getStatus() == 201 && c.getProgress() >= 5000));
        guest.logoutRoom(roomId);
    }

    /** A guest asks the host where the video is; the host's 201 seeks and plays, 202 pauses (told in a toast), 204 resumes. */
    @Test
    public void guestFollowsTheHostsPlayback() throws Exception {
        // The host exists only on the backend; its phone is the Zego engine below, not an app
        // screen.
        BackendServer.User host = BackendServer.instance().users.create("13800000951");
        String roomId = String.valueOf(RoomEndpoints.openVideoRoom(host, "4001,4002"));
        List<CustomCommandBean> hostGot = new ArrayList<>();
        ZegoExpressEngine hostPhone = ZegoRoomServer.createUserEngine(new IZegoEventHandler() {
            @Override
            public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
                hostGot.add(GsonUtils.fromJson(command, CustomCommandBean.class));
            }
        });
        // The host phone joins under the host's uid, so the guest's screen sees commands coming
        // from the room's owner.
        hostPhone.loginRoom(roomId, new ZegoUser(String.valueOf(host.uid), "host"), null);
        TestUsers.loggedIn("13800000952");
        room = Robolectric.buildActivity(VideoChatRoomV2Activity.class, new Intent(app, VideoChatRoomV2Activity.class).putExtra("roomid", roomId)).setup();
        // On entering, the guest's screen asks the host for the position with a 201 whose progress
        // is negative.
        Await.until(() -> hostGot.stream().anyMatch(c -> c.getStatus() == 201 && c.getProgress() < 0));
        VideoRoomController.RoomPlayer player = VideoRoomController.helper;

        // The host's answer: 201 at 120 000 ms makes the guest seek there and play, so progress
        // reads at least 120 000.
        sendCommand(hostPhone, roomId, 201, 120_000);
        Await.until(() -> player.getPlayState() == ZegoMediaPlayerState.PLAYING.value());
        assertTrue(player.getProgress() >= 120_000);
        sendCommand(hostPhone, roomId, 202, 0);
        Await.until(() -> player.getPlayState() == ZegoMediaPlayerState.PAUSING.value());
        assertEquals("房主已暂停播放~", toastText());
        sendCommand(hostPhone, roomId, 204, 0);
        Await.until(() -> player.getPlayState() == ZegoMediaPlayerState.PLAYING.value());
        hostPhone.logoutRoom(roomId);
    }

    /** When the host switches the video (from their playlist), the guest's screen loads and plays it. */
    @Test
    public void guestSeesTheHostSwitchTheVideo() throws Exception {
        BackendServer.Users users = BackendServer.instance().users;
        // Signed in, unlike the other backend-only hosts, because TestUsers.post sends the host's
        // token.
        BackendServer.User host = users.signIn(users.create("13800000981"));
        String roomId = String.valueOf(RoomEndpoints.openVideoRoom(host, "4001,4002"));
        BackendServer.User me = TestUsers.loggedIn("13800000982");
        // Logs the guest into chat so joining the room also joins its IM chat room.
        ChatRoomManager.Companion.login(me.uid, me.yx_token);
        room = Robolectric.buildActivity(VideoChatRoomV2Activity.class, new Intent(app, VideoChatRoomV2Activity.class).putExtra("roomid", roomId)).setup();
        TextView name = room.get().findViewById(R.id.tv_video_name);
        Await.until(() -> "山河故人 第1集".contentEquals(name.getText()));
        // The IM room id is "yx" plus the room id, and members are listed under the prefixed uid.
        Await.until(() -> LocalImServer.roomMembers("yx" + roomId).contains(BackendServer.Users.YX_USER_PREFIX + me.uid));

        // The host switches episodes on the backend only; the guest's screen learns of it from
        // there and loads 4002.
        TestUsers.post(host, "video/playvideo", "room_id=" + roomId + "&episode_id=4002");
        Await.until(() -> "山河故人 第2集".contentEquals(name.getText()));
        assertEquals(ZegoMediaPlayerState.PLAYING.value(), VideoRoomController.helper.getPlayState());

        // leaving the room leaves its chat room too, and its lines go
        Await.until(() -> !ChatRoomController.INSTANCE.getAdapter().getData().isEmpty());
        RoomState.INSTANCE.exitRoom();
        assertFalse(LocalImServer.roomMembers("yx" + roomId).contains(BackendServer.Users.YX_USER_PREFIX + me.uid));
        assertTrue(ChatRoomController.INSTANCE.getAdapter().getData().isEmpty());
    }

    /** A room command from another phone in the room. */
    private static void sendCommand(ZegoExpressEngine phone, String roomId, int status, long progress) {
        // Progress is in milliseconds, and the command is serialized with Gson, the same form the
        // receiving handlers decode.
        CustomCommandBean command = new CustomCommandBean();
        command.setStatus(status);
        command.setProgress(progress);
        phone.sendCustomCommand(roomId, GsonUtils.toJson(command), null, null);
    }

    /** The full-screen button turns the host's video to landscape without the chat; its back button returns. */
    @Test
    public void hostVideoGoesFullScreenAndBack() throws Exception {
        pickFirstFound(openSearch("13800000991"), "城市");
        VideoChatRoomActivity screen = room.get();
        // Full screen asks for landscape and hides the chat pane.
        screen.findViewById(R.id.iv_big).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(View.GONE, screen.findViewById(R.id.fl_chat).getVisibility());

        // Robolectric does not rotate on a requested orientation, so the configuration is moved to
        // landscape to match what a device would show before back is pressed.
        RuntimeEnvironment.setQualifiers("+land");
        screen.findViewById(R.id.iv_video_back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_chat).getVisibility());
    }

    /** An upward swipe on the video's left half brightens the screen, on its right half turns the volume up. */
    @Test
    public void hostSwipesForBrightnessAndVolume() throws Exception {
        pickFirstFound(openSearch("13800000995"), "城市");
        VideoChatRoomActivity screen = room.get();
        View video = screen.findViewById(R.id.rl_video);
        // x = 10 lies in the left half, the side for brightness.
        swipeUp(video, 10);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_sound).getVisibility());
        // The sound panel shows the level as a percentage after this 30 px swipe.
        assertEquals("6%", ((TextView) screen.findViewById(R.id.tv_sound)).getText().toString());
        assertTrue(screen.getWindow().getAttributes().screenBrightness > 0);

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The volume starts at 3, so a one-step rise reads 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Ten pixels in from the right edge is in the right half, the side for volume.
        swipeUp(video, ScreenUtils.getAppScreenWidth() - 10);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** A finger down at x, 30 px up, and lifted. */
    private static void swipeUp(View view, float x) {
        // The move 10 ms later goes from y = 300 to y = 270, then the finger lifts there at 20 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, 270, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, 270, 0));
    }

    /** When an episode ends the host's room goes on with the next one (video/playnext). */
    @Test
    public void hostRoomPlaysTheNextEpisodeAtTheEnd() throws Exception {
        // Episode 4001 lasts 3000 ms, so it ends within the four seconds idled below.
        setMediaLength(4001, 3000);
        String roomId = pickFirstFound(openSearch("13800000961"), "山河");
        TextView name = room.get().findViewById(R.id.tv_video_name);
        Await.until(() -> "山河故人 第1集".contentEquals(name.getText())
                && VideoRoomController.helper.getPlayState() == ZegoMediaPlayerState.PLAYING.value());

        // Four seconds of main-looper time passes the 3 s end, which triggers play-next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Await.until(() -> "山河故人 第2集".contentEquals(name.getText()));
        // The backend's now-playing record must agree with the screen.
        assertEquals("山河故人 第2集", VideoEndpoints.nowPlaying(BackendServer.instance(), roomId).get("video_episode_name"));
    }

    /** An episode that can't be played shows the error dialog, which leads to the playlist. */
    @Test
    public void unplayableEpisodeLeadsToThePlaylist() throws Exception {
        // A length of 0 makes episode 5001 fail to load once playback starts.
        setMediaLength(5001, 0);
        pickFirstFound(openSearch("13800000971"), "小猫");
        MessageDialog error = await(room.get().getSupportFragmentManager(), MessageDialog.class);
        assertEquals("视频播放异常\n请切换/添加视频，重新播放", ((TextView) error.getView().findViewById(R.id.tv_desc)).getText().toString());
        // Cancelling the error dialog opens the playlist, which lists six episodes.
        error.getView().findViewById(R.id.tv_cancel).performClick();
        VideoPlaylistDialog playlist = await(room.get().getSupportFragmentManager(), VideoPlaylistDialog.class);
        Await.until(() -> playlist.getAdapter().getData().size() == 6);
    }

    /** The media player stand-in's length of the episode's play URL (0 = it can't be loaded), until the test ends. */
    private void setMediaLength(int episode, long millisecond) throws Exception {
        // Keyed by the play URL, base + "video/" + id + ".mp4", which is how the player looks it
        // up.
        String url = BackendServer.instance().getBaseUrl() + "video/" + episode + ".mp4";
        ZegoRoomServer.setMediaDuration(url, millisecond);
        // Recorded so the teardown can restore the default length after this test.
        mediaSet.add(url);
    }

    /** The host's new video room (no room yet): its select dialog's search dialog. */
    private SearchVideoDialog openSearch(String mobile) throws Exception {
        BackendServer.User me = TestUsers.loggedIn(mobile);
        ChatRoomManager.Companion.login(me.uid, me.yx_token);
        // The room screen is started without a room id, so it opens the select dialog for a new
        // room.
        room = Robolectric.buildActivity(VideoChatRoomActivity.class, new Intent(app, VideoChatRoomActivity.class)).setup();
        VideoSelectDialog select = await(room.get().getSupportFragmentManager(), VideoSelectDialog.class);
        // The binding's center view opens the search dialog as a child of the select dialog.
        select.getBinding().center.getRoot().performClick();
        return await(select.getChildFragmentManager(), SearchVideoDialog.class);
    }

    /** Waits for the episode dialog's list and adds what it lists. */
    private static void addListedEpisodes(EpisodeSelectDialog episodes) {
        // Each try idles 200 ms so the episode request's reply reaches the adapter.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return episodes.getAdapter().getData().size() > 0;
        });
        // Confirms with every listed episode; the dialog's own selection is left as it is.
        episodes.getView().findViewById(R.id.btn_sure).performClick();
    }

    /** Searches, opens the first video found and adds the episodes its dialog lists; the room's id. */
    private String pickFirstFound(SearchVideoDialog search, String text) {
        EditText field = search.getView().findViewById(R.id.ed_text);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Opens the first result, position 0.
        clickRow(search.getView().findViewById(R.id.rv_list), 0);
        EpisodeSelectDialog episodes = await(search.getChildFragmentManager(), EpisodeSelectDialog.class);
        addListedEpisodes(episodes);
        // The room id appears only once the room has been created, so the returned id is the new
        // room's.
        Await.until(() -> !VideoRoomController.helper.getRoomId().isEmpty());
        return VideoRoomController.helper.getRoomId();
    }

    /** A guest opens a video room from the home list, sees what plays, and may not press play. */
    @Test
    public void guestJoinsVideoRoomFromListAndPlayIsRefused() throws Exception {
        BackendServer.User host = BackendServer.instance().users.create("13800000911");
        // The host's room exists only on the backend, with two episodes, for the guest to find in
        // the home list.
        int roomId = RoomEndpoints.openVideoRoom(host, "3001,3002");
        TestUsers.loggedIn("13800000912");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LiveHomeFragment home = await(main.getSupportFragmentManager(), LiveHomeFragment.class);
        // Idles until the home list's data contains the room; rowOf gives -1 until then.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return rowOf(home, roomId) >= 0;
        });
        // Header rows come before the data in adapter positions, so the data index is shifted by
        // the header count; for example, index 0 with one header is position 1.
        clickRow(home.getView().findViewById(R.id.rl_play), rowOf(home, roomId) + home.getPlayAdapter().getHeaderLayoutCount());
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoChatRoomV2Activity.class.getName(), intent.getComponent().getClassName());

        room = Robolectric.buildActivity(VideoChatRoomV2Activity.class, intent).setup();
        Await.until(() -> "城市之光 第1集".contentEquals(((TextView) room.get().findViewById(R.id.tv_video_name)).getText()));
        assertEquals(String.valueOf(roomId), VideoRoomController.helper.getRoomId());
        // The guest is not the room's owner, so pressing play is refused with a toast.
        room.get().findViewById(R.id.iv_play).performClick();
        Await.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("你没有权限", toastText());
    }

    /**
     * Assumes a toast was shown. Without its own view the shadow's text is used; otherwise the
     * text comes from the view itself when it is a TextView, or from its android.R.id.message
     * child.
     */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView() instanceof TextView ? (TextView) toast.getView() : toast.getView().findViewById(android.R.id.message);
        return String.valueOf(text.getText());
    }

    /**
     * Index in the adapter's data of the Room row with this id, skipping rows of other types; -1
     * when none matches.
     */
    private static int rowOf(LiveHomeFragment home, int roomId) {
        for (int i = 0; i < home.getPlayAdapter().getData().size(); i++) {
            Object row = home.getPlayAdapter().getData().get(i);
            if (row instanceof Room && ((Room) row).getId() == roomId) {
                return i;
            }
        }
        return -1;
    }
}
