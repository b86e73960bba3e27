/*
 * Once the chat room entry succeeds, adds each room notice as a local tip message to
 * ChatRoomController's shared adapter, then starts that controller's observer receiving messages.
 */
package app.chatroom2;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.belvoria.whchat.bean.NoticesBean;

import app.ui.callback.SuccessCallback;
import app.audio.YunXinUtil;
import app.chatroom.ChatRoomController;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class RoomNoticeSender implements SuccessCallback {
    public final List<NoticesBean> notices;

    public RoomNoticeSender(List<NoticesBean> list) {
        this.notices = list;
    }

    @Override
    public void onSuccess() {
        for (NoticesBean noticesBean : notices) {
            BaseQuickAdapter adapter = ChatRoomController.INSTANCE.getAdapter();
            ChatRoomMessage message = YunXinUtil.INSTANCE.createTipMessage(noticesBean.getContent());
            adapter.addData(message);
        }
        // Observation starts only after every notice is added; an empty notice list adds nothing
        // but still registers the observer.
        YunXinUtil.INSTANCE.observeReceiveMessage2(true, ChatRoomController.INSTANCE.getObserver());
    }
}
