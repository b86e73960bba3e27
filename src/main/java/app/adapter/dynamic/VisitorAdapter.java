package app.adapter.dynamic;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Attention;

/**
 * Profile visitors: head, nickname, age and sign, and when the visit was.
 */
public final class VisitorAdapter extends AttentionAdapter {
    public VisitorAdapter() {
        super(R.layout.item_visitor);
    }

    @Override
    public void convert(BaseViewHolder holder, Attention item) {
        super.convert(holder, item);
        holder.setText(R.id.tv_time, item.getAdd_time_text());
    }
}
