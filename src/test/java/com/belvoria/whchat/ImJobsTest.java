package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.belvoria.whchat.activities.chat.RecentContactsActivity;
import com.belvoria.whchat.activities.room.MessageActivity;
import com.belvoria.whchat.backend.BackendServer;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.helper.ChatRoomSessionHelper;
import com.netease.nim.uikit.business.session.viewholder.bean.ShareBean;
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachParser;
import com.netease.nim.uikit.business.session.viewholder.custom.DyShareAttachment;
import com.netease.nim.uikit.business.session.viewholder.custom.GuessAttachment;
import com.netease.nimlib.impl.LocalImServer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.audio.ChatRoomManager;

/** Instant messaging (issue 05): chat, share to a contact, notification entry, customer service, IM login. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {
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
        LocalImServer.reset();
    }

    private String otherAccount() {
        BackendServer.User other = BackendServer.instance().users.create("13900000006");
        return BackendServer.Users.YX_USER_PREFIX + other.uid;
    }

    private Intent next(Class<?> expected) {
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // H2: the user writes in a one-to-one chat; the other account receives it, and its reply shows
    @Test
    public void p2pChatSendsAndReceivesText() {
        String other = otherAccount();
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent(app, P2PMessageActivity.class).putExtra(P2PMessageActivity.EXTRA_ACCOUNT, other)).setup().get();
        ((EditText) chat.findViewById(com.netease.nim.uikit.R.id.editTextMessage)).setText("hello");
        chat.findViewById(com.netease.nim.uikit.R.id.buttonSendMessage).performClick();
        Await.until(() -> !LocalImServer.messages(other, myAccount).isEmpty());
        assertEquals("hello", LocalImServer.messages(other, myAccount).get(0).getContent());

        LocalImServer.sendText(other, myAccount, "hi back");
        RecyclerView list = chat.findViewById(com.netease.nim.uikit.R.id.messageListView);
        Await.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(0, LocalImServer.totalUnread(myAccount));
    }

    // H3 + custom cards: a shared room goes to the contact picked, who reads it back as a room card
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

    // custom attachments: a shared dynamic's card reads back as what was sent
    @Test
    public void dynamicCardSurvivesEncodeAndParse() {
        DyShareAttachment sent = new DyShareAttachment();
        sent.fromJson(JSON.parseObject("{\"dy_id\":7,\"user_name\":\"Ann\",\"user_header\":\"h.png\"}"));
        DyShareAttachment read = (DyShareAttachment) new CustomAttachParser().parse(sent.toJson(true));
        ShareBean bean = read.shareBean;
        assertEquals(7, bean.dy_id);
        assertEquals("Ann", bean.user_name);
        assertEquals("h.png", bean.user_header);
    }

    // H4: a message notification opens the chat with its sender
    @Test
    public void notificationOpensChatWithSender() {
        Intent intent = new Intent(app, MessageActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT", "[{\"sessionId\":\"whchat_9\",\"sessionType\":0}]");
        MessageActivity entry = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        assertEquals("whchat_9", next(P2PMessageActivity.class).getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertTrue(entry.isFinishing());
    }
}
