package app.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.RoomUserNo;

import app.audio.ImageLoader;

/**
 * The gift dialog's recipients (users on the mics). A user whose isSelected flag is false is a
 * recipient (GiftDialog sends to those), and shows the check mark.
 */
public final class SelectUserAdapter extends BaseQuickAdapter<RoomUserNo, BaseViewHolder> {
    public SelectUserAdapter() {
        super(R.layout.item_select_user, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomUserNo item) {
        ImageLoader.loadImage(item.getHead(), (ImageView) holder.getView(R.id.iv_head));
        // Mike 0 is the host's seat.
        holder.setText(R.id.tv_mike, item.getMike_no() == 0 ? "房主" : item.getMike_no() + "麦");
        holder.getView(R.id.iv_selected).setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
    }
}
