/*
 * Lists like notices in the same item_comment_notice layout as comment notices. Each row shows the
 * avatar, name, a fixed liked-your-post label, the add time and a gender icon.
 */
package app.adapter.notice;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.MyNoticeFabulous;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyNoticeFabulousAdapter extends BaseQuickAdapter<MyNoticeFabulous, BaseViewHolder> {
    public MyNoticeFabulousAdapter() {
        super(R.layout.item_comment_notice);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyNoticeFabulous item) {
        // default-argument bridge: mask 4 leaves the third argument at its default, the 0 is ignored
        ImageLoader.loadImageWithPlaceholder$default(ImageLoader.INSTANCE, item.getHead(), (ImageView) holder.getView(R.id.ci_avatar), 0, 4, null);
        holder.setText(R.id.tv_name, item.getNick_name());
        // Unlike the comment notice adapter, the fixed action label goes in tv_notice, and tv_time
        // holds only the raw add time.
        holder.setText(R.id.tv_notice,  "赞了你的动态");
        holder.setText(R.id.tv_time, item.getAdd_time());
        holder.setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.man : R.mipmap.woman);
    }
}
