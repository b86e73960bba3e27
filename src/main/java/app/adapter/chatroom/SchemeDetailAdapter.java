package app.adapter.chatroom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.SchemeDetail;

/**
 * The count options of a gift tier: the count and its name, e.g. "10" "十全十美".
 */
public final class SchemeDetailAdapter extends BaseQuickAdapter<SchemeDetail, BaseViewHolder> {
    public SchemeDetailAdapter() {
        super(R.layout.item_scheme_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchemeDetail item) {
        holder.setText(R.id.tv_num, String.valueOf(item.getNum()));
        holder.setText(R.id.tv_name, item.getName());
    }
}
