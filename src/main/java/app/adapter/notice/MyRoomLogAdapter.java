/*
 * Binds each MyRoomLog to an item_room_log row: room image, title, and labelled room id and online
 * member count.
 */
package app.adapter.notice;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.MyRoomLog;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyRoomLogAdapter extends BaseQuickAdapter<MyRoomLog, BaseViewHolder> {
    public MyRoomLogAdapter() {
        super(R.layout.item_room_log, null);
    }

    @Override
    public void convert(BaseViewHolder holder, MyRoomLog item) {
        ImageLoader.INSTANCE.loadImage(item.getImage(), (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getTitle());
        // Concatenating with a label prefix makes the id and count plain text, so setText never
        // treats them as resource ids.
        holder.setText(R.id.tv_room_id, "房间ID: " + item.getRoom_id());
        holder.setText(R.id.tv_num, "在线人数: " + item.getNow_member_num());
    }
}
