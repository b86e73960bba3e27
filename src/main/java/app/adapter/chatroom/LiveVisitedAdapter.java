package app.adapter.chatroom;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.LiveVisited;

import app.audio.ImageLoader;

/**
 * One muted user per row: avatar, nick name and the unmute button (iv_unmute).
 */
public final class LiveVisitedAdapter extends BaseQuickAdapter<LiveVisited, BaseViewHolder> {
    public LiveVisitedAdapter() {
        super(R.layout.item_live_forbidden, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveVisited item) {
        RoundedImageView view = holder.getView(R.id.iv_head);
        ImageLoader.loadImage(item.getHead(), view);
        view.setBorderColor(ContextCompat.getColor(getContext(), item.getSex() == 1 ? R.color.color_link_blue : R.color.color_female_pink));
        holder.setText(R.id.tv_nick_name, item.getNick_name());
    }
}
