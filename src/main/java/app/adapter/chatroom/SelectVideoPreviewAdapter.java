/*
 * Binds a SelectVideo item into a preview row showing its vertical cover, its name, its data
 * string in the duration view, and its description. The layout holds a loading indicator that is
 * hidden on every bind, unlike VideoPlayAdapter, which uses the same layout resource.
 */
package app.adapter.chatroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wang.avi.AVLoadingIndicatorView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.SelectVideo;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectVideoPreviewAdapter extends BaseQuickAdapter<SelectVideo, BaseViewHolder> {
    public SelectVideoPreviewAdapter() {
        super(2131493109, null);
    }

    @Override
    public void convert(BaseViewHolder holder, SelectVideo item) {
        ImageLoader.INSTANCE.loadImage(item.getVertical_img(), (ImageView)holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_nick_name, item.getName());
        // The duration view id comes from the uikit R class, while the other ids come from the
        // app's R.
        holder.setText(com.netease.nim.uikit.R.id.tv_duration, item.getData());
        holder.setText(R.id.tv_content, item.getDesc());
        ((AVLoadingIndicatorView)holder.getView(R.id.loader_one)).hide();
    }
}
