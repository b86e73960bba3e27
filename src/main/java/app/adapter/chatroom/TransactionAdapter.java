/*
 * Binds a Transaction record into a purchase history row: the name, the time, the credited diamond
 * quota with the money paid, and the order serial number behind a fixed label.
 */
package app.adapter.chatroom;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Transaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionAdapter extends BaseQuickAdapter<Transaction, BaseViewHolder> {
    public TransactionAdapter() {
        super(2131493092, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Transaction item) {
        holder.setText(R.id.tv_nick_name, item.getName());
        holder.setText(R.id.tv_time, item.getAdd_time());
        // For quota 100 and money 10 this shows "+100 钻石(¥10)".
        holder.setText(R.id.tv_coins, "+" + item.getQuota() + " 钻石(¥" + item.getMoney() + ")");
        holder.setText(R.id.tv_status, Intrinsics.stringPlus("订单号：" , item.getSn()));
    }
}
