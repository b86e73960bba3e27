package app.adapter.chatroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.RoomUserNo;

import app.audio.ImageLoader;

/**
 * The mic seats of a voice room. Item type 9 is the host's seat (a full row), 99 a guest seat.
 * An empty seat (uid 0) shows its number, a locked one (status 3) the lock, a closed mic
 * (status 2) the muted mark; a speaking user's seat shows the ring.
 */
public final class RoomMemberMultiAdapter extends BaseMultiItemQuickAdapter<RoomUserNo, BaseViewHolder> {
    public RoomMemberMultiAdapter() {
        super(null);
        addItemType(9, R.layout.item_room_seat_host);
        addItemType(99, R.layout.item_room_seat);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomUserNo item) {
        ImageView head = holder.getView(R.id.iv_head);
        if (item.getUid() == 0) {
            head.setImageResource(item.getStatus() == 3 ? R.mipmap.ic_main_head_jin : R.mipmap.ic_main_head_mai);
            holder.setText(R.id.tv_nick_name, item.getMike_no() == 0 ? "主持" : item.getMike_no() + "号麦");
        } else {
            ImageLoader.loadImage(item.getHead(), head);
            holder.setText(R.id.tv_nick_name, item.getNick_name());
        }
        holder.setVisible(R.id.iv_mute, item.getUid() != 0 && item.getStatus() == 2);
        holder.setVisible(R.id.iv_sound, item.getSound());
    }
}
