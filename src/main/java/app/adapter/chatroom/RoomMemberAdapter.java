package app.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.RoomUserNo;

import app.audio.ImageLoader;

/**
 * The video room's mic seats in a row: an empty seat (uid 0) shows the seat number, a taken one the
 * user's head and name, with the ring while the user's stream has sound.
 */
public final class RoomMemberAdapter extends BaseQuickAdapter<RoomUserNo, BaseViewHolder> {
    public RoomMemberAdapter() {
        super(R.layout.item_room_member, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomUserNo item) {
        ImageView head = holder.getView(R.id.iv_head);
        if (item.getUid() == 0) {
            head.setImageResource(R.drawable.bg_seat_empty);
            holder.setText(R.id.tv_name, item.getMike_no() + "号麦");
        } else {
            ImageLoader.loadImage(item.getHead(), head);
            holder.setText(R.id.tv_name, item.getNick_name());
        }
        holder.getView(R.id.iv_sound).setVisibility(item.getUid() != 0 && item.getSound() ? View.VISIBLE : View.INVISIBLE);
    }
}
