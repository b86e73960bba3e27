/*
 * Shows mixed search results through BaseMultiItemQuickAdapter, which picks a row layout from each
 * entity's item type and calls convert to fill that row. Types 1 and 2 render a user and a room
 * with an image, a name and an ID. Any other type renders a Search row with a label and a record
 * marker that is shown only when the Search code is 1.
 */
package app.search.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.BaseMultiItemEntity;
import com.belvoria.whchat.bean.RoomBean;
import com.belvoria.whchat.bean.Search;
import com.belvoria.whchat.bean.User;

import app.audio.ImageLoader;

public final class SearchResultAdapter extends BaseMultiItemQuickAdapter<BaseMultiItemEntity, BaseViewHolder> {
    public SearchResultAdapter() {
        super(null);
        // Types 0 and 3 share one layout, while types 1 and 2 each get their own.
        addItemType(0, R.layout.item_result_user);
        addItemType(3, R.layout.item_result_user);
        addItemType(1, R.layout.item_result_room);
        addItemType(2, R.layout.item_result_room_long);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseMultiItemEntity baseMultiItemEntity) {
        // Each entity's item type must match its class (1 is User, 2 is RoomBean, any other is
        // Search), or the casts below throw ClassCastException.
        int itemType = baseMultiItemEntity.getItemType();
        if (itemType != 1) {
            if (itemType != 2) {
                Search search = (Search) baseMultiItemEntity;
                // Type 0 shows the user label; any other type that reaches this line, such as 3,
                // shows the room label.
                baseViewHolder.setText(R.id.labelText, baseMultiItemEntity.getItemType() == 0 ? "用户" : "房间");
                baseViewHolder.setVisible(R.id.recordText, search.getCode() == 1);
                return;
            }
            RoomBean roomBean = (RoomBean) baseMultiItemEntity;
            ImageLoader.INSTANCE.loadImage(roomBean.getImage(), (ImageView) baseViewHolder.getView(R.id.image));
            baseViewHolder.setText(R.id.text1, roomBean.getName());
            baseViewHolder.setText(R.id.text2, "在线人数：" + roomBean.getNum());
            baseViewHolder.setText(R.id.text3, "房间ID: " + roomBean.getId());
            return;
        }
        User user = (User) baseMultiItemEntity;
        ImageLoader.INSTANCE.loadImage(user.getImage(), (ImageView) baseViewHolder.getView(R.id.image));
        baseViewHolder.setText(R.id.text1, user.getName());
        baseViewHolder.setText(R.id.text3, "用户ID: " + user.getId());
        // The drawable is chosen by num: 1 gives me_ic_nan, and any other value gives me_ic_nv.
        baseViewHolder.setImageResource(R.id.text3Image, user.getNum() == 1 ? R.drawable.me_ic_nan : R.drawable.me_ic_nv);
    }
}
