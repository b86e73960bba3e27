package app.adapter.chatroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.RoomUser;

import app.audio.ImageLoader;

/**
 * The avatars of the users online in a room, in the room's header.
 */
public final class RoomUserAdapter extends BaseQuickAdapter<RoomUser, BaseViewHolder> {
    public RoomUserAdapter() {
        super(R.layout.item_room_online_user, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomUser item) {
        ImageLoader.loadImage(item.getHead(), (ImageView) holder.getView(R.id.iv_head));
    }
}
