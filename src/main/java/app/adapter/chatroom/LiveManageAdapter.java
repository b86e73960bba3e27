package app.adapter.chatroom;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.LiveManage;

import app.audio.ImageLoader;

/**
 * One room manager per row: avatar, nick name, role text and the revoke button (tv_cancel).
 */
public final class LiveManageAdapter extends BaseQuickAdapter<LiveManage, BaseViewHolder> {
    public LiveManageAdapter() {
        super(R.layout.item_live_manage, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveManage item) {
        bindUser(holder, item.getHead(), item.getSex(), item.getNick_name());
        holder.setText(R.id.tv_time, item.getDesc());
    }

    /** Avatar, its border by sex, and nick name: the row start LiveVisitedAdapter shows too. */
    static void bindUser(BaseViewHolder holder, String head, int sex, String nickName) {
        RoundedImageView view = holder.getView(R.id.iv_head);
        ImageLoader.loadImage(head, view);
        view.setBorderColor(ContextCompat.getColor(view.getContext(), sex == 1 ? R.color.color_link_blue : R.color.color_female_pink));
        holder.setText(R.id.tv_nick_name, nickName);
    }
}
