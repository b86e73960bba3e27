package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.activities.chat.RecentContactsActivity;
import com.belvoria.whchat.activities.dynamic.DynamicDetailsActivity;
import com.belvoria.whchat.activities.mine.VerificationCodeActivity;
import com.belvoria.whchat.activities.room.MessageActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.backend.DynamicEndpoints;
import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.helper.ChatRoomSessionHelper;
import com.netease.nim.uikit.business.session.viewholder.custom.DyShareAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.GuessAttachment;
import com.netease.nimlib.impl.LocalImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.audio.AppStorage;
import app.audio.ChatRoomManager;
import app.databinding.EditFormBindingBase;
import app.databinding.LinearBaseBinding;
import app.dynamic.fragment.RecommendFragment;
import app.share.dialog.ShareDialog;

/**
 * Instant messaging: messages tab, chat, share to a contact / QQ / WeChat, notification
 * entry, customer service, IM login.
 */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private Application app;
    private BackendServer.User me;
    private String myAccount;

    @Before
    public void imLogin() throws Exception {
        LocalImServer.reset();
        ChatRoomSessionHelper.init(); // as the app's start does; reset dropped it
        app = RuntimeEnvironment.getApplication();
        me = TestUsers.loggedIn("13900000005");
        myAccount = BackendServer.Users.YX_USER_PREFIX + me.uid;
        ChatRoomManager.INSTANCE.login(me.uid, me.yx_token);
        Await.until(() -> myAccount.equals(LocalImServer.currentAccount()));
    }

    @After
    public void imLogout() {
        // replies still on their way land in this test, not in the next one's start (a request sent without
        // the login cleared below would come back as an expired login there)
        Await.settled();
        LocalImServer.reset();
        Tencent.clearShares();
        shadowOf(app.getPackageManager()).removePackage(QQ_PACKAGE);
        // SPUtils keeps its preferences across tests: the saved login and IM outcome go, as a logout leaves them
        SPUtils.getInstance(AppStorage.PREFS_NAME).clear(true);
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** The unread count shown on a tab of the bottom bar, or null when none shows. */
    private static String badge(EasyNavigationBar bar, int position) {
        TextView title = bar.getTextViewList().get(position);
        ViewGroup tab = (ViewGroup) title.getParent().getParent();
        for (int i = 0; i < tab.getChildCount(); i++) {
            View child = tab.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    /** The share sheet of the first post on the discover tab, opened with its share button. */
    private static ShareDialog shareSheetOfFirstPost() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.bottomBar)).selectTab(1);
        RecommendFragment feed = (RecommendFragment) main.searchFragment.fragments.get(0);
        Await.until(() -> feed.getView() != null && feed.getAdapter().getData().size() >= 1);
        RecyclerView list = feed.requireView().findViewById(R.id.rv_list);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : feed.getParentFragmentManager().getFragments()) {
            if (fragment instanceof ShareDialog) {
                return (ShareDialog) fragment;
            }
        }
        throw new AssertionError("no share sheet");
    }

    private String otherAccount() {
        BackendServer.User other = BackendServer.instance().users.create("13900000006");
        return BackendServer.Users.YX_USER_PREFIX + other.uid;
    }


    // A post shared to me shows as its card in the chat opened from the messages tab; a tap on the card opens the post
    @Test
    public void sharedPostCardInChatOpensThePost() {
        String other = otherAccount();
        DyShareAttachment card = new DyShareAttachment();
        card.fromJson(JSON.parseObject("{\"dy_id\":7,\"user_name\":\"Ann\",\"user_header\":\"h.png\"}"));
        LocalImServer.send(other, MessageBuilder.createCustomMessage(myAccount, SessionTypeEnum.P2P, card));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.bottomBar)).selectTab(2);
        RecyclerView recent = main.newsFragment.requireView().findViewById(com.netease.nim.uikit.R.id.recycler_view);
        layOut(recent);
        recent.findViewHolderForAdapterPosition(0).itemView.performClick();
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, Await.next(P2PMessageActivity.class)).setup().get();

        RecyclerView list = chat.findViewById(com.netease.nim.uikit.R.id.messageListView);
        layOut(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ann", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(com.netease.nim.uikit.R.id.message_item_content).performClick();

        assertEquals(7, Await.next(DynamicDetailsActivity.class).getIntExtra("id", 0));
    }

    // Custom cards: a shared room goes to the contact picked, who reads it back as a room card
    @Test
    public void shareRoomToContactArrivesAsRoomCard() {
        String other = otherAccount();
        LocalImServer.sendText(other, myAccount, "hi");
        Intent intent = new Intent(app, RecentContactsActivity.class)
                .putExtra("type", 1).putExtra("data", "{\"room_id\":\"42\",\"room_name\":\"Night talk\",\"room_type\":2}");
        RecentContactsActivity picker = Robolectric.buildActivity(RecentContactsActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(com.netease.nim.uikit.R.id.contact_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        List<IMMessage> received = LocalImServer.messages(other, myAccount);
        GuessAttachment card = (GuessAttachment) received.get(received.size() - 1).getAttachment();
        assertEquals("42", card.getShareRoomBean().room_id);
        assertEquals("Night talk", card.getShareRoomBean().room_name);
        assertEquals(2, card.getShareRoomBean().room_type);
    }

    // A message notification opens the chat with its sender
    @Test
    public void notificationOpensChatWithSender() {
        Intent intent = new Intent(app, MessageActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT", "[{\"sessionId\":\"whchat_9\",\"sessionType\":0}]");
        MessageActivity entry = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        assertEquals("whchat_9", Await.next(P2PMessageActivity.class).getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertTrue(entry.isFinishing());
    }

    // A message from another account, come while the user is on the home tab, counts on the
    // messages tab's badge and lists there; opening its conversation reads it and the badge goes
    @Test
    public void messageFromAnotherAccountShowsAsUnreadOnMessagesTab() {
        String other = otherAccount();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EasyNavigationBar bar = main.findViewById(R.id.bottomBar);

        LocalImServer.sendText(other, myAccount, "are you there?");
        Await.until(() -> "1".equals(badge(bar, 2)));

        bar.selectTab(2);
        RecyclerView list = main.newsFragment.requireView().findViewById(com.netease.nim.uikit.R.id.recycler_view);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Robolectric.buildActivity(P2PMessageActivity.class, Await.next(P2PMessageActivity.class)).setup();
        Await.until(() -> badge(bar, 2) == null);
        assertEquals(0, LocalImServer.totalUnread(myAccount));
    }

    // The drawer's customer service row opens the chat with the IM account of uid 1
    @Test
    public void drawerServiceOpensChatWithCustomerService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.ll_service).performClick();

        assertEquals(BackendServer.Users.YX_USER_PREFIX + 1, Await.next(P2PMessageActivity.class).getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    // Choosing QQ on a post's share sheet hands QQ the post's title and the download link
    @Test
    public void shareToQqHandsTheShareToQq() {
        BackendServer.User author = BackendServer.instance().users.create("13900000007");
        DynamicEndpoints.addTextPost(author.uid, "worth sharing");
        PackageInfo qq = new PackageInfo();
        qq.packageName = QQ_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(qq);
        ShareDialog sheet = shareSheetOfFirstPost();

        ((LinearBaseBinding) sheet.getBinding()).llShareQq.performClick();

        assertEquals("qq", Tencent.lastShareTarget());
        Bundle params = Tencent.lastShareParams();
        assertEquals("动态分享", params.getString("title"));
        assertEquals("https://app.example/download", params.getString("targetUrl"));
    }

    // Without QQ on the phone the sheet says so and hands nothing over
    @Test
    public void shareToQqWithoutQqAsksToInstallIt() {
        BackendServer.User author = BackendServer.instance().users.create("13900000007");
        DynamicEndpoints.addTextPost(author.uid, "worth sharing");
        ShareDialog sheet = shareSheetOfFirstPost();

        ((LinearBaseBinding) sheet.getBinding()).llShareQq.performClick();

        assertEquals("请安装QQ", Toasts.latest());
        assertEquals(null, Tencent.lastShareTarget());
    }

    // WeChat without WeChat on the phone: the sheet asks to install it and closes
    @Test
    public void shareToWeChatWithoutWeChatAsksToInstallIt() {
        BackendServer.User author = BackendServer.instance().users.create("13900000007");
        DynamicEndpoints.addTextPost(author.uid, "worth sharing");
        ShareDialog sheet = shareSheetOfFirstPost();

        ((LinearBaseBinding) sheet.getBinding()).llShareDefault.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请安装微信", Toasts.latest());
        assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
    }

    // An SMS login logs the IM in as the uid of the login, with its yx_token
    @Test
    public void smsLoginLogsInToImAsThatUid() {
        BackendServer.User user = BackendServer.instance().users.create("13900000008");
        user.check = 1;
        BackendServer.instance().sendCode(user.mobile);
        Intent intent = new Intent(app, VerificationCodeActivity.class).putExtra("phone", user.mobile);
        EditFormBindingBase code = (EditFormBindingBase) Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get().getBinding();
        code.inputField.setText(BackendServer.instance().lastCode(user.mobile));
        code.titleText.performClick();

        String account = BackendServer.Users.YX_USER_PREFIX + user.uid;
        Await.until(() -> account.equals(LocalImServer.currentAccount()));
        assertTrue(SPUtils.getInstance(AppStorage.PREFS_NAME).getBoolean(AppStorage.LOGIN_SUCCESS_KEY));
    }

    // The sheet's contacts target opens the contact picker with the post as a dynamic share
    @Test
    public void shareToContactsOpensPickerWithThePost() {
        BackendServer.User author = BackendServer.instance().users.create("13900000007");
        int post = DynamicEndpoints.addTextPost(author.uid, "for a friend");
        ShareDialog sheet = shareSheetOfFirstPost();

        ((LinearBaseBinding) sheet.getBinding()).llShareContacts.performClick();

        Intent picker = Await.next(RecentContactsActivity.class);
        assertEquals(2, picker.getIntExtra("type", 0));
        assertEquals(post, JSON.parseObject(picker.getStringExtra("data")).getIntValue("dy_id"));
    }
}
