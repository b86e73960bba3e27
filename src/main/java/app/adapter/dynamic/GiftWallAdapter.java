/*
 * Binds each received-gift record to one item_gift_wall row: the gift icon is loaded through the
 * shared ImageLoader, then the name and the total count are set.
 */
package app.adapter.dynamic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.GiftWall;

import app.audio.ImageLoader;

/**
 * The gift wall: each gift received, its picture, name and how many.
 */
public final class GiftWallAdapter extends BaseQuickAdapter<GiftWall, BaseViewHolder> {
    public GiftWallAdapter() {
        super(R.layout.item_gift_wall, null);
    }

    @Override
    public void convert(BaseViewHolder holder, GiftWall item) {
        ImageLoader.INSTANCE.loadImage(item.getGift_icon(), (ImageView) holder.getView(R.id.iv_gift));
        holder.setText(R.id.tv_gift_name, item.getGift_name());
        // The count gets an x prefix, so a getAll of 5 reads x5.
        holder.setText(R.id.tv_gift_num, "x" + item.getAll());
    }
}
