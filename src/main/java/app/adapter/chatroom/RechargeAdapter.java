/*
 * Binds each Recharge option as a selectable tile showing its diamond amount and price. It
 * switches the icon, the two text colors and the background between a selected and an unselected
 * look based on item.isSelected(). The selection flag lives on the item, so the tile only changes
 * when that position is rebound.
 */
package app.adapter.chatroom;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Recharge;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    public RechargeAdapter() {
        super(2131493117, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Recharge item) {
        holder.setText(R.id.tv_coins, String.valueOf(item.getDiamonds()));
        // The price gets the yuan sign and a space in front, so rmb 30 shows as "¥ 30".
        holder.setText(R.id.tv_rmb, Intrinsics.stringPlus("¥ ", Integer.valueOf(item.getRmb())));
        // Starts as the unselected background and is replaced only in the selected branch, so both
        // branches end in the single setBackgroundResource call below.
        int id = 2131230849;
        if (item.isSelected()) {
            holder.setImageResource(R.id.iv_icon, 2131623982);
            holder.setTextColor(R.id.tv_coins, ContextCompat.getColor(getContext(), com.netease.nim.uikit.R.color.color_29ccb1));
            holder.setTextColor(R.id.tv_rmb, ContextCompat.getColor(getContext(), com.netease.nim.uikit.R.color.color_29ccb1));
            id = 2131230821;
        } else {
            holder.setTextColor(R.id.tv_coins, ContextCompat.getColor(getContext(), 2131099696));
            holder.setTextColor(R.id.tv_rmb, ContextCompat.getColor(getContext(), 2131099696));
            holder.setImageResource(R.id.iv_icon, 2131623983);
        }
        holder.setBackgroundResource(R.id.rl_bg, id);
    }
}
