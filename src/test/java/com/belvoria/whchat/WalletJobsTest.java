/*
 * Covers diamond top-ups, transaction records, points, withdrawal, received gifts and sending
 * gifts, each starting from the screen or dialog a user reaches them on, and checks the result in
 * WalletEndpoints and on screen. Each test logs in its own fresh account and funds wallets
 * directly on the backend; top-ups go through PayTask, whose payer a test may set to answer the
 * order. Dialogs are found by fragment type once their views exist, and list rows are laid out by
 * hand so their holders can be clicked. The teardown waits for pending replies, drops the payer,
 * destroys any rooms entered, resets room and IM state and clears the saved preferences.
 */
package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.belvoria.whchat.activities.room.LanguageChatRoomActivity;
import com.belvoria.whchat.backend.RoomEndpoints;
import com.netease.nimlib.impl.LocalImServer;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import im.zego.zegoexpress.ZegoRoomServer;
import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.mine.MyGiftsActivity;
import com.belvoria.whchat.activities.mine.PersonalDetailsActivity;
import com.belvoria.whchat.activities.mine.PointsWithdrawalActivity;
import com.belvoria.whchat.activities.mine.ScoresActivity;
import com.belvoria.whchat.activities.room.TopUpDiamondsActivity;
import com.belvoria.whchat.activities.room.TransactionRecordActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.WalletEndpoints;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.blankj.utilcode.util.SPUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.belvoria.whchat.bean.Gift;
import com.belvoria.whchat.bean.GiftListBean;
import com.belvoria.whchat.bean.RoomUserNo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.audio.AppStorage;
import app.audio.ChatRoomManager;
import app.audio.RoomState;
import app.gift.ui.GiftDialog;
import app.http.BaseRequest;
import app.http.DefaultApiObserver;

