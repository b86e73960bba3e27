/*
 * Binds each BBean to an item_b row showing its avatar, nickname and a gender icon.
 */
package app.adapter.notice;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.BBean;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BBeanAdapter extends BaseQuickAdapter<BBean, BaseViewHolder> {
    public BBeanAdapter() {
        super(R.layout.item_b, null);
    }

    @Override
    public void convert(BaseViewHolder holder, BBean item) {
        ImageLoader.INSTANCE.loadImage(item.getHead(), (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getNick_name());
        // Sex 1 shows the man icon, and any other value shows the woman icon.
        holder.setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.man : R.mipmap.woman);
    }
}
