/*
 * Callbacks for finished loading and for showing recommendations at a position.
 */
package app.chatroom2;

import com.belvoria.whchat.bean.Recommend;

import java.util.List;

public interface ChatRoomView {
    void onLoadFinished();

    void showRecommend(List<Recommend> recommends, int position);
}
