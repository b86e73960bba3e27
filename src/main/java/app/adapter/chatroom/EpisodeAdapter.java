package app.adapter.chatroom;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.EpisodeList;

import app.audio.ImageLoader;

/**
 * The episodes of a video to add. EpisodeSelectDialog counts an episode whose isSelected flag is
 * false as picked; a picked row shows the check mark.
 */
public final class EpisodeAdapter extends BaseQuickAdapter<EpisodeList, BaseViewHolder> {
    public EpisodeAdapter() {
        super(R.layout.item_episode, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, EpisodeList item) {
        ImageLoader.loadImage(item.getHorizontal_img(), (ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_desc, item.getDesc());
        holder.setText(R.id.tv_duration, item.getDuration());
        holder.getView(R.id.iv_check).setVisibility(item.isSelected() ? View.INVISIBLE : View.VISIBLE);
    }
}
