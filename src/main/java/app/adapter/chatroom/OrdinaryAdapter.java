package app.adapter.chatroom;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Ordinary;

import app.audio.ImageLoader;

/**
 * The gift tiers of the gift dialog: icon, name and price; the selected tier gets the accent frame.
 */
public final class OrdinaryAdapter extends BaseQuickAdapter<Ordinary, BaseViewHolder> {
    public OrdinaryAdapter() {
        super(R.layout.item_gift_ordinary, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, Ordinary item) {
        ImageLoader.loadImage(item.getIcon(), (ImageView) holder.getView(R.id.iv_gift));
        holder.setText(R.id.tv_gift_name, item.getName());
        // Quota type 1 is priced in gold beans, any other in diamonds.
        holder.setText(R.id.tv_price, item.getQuota() + (item.getQuota_type() == 1 ? " 金豆" : " 钻石"));
        holder.setBackgroundResource(R.id.rl_bg, item.isSelected() ? R.drawable.bg_gift_selected : 0);
        holder.setTextColor(R.id.tv_gift_name, item.isSelected()
                ? ContextCompat.getColor(getContext(), R.color.color_29ccb1) : 0xFFFFFFFF);
    }
}
