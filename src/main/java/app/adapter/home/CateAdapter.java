/*
 * Binds each Cate to an item_cate row: two images from its big and small background URLs, plus its
 * title and count text.
 */
package app.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Cate;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class CateAdapter extends BaseQuickAdapter<Cate, BaseViewHolder> {
    public CateAdapter() {
        // A null list makes the base adapter start with an empty data set.
        super(R.layout.item_cate, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Cate item) {
        ImageLoader.INSTANCE.loadImage(item.getBg_big(), (ImageView) holder.getView(R.id.iv_big));
        ImageLoader.INSTANCE.loadImage(item.getBg_small(), (ImageView) holder.getView(R.id.iv_small));
        holder.setText(R.id.tv_name, item.getTitle());
        holder.setText(R.id.tv_num, item.getNum());
    }
}
