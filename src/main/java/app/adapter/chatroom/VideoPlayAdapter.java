/*
 * Binds VideoPlay items into rows showing the horizontal cover, the name, the duration and the
 * description. The item whose status is 1 is marked by showing the loading indicator and
 * recoloring the name. It uses the same row layout resource as SelectVideoPreviewAdapter.
 */
package app.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wang.avi.AVLoadingIndicatorView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.VideoPlay;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VideoPlayAdapter extends BaseQuickAdapter<VideoPlay, BaseViewHolder> {
    public VideoPlayAdapter() {
        super(2131493109, null);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoPlay item) {
        ImageLoader.INSTANCE.loadImage(item.getHorizontal_img(), (ImageView)holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_nick_name, item.getName());
        holder.setText(com.netease.nim.uikit.R.id.tv_duration, item.getDuration());
        holder.setText(R.id.tv_content, item.getDesc());
        AVLoadingIndicatorView view = (AVLoadingIndicatorView)holder.getView(R.id.loader_one);
        // Status 1 shows the indicator and uses the uikit color; any other status hides it with
        // GONE and uses the other color, so visibility and color are both reset on every bind and
        // a recycled row cannot keep a stale highlight.
        int textColor;
        if (item.getStatus() == 1) {
            view.setVisibility(View.VISIBLE);
            textColor = ContextCompat.getColor(getContext(), com.netease.nim.uikit.R.color.color_29ccb1);
        } else {
            view.setVisibility(View.GONE);
            textColor = ContextCompat.getColor(getContext(), 2131099696);
        }
        holder.setTextColor(R.id.tv_nick_name, textColor);
    }
}
