package app.adapter.dynamic;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Attention;

/**
 * Fans: head, nickname, age and sign; the action (tvAction) reads 互相关注 for a mutual follow, else 回关.
 */
public final class AttentionListAdapter extends AttentionAdapter {
    public AttentionListAdapter() {
        super(R.layout.item_attention_list);
    }

    @Override
    public void convert(BaseViewHolder holder, Attention item) {
        super.convert(holder, item);
        holder.setText(R.id.tvAction, item.getMutual() == 1 ? "互相关注" : "回关");
    }
}