/** Gifts and wallet, each from the screen a user reaches it on. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Room screens opened by enterRoom; when any exist the teardown also resets room, Zego and IM
     * state.
     */
    private final List<ActivityController<LanguageChatRoomActivity>> rooms = new ArrayList<>();

    @After
    public void noPayerNoLogin() {
        // replies still on their way land in this test, not in the next one's start (a request sent without
        // the login cleared below would come back as an expired login there)
        Await.settled();
        // A payer set by a test is dropped, so a later top-up gets no paid answer.
        PayTask.setPayer(null);
        if (!rooms.isEmpty()) {
            for (ActivityController<LanguageChatRoomActivity> room : rooms) {
                room.pause().stop().destroy();
            }
            RoomState.INSTANCE.exitRoom();
            ZegoRoomServer.reset();
            LocalImServer.reset();
        }
        // SPUtils keeps its preferences across tests: the next test starts logged out
        SPUtils.getInstance(AppStorage.ACCESS.getPrefsName()).clear(true);
    }


    /** The drawer row as the main screen shows it, clicked; the screen it opens. */
    private <T extends FragmentActivity> T fromDrawer(int row, Class<T> screen) {
        // The main screen is built and the drawer row clicked; the screen is then built from the
        // intent Await.next returns for its class, and the main screen's controller is not kept.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(row).performClick();
        return Robolectric.buildActivity(screen, Await.next(screen)).setup().get();
    }

    private static View item(RecyclerView list, int position) {
        // Waits until the adapter holds the position, then measures and lays the list out at 720
        // by 1440 so that row gets a holder; positions past the laid-out height get none.
        Await.until(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1440);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Polls until a dialog of the type has its view, then looks it up once more to return it.
        Await.until(() -> shown(activity, type) != null);
        return shown(activity, type);
    }

    private static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A dialog whose view is not yet created is skipped; null when none matches.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** A top-up up to the pay button: the top-up screen, its first option (60 diamonds), Alipay, pay. */
    private TopUpDiamondsActivity payFirstOptionWithAlipay() {
        TopUpDiamondsActivity topUp = Robolectric.buildActivity(TopUpDiamondsActivity.class).setup().get();
        // The first option's tap opens RechargeDialog; Alipay is picked before sure, so the
        // payment goes through PayTask.
        item(topUp.findViewById(R.id.rv_top_gift), 0).performClick();
        View pay = dialog(topUp, app.gift.ui.RechargeDialog.class).getView();
        pay.findViewById(R.id.iv_ali_pay).performClick();
        pay.findViewById(R.id.tv_sure).performClick();
        return topUp;
    }

    @Test
    public void rechargeWithoutAPaidAnswerStaysUnpaid() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000802");

        TopUpDiamondsActivity topUp = payFirstOptionWithAlipay();

        // With no payer set the payment gets no paid answer and the app toasts 支付未完成; once replies
        // settle the balance reads 0 on screen and on the server.
        Await.until(() -> "支付未完成".equals(Toasts.latest()));
        Await.settled();
        assertEquals("0", ((TextView) topUp.findViewById(R.id.tv_yue)).getText().toString());
        assertEquals(0, WalletEndpoints.wallet(user.uid).diamonds);
    }

    @Test
    public void recordsShowTheRecharge() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000803");
        // The payer makes this top-up succeed: marking the order paid raises the wallet to the
        // first option's 60 diamonds.
        PayTask.setPayer(order -> WalletEndpoints.markPaid(order) ? "9000" : "4000");
        payFirstOptionWithAlipay();
        Await.until(() -> WalletEndpoints.wallet(user.uid).diamonds == 60);

        // A fresh top-up screen opens the records through tv_jiaoyi.
        TopUpDiamondsActivity topUp = Robolectric.buildActivity(TopUpDiamondsActivity.class).setup().get();
        topUp.findViewById(R.id.tv_jiaoyi).performClick();
        TransactionRecordActivity records = Robolectric.buildActivity(TransactionRecordActivity.class, Await.next(TransactionRecordActivity.class)).setup().get();

        RecyclerView list = records.findViewById(R.id.rv_list);
        // One record, the recharge just paid.
        Await.until(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // that was all: pulling up for more loads nothing
        SmartRefreshLayout more = records.getRechargeFragment().requireView().findViewById(R.id.srl);
        // Idling in 100 ms steps lets the refresh layout finish its load and return to None;
        // autoLoadMore then must not start another load.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return more.getState() == RefreshState.None;
        });
        assertFalse(more.autoLoadMore());
    }

    @Test
    public void pointsScreenBindsAlipayAccount() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000805");
        // Points are set on the backend; the screen shows 500 once it has loaded them.
        WalletEndpoints.wallet(user.uid).integral = 500;

        ScoresActivity scores = fromDrawer(R.id.ll_scores, ScoresActivity.class);
        TextView points = scores.findViewById(R.id.tv_points);
        Await.until(() -> "500".contentEquals(points.getText()));
        scores.findViewById(R.id.tv_bind).performClick();
        // The bind dialog's text is sent with its sure button, and the screen's account line then
        // contains the address.
        View bind = dialog(scores, app.ui.social.BindAccountDialog.class).getView();
        ((EditText) bind.findViewById(R.id.ed_text)).setText("pay@example.com");
        bind.findViewById(R.id.tv_sure).performClick();

        TextView account = scores.findViewById(R.id.tv_account);
        Await.until(() -> account.getText().toString().contains("pay@example.com"));
    }

    @Test
    public void withdrawalTakesThePointsToTheBoundAccount() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000806");
        WalletEndpoints.wallet(user.uid).integral = 500;
        // The account is bound on the backend; the wait on alipay below holds until the screen has
        // loaded it, before withdraw is tapped.
        WalletEndpoints.bindAccount(user.uid, WalletEndpoints.ALIPAY, "pay@example.com");

        ScoresActivity scores = Robolectric.buildActivity(ScoresActivity.class).setup().get();
        Await.until(() -> scores.alipay != null);
        scores.findViewById(R.id.tv_withdraw).performClick();
        PointsWithdrawalActivity withdraw = Robolectric.buildActivity(PointsWithdrawalActivity.class, Await.next(PointsWithdrawalActivity.class)).setup().get();
        ((EditText) withdraw.findViewById(R.id.editTextNumber)).setText("200");
        // Withdrawing 200 of 500 points needs the confirm dialog's sure; the screen then finishes
        // and 300 remain on the server.
        withdraw.findViewById(R.id.button).performClick();
        dialog(withdraw, app.ui.social.ConsumeConfirmDialog.class).getView().findViewById(R.id.tv_sure).performClick();

        Await.until(withdraw::isFinishing);
        assertEquals(300, WalletEndpoints.wallet(user.uid).integral);
    }

    @Test
    public void myGiftsListsWhatOthersSent() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000807");
        BackendServer.Users users = BackendServer.instance().users;
        BackendServer.User sender = users.create("13800000808");
        // The sender is funded and gives through the backend with no screen of theirs; the
        // receiver then opens My gifts from the drawer.
        WalletEndpoints.wallet(sender.uid).diamonds = 100;
        WalletEndpoints.give(sender, java.util.Collections.singletonList(user), 2, 1);

        MyGiftsActivity gifts = fromDrawer(R.id.ll_my_gift, MyGiftsActivity.class);

        RecyclerView list = gifts.findViewById(R.id.rv_list);
        TextView line = (TextView) item(list, 0).findViewById(R.id.tv_gift);
        // The row shows the gift's name and its count.
        assertEquals("棒棒糖 × 1", line.getText().toString());
    }

    /** The room's gift panel as iv_gift opens it: the room's gifts (common/getgift) and the one other user on the mics. */
    private GiftDialog giftPanel(BackendServer.User onMic) {
        // A bare AppCompatActivity hosts the panel in place of a room screen.
        AppCompatActivity room = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GiftDialog panel = new GiftDialog();
        // The fetch's callback stores the gifts; the wait below polls until it has run.
        AtomicReference<Gift> gifts = new AtomicReference<>();
        BaseRequest.Companion.getInstance2().fetchGiftList(new DefaultApiObserver<GiftListBean>() {
            @Override
            public void onSuccess(GiftListBean data) {
                super.onSuccess(data);
                gifts.set(data.getData());
            }
        });
        Await.until(() -> gifts.get() != null);
        panel.setGift(gifts.get());
        // The panel's one recipient is onMic.
        panel.setRoomUsers("1", new ArrayList<>(Collections.singletonList(new RoomUserNo(onMic.uid, 0, 1, 1, 0,
                "麦上", "", "", "", Collections.emptyList(), 0, 1, false, false))));
        panel.show(room.getSupportFragmentManager(), "");
        return dialog(room, GiftDialog.class);
    }

    @Test
    public void giftToTheMicDebitsSenderAndCreditsReceiver() throws Exception {
        BackendServer.User sender = TestUsers.loggedIn("13800000809");
        BackendServer.User receiver = BackendServer.instance().users.create("13800000810");
        WalletEndpoints.wallet(sender.uid).diamonds = 100;

        View panel = giftPanel(receiver).getView();
        item(panel.findViewById(R.id.rv_gift), 0).performClick();
        panel.findViewById(R.id.tv_send_gift).performClick();

        TextView balance = panel.findViewById(R.id.tv_dou_number);
        // The first gift costs 66: 100 - 66 leaves 34 on the panel and on the server, and the
        // receiver gains 66 points.
        Await.until(() -> "34".contentEquals(balance.getText()));
        assertEquals(34, WalletEndpoints.wallet(sender.uid).diamonds);
        assertEquals(66, WalletEndpoints.wallet(receiver.uid).integral);
    }

    @Test
    public void giftBeyondTheBalanceIsRefused() throws Exception {
        BackendServer.User sender = TestUsers.loggedIn("13800000811");
        BackendServer.User receiver = BackendServer.instance().users.create("13800000812");
        WalletEndpoints.wallet(sender.uid).diamonds = 10;

        View panel = giftPanel(receiver).getView();
        // The count of gift answers before the send; the wait below holds until the server has
        // answered this one.
        int answered = WalletEndpoints.giftAnswers();
        // Sent with no gift tapped, on a balance of 10.
        panel.findViewById(R.id.tv_send_gift).performClick();

        Await.until(() -> WalletEndpoints.giftAnswers() > answered);
        Await.until(() -> true);
        // The refusal leaves the shown balance and both wallets unchanged.
        assertEquals("10", ((TextView) panel.findViewById(R.id.tv_dou_number)).getText().toString());
        assertEquals(10, WalletEndpoints.wallet(sender.uid).diamonds);
        assertEquals(0, WalletEndpoints.wallet(receiver.uid).integral);
    }

    @Test
    public void levelRowOpensOwnProfileWithTheLevels() throws Exception {
        BackendServer.User user = TestUsers.loggedIn("13800000813");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.bottomBar)).selectTab(3);
        Await.until(() -> main.findViewById(R.id.linearLayout2) != null);

        main.findViewById(R.id.linearLayout2).performClick();

        // The profile intent carries the logged-in user's own uid.
        assertEquals(user.uid, Await.next(PersonalDetailsActivity.class).getIntExtra("id", 0));
    }

    /** The voice room of owner (on seat 0) entered by the logged-in user, logged in to the IM as the app does. */
    private LanguageChatRoomActivity enterRoom(BackendServer.User owner, BackendServer.User me) {
        // The owner's room is opened on the backend, and the IM login happens before the screen
        // opens.
        int roomId = RoomEndpoints.openRoom(owner);
        ChatRoomManager.Companion.login(me.uid, me.yx_token);
        ActivityController<LanguageChatRoomActivity> controller = Robolectric.buildActivity(LanguageChatRoomActivity.class,
                new Intent(app, LanguageChatRoomActivity.class).putExtra("roomid", String.valueOf(roomId))).setup();
        rooms.add(controller);
        LanguageChatRoomActivity room = controller.get();
        // Nine seats with the owner on seat 0, then this user's IM account among the IM room's
        // members, so room messages sent afterwards reach this screen.
        Await.until(() -> room.getRoomUsers().size() == 9 && room.getRoomUsers().get(0).getUid() == owner.uid);
        Await.until(() -> LocalImServer.roomMembers("yx" + roomId).contains(ChatRoomManager.Companion.getAccountId(me.uid)));
        return room;
    }

    /** The animation the room's SVGA view plays now, or null. */
    private static String playing(LanguageChatRoomActivity room) {
        SVGAImageView svga = room.findViewById(R.id.svg);
        // The playing item's source is its file name, compared with the names the tests send.
        return svga.isAnimating() ? svga.getVideoItem().getSource() : null;
    }

    /** Runs the clock through one whole stand-in animation. */
    private static void playThrough() {
        // Runs the clock for frames ÷ fps seconds plus 100 ms; for example 30 frames at 15 fps
        // gives 2000 + 100 = 2100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000L * SVGAParser.STAND_IN_FRAMES / SVGAParser.STAND_IN_FPS + 100));
    }

    @Test
    public void giftSentInTheRoomPlaysItsAnimation() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800000816");
        BackendServer.User owner = BackendServer.instance().users.create("13800000817");
        WalletEndpoints.wallet(me.uid).diamonds = 100;
        LanguageChatRoomActivity room = enterRoom(owner, me);

        // The room's gift button opens the same GiftDialog; its first gift goes to the owner, the
        // one user on the mics.
        room.findViewById(R.id.iv_gift).performClick();
        View panel = dialog(room, GiftDialog.class).getView();
        item(panel.findViewById(R.id.rv_gift), 0).performClick();
        panel.findViewById(R.id.tv_send_gift).performClick();

        // The room plays the animation WalletEndpoints gives for id 1, and the owner gains the
        // same 66 points as in the panel test.
        Await.until(() -> WalletEndpoints.animation(1).equals(playing(room)));
        assertEquals(66, WalletEndpoints.wallet(owner.uid).integral);
    }

    @Test
    public void giftPanelShowsEveryoneOnTheMics() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800000818");
        BackendServer.Users users = BackendServer.instance().users;
        BackendServer.User owner = users.create("13800000819");
        BackendServer.User onMic = users.signIn(users.create("13800000820"));
        LanguageChatRoomActivity room = enterRoom(owner, me);
        // A third user joins and takes seat 2 through the backend; the wait holds until the room's
        // seat list shows them.
        TestUsers.post(onMic, "live/intoroom", "room_id=" + room.getRoomId());
        TestUsers.post(onMic, "live/upmike", "room_id=" + room.getRoomId() + "&mike_no=2");
        Await.until(() -> room.getRoomUsers().get(2).getUid() == onMic.uid);

        room.findViewById(R.id.iv_gift).performClick();
        RecyclerView recipients = dialog(room, GiftDialog.class).getView().findViewById(R.id.rv_user_list);

        // The second recipient row is the user on seat 2, labelled 2麦.
        assertEquals("2麦", ((TextView) item(recipients, 1).findViewById(R.id.tv_mike)).getText().toString());
    }

    @Test
    public void giftsFromTheRoomsChatPlayOneAfterTheOther() throws Exception {
        BackendServer.User me = TestUsers.loggedIn("13800000815");
        BackendServer.User owner = BackendServer.instance().users.create("13800000814");
        LanguageChatRoomActivity room = enterRoom(owner, me);
        String yxRoom = "yx" + room.getRoomId();
        String ownerIm = ChatRoomManager.Companion.getAccountId(owner.uid);
        // The owner's IM account joins the IM room so it can send to it; the screen itself belongs
        // to me.
        LocalImServer.enterRoom(ownerIm, yxRoom);

        // Two gift messages are sent one after the other with empty text, each carrying only the
        // extension built by gift.
        LocalImServer.sendRoomText(ownerIm, yxRoom, "", gift(owner, me, "rose.svga"));
        LocalImServer.sendRoomText(ownerIm, yxRoom, "", gift(owner, me, "castle.svga"));

        // The second animation starts only after the first has played through, and nothing plays
        // after the second.
        Await.until(() -> "rose.svga".equals(playing(room)));
        playThrough();
        Await.until(() -> "castle.svga".equals(playing(room)));
        playThrough();
        assertEquals(null, playing(room));
    }

    /** The extension of a gift line in the room's chat (code 1001), as the server sends it. */
    private static Map<String, Object> gift(BackendServer.User from, BackendServer.User to, String animation) {
        Map<String, Object> receiver = new HashMap<>();
        // The uid, gift_id and gift_number go as strings, while code is an int.
        receiver.put("uid", String.valueOf(to.uid));
        receiver.put("nick_name", to.nick_name);
        Map<String, Object> data = new HashMap<>();
        data.put("fromName", from.nick_name);
        data.put("toNameList", Collections.singletonList(receiver));
        data.put("gift_name", "玫瑰");
        data.put("gift_id", "1");
        data.put("gift_number", "1");
        data.put("animation", animation);
        Map<String, Object> ext = new HashMap<>();
        // Code 1001 makes the room screen treat the message as a gift line.
        ext.put("code", 1001);
        ext.put("data", data);
        return ext;
    }
}
