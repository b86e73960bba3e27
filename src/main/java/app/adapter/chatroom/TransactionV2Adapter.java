/*
 * Binds a TransactionV2 record as a gift-spending row: the gift name and count after a fixed
 * label, the time, and the spent quota followed by a currency word.
 */
package app.adapter.chatroom;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.TransactionV2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionV2Adapter extends BaseQuickAdapter<TransactionV2, BaseViewHolder> {
    public TransactionV2Adapter() {
        super(2131493093, null);
    }

    @Override
    public void convert(BaseViewHolder holder, TransactionV2 item) {
        holder.setText(R.id.tv_nick_name, Intrinsics.stringPlus("赠送礼物", Intrinsics.stringPlus(" 【", item.getGift_name()) + "】× " + item.getNumber()));
        holder.setText(R.id.tv_time, item.getAdd_time());
        // Gift type 1 selects the first currency word and any other type the second, so quota 50
        // of type 1 reads "-50 金豆".
        holder.setText(R.id.tv_coins, Intrinsics.stringPlus("-", item.getQuota()) + ' ' + (item.getGift_type() == 1 ? "金豆" : "钻石"));
    }
}
