/*
 * Shows a mixed list of person or room rows and title rows. Each entity's item type selects a
 * layout registered in the constructor, and convert switches on that same value. Rows of type 1002
 * are cast to Room and styled by sex. They are then filled as a voice or video room for room type
 * 1 or 2, or as a person profile for any other type.
 */
package app.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.core.content.ContextCompat;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.BaseMultiItemEntity;
import com.belvoria.whchat.bean.Room;

import app.audio.ImageLoader;

public final class RoomListAdapter extends BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder> {
    public RoomListAdapter() {
        // The two numbers registered below must match the case labels in convert().
        super(null);
        addItemType(1002, R.layout.item_user);
        addItemType(1003, R.layout.item_title);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseMultiItemEntity item) {
        // The holder's view type was set by the base adapter from the entity's item type, so it
        // always matches one of the registered layouts.
        switch (holder.getItemViewType()) {
            case 1002: {
                // Any entity reporting type 1002 must be a Room, or this cast throws.
                Room room = (Room) item;
                ImageLoader.INSTANCE.loadImageNoPlaceholder(room.getHead(), (ImageView) holder.getView(R.id.img_head));
                TextView v = (TextView) holder.getView(R.id.tv_user_age);
                v.setText(String.valueOf(room.getAge()));
                if (room.getSex() == 1) {
                    v.setTextColor(ContextCompat.getColor(getContext(), R.color.half_white));
                    holder.setBackgroundResource(R.id.ll_sex, R.drawable.c_opthree);
                    holder.setImageResource(R.id.iv_sex, R.mipmap.man_bg);
                } else {
                    v.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    holder.setBackgroundResource(R.id.ll_sex, R.drawable.c_opthree_two01);
                    holder.setImageResource(R.id.iv_sex, R.mipmap.woman_bg);
                }

                // Type 1 is labelled 语聊房 and type 2 视频房. Both show title, content, the active
                // icon, and 在线 or 离线 from the online flag.
                if (room.getType() == 1 || room.getType() == 2) {
                    holder.setText(R.id.tv_name, room.getTitle());
                    holder.setText(R.id.tv_constellation, room.getType() == 1 ? "语聊房" : "视频房");
                    // tv_content is taken from the uikit R, unlike the other ids here.
                    holder.setText(com.netease.nim.uikit.R.id.tv_content, room.getContent());
                    holder.setImageResource(R.id.iv_living, R.mipmap.active);
                    holder.setText(R.id.tv_status, room.getOnline() == 1 ? "在线" : "离线");
                } else {
                    // Any other type is shown as a person, with nickname, constellation and
                    // signature. An offline person gets their last-time text instead of a fixed
                    // offline label.
                    holder.setText(R.id.tv_name, room.getNick_name());
                    holder.setText(R.id.tv_constellation, room.getConstellation());
                    holder.setText(com.netease.nim.uikit.R.id.tv_content, room.getPerson_sign());
                    holder.setImageResource(R.id.iv_living, R.mipmap.male);
                    holder.setText(R.id.tv_status, room.getOnline() == 1 ? "在线" : room.getLast_time_text());
                }
                break;
            }
            // The title row shows fixed text, and any type other than these two leaves the row
            // unbound.
            case 1003:
                holder.setText(R.id.tv_name, "热门推荐");
        }
    }
}
