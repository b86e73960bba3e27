/*
 * Keeps one shared chat room message list and its RecyclerView, creates both lazily and holds them
 * in static fields until reset clears them. Incoming room messages pass through handleMessages.
 * Those with a code extension become gift captions or video-switch events posted on EventBus, plus
 * locally built text rows. The rest are appended as they are. Outgoing text goes through
 * ChatRoomManager and is added only from the send callback's onSuccess, and each append scrolls
 * the list to its last item.
 */
package app.chatroom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.belvoria.whchat.MainApplication;
import com.belvoria.whchat.bean.ChatMessageBean;
import com.belvoria.whchat.bean.ChatMessageUser;
import com.belvoria.whchat.bean.PlayVideo;

import app.adapter.chatroom.ChatRoomMessageAdapter;
import app.audio.ChatRoomManager;
import app.share.bean.Caption;
import app.ui.callback.SimpleRequestCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class ChatRoomController {

    /**
     * Shared by all callers; it stays null until getRecyclerView first runs and again after reset.
     */
    public static RecyclerView recyclerView;
    public static ChatRoomMessageAdapter adapter;
    public static final ChatRoomController INSTANCE = new ChatRoomController();

    static {
        Observer<ChatRoomStatusChangeData> observer = data -> handleStatusChange(data);
    }

    /**
     * Returns the adapter without creating it, so the result can be null; here it is only read
     * right after getAdapter has created it.
     */
    public final ChatRoomMessageAdapter getAdapterOrNull() {
        return adapter;
    }

    public final ChatRoomMessageAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ChatRoomMessageAdapter();
        }
        return adapter;
    }

    /**
     * Builds the view on first use from the application context with the shared adapter and a
     * vertical LinearLayoutManager, so the list and its adapter are always created as a pair.
     */
    public final RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(MainApplication.companion.getContext());
            recyclerView.setAdapter(getAdapter());
            recyclerView.setLayoutManager(new LinearLayoutManager(MainApplication.companion.getContext()));
        }
        return recyclerView;
    }


    /**
     * Drops both references so the next getter call builds fresh ones; the old view and its
     * messages are left as they are.
     */
    public final void reset() {
        recyclerView = null;
        adapter = null;
    }


    public static final void handleStatusChange(ChatRoomStatusChangeData data) {
        LogUtils.d(data.status.getValue());
    }

    /**
     * Returns an observer that forwards each batch of received messages to handleMessages.
     */
    public final Observer<List<ChatRoomMessage>> getObserver() {
        return messages -> handleMessages(messages);
    }

    // Messages carrying a "code" extension are events; only plain messages are shown directly.
    public static final void handleMessages(List<ChatRoomMessage> messages) {
        for (ChatRoomMessage message : messages) {
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            // An extension that is null or empty counts as none, so the message goes to the
            // plain-row branch.
            boolean isInvalid =
                    null == remoteExtension || remoteExtension.isEmpty();
            if (!isInvalid && message.getRemoteExtension().containsKey("code")) {
                Object bean = message.getRemoteExtension().get("code");
                // Objects.equals against the boxed 1001 matches only an Integer; a code that
                // arrives as a Long, Double or String matches neither branch and nothing is shown
                // for it.
                if (Objects.equals(bean, 1001)) {
                    // The data value goes to JSON and back to turn the generic map into a typed
                    // ChatMessageBean.
                    String json = GsonUtils.toJson(message.getRemoteExtension().get("data"));
                    ChatMessageBean info = GsonUtils.fromJson(json, ChatMessageBean.class);
                    EventBus eventBus = EventBus.getDefault();
                    // The caption carries the gift id as display text and the animation as
                    // caption, and it is posted before any rows are added.
                    Caption caption = new Caption();
                    caption.setDisplayText(info.getGift_id());
                    caption.setCaption(info.getAnimation());
                    eventBus.post(caption);
                    // One row per recipient, so a gift to three users adds three rows. Each row
                    // has the recipient's nickname as fromName and the original sender as toName.
                    for (ChatMessageUser to : info.getToNameList()) {
                        ChatMessageBean giftBean = new ChatMessageBean();
                        giftBean.setType(0);
                        giftBean.setFromName(to.getNick_name());
                        giftBean.setToName(info.getFromName());
                        giftBean.setGift_name(info.getGift_name());
                        giftBean.setGift_id(info.getGift_id());
                        giftBean.setGift_number(info.getGift_number());
                        INSTANCE.addTextMessage(GsonUtils.toJson(giftBean));
                    }
                } else if (Objects.equals(bean, 1005)) {
                    String json = GsonUtils.toJson(message.getRemoteExtension().get("data"));
                    PlayVideo videoObj = GsonUtils.fromJson(json, PlayVideo.class);
                    // A new PlayVideo holding only the play URL and episode name is posted, then a
                    // type-3 notice row with fixed text is added.
                    EventBus.getDefault().post(new PlayVideo(videoObj.getPlay_url(), videoObj.getVideo_episode_name()));
                    ChatMessageBean textBean = new ChatMessageBean();
                    textBean.setType(3);
                    textBean.setText("房主切换视频");
                    INSTANCE.addTextMessage(GsonUtils.toJson(textBean));
                }
            } else {
                // Reached when there is no extension or it has no code key; a message with any
                // other code value reaches neither branch.
                INSTANCE.getAdapter().addData(message);
                // getAdapterOrNull is non-null here because getAdapter on the previous line
                // created it; size - 1 targets the newest row.
                INSTANCE.getRecyclerView().scrollToPosition(INSTANCE.getAdapterOrNull().getData().size() - 1);
            }
        }
    }



    /**
     * Wraps the given text, here often a JSON bean, into a locally built chat room text message
     * and appends it without sending anything to the room.
     */
    public final void addTextMessage(String text) {
        getAdapter().addData(
            ChatRoomManager.INSTANCE.createTextMessage(
                text
            )
        );
        // Reads the field directly, which relies on getAdapter on the line above having set it.
        getRecyclerView().scrollToPosition(adapter.getData().size() - 1);
    }


    /**
     * Nothing is added at this point; the row appears only when the callback's onSuccess runs.
     */
    public final void sendText(String text) {
        ChatRoomManager.INSTANCE.sendText(text, new SendTextCallback(text));
    }

    /**
     * Holds the sent text so the same text can be shown once the send succeeds.
     */
    public static final class SendTextCallback extends SimpleRequestCallback {
        public final String text;

        public SendTextCallback(String text) {
            this.text = text;
        }

        @Override
        public void onSuccess(Void v) {
            super.onSuccess(v);
            ChatRoomController controller = ChatRoomController.INSTANCE;
            controller.getAdapter().addData(ChatRoomManager.INSTANCE.createTextMessage(text));
            controller.getRecyclerView().scrollToPosition(controller.getAdapterOrNull().getData().size() - 1);
        }
    }
}
