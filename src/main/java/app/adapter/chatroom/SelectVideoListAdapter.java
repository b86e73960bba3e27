/*
 * Binds a SelectVideo item as a list cell: its vertical cover image is loaded into the picture
 * view through ImageLoader, and the item's name and data string fill the two text views. Nothing
 * is kept between binds.
 */
package app.adapter.chatroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.SelectVideo;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectVideoListAdapter extends BaseQuickAdapter<SelectVideo, BaseViewHolder> {
    public SelectVideoListAdapter() {
        super(2131493108, null);
    }

    @Override
    public void convert(BaseViewHolder holder, SelectVideo item) {
        ImageLoader.INSTANCE.loadImage(item.getVertical_img(), (ImageView)holder.getView(R.id.iv_user));
        holder.setText(R.id.tv_rose, item.getName());
        holder.setText(R.id.tv_count, item.getData());
    }
}
