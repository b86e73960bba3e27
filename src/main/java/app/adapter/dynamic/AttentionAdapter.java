package app.adapter.dynamic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Attention;

import app.audio.ImageLoader;

/**
 * Followed users: head, nickname, age and sign, with an unfollow button (ic_unfollow).
 */
public class AttentionAdapter extends BaseQuickAdapter<Attention, BaseViewHolder> {
    public AttentionAdapter() {
        this(R.layout.item_attention);
    }

    /** The fans and visitor rows: the same user fields in their own layout, and one more. */
    AttentionAdapter(int layoutId) {
        super(layoutId, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Attention item) {
        ImageLoader.INSTANCE.loadImage(item.getHead(), (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getNick_name());
        holder.setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.man : R.mipmap.woman);
        holder.setText(R.id.tv_age, item.getAge() + (item.getConstellation().isEmpty() ? "" : " " + item.getConstellation()));
    }
}
