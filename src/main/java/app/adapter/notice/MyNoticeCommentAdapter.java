/*
 * Lists comment notices in item_comment_notice rows. Each row shows the avatar, name and comment
 * content, an action label joined to the add time, and a gender icon.
 */
package app.adapter.notice;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.MyNoticeComment;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MyNoticeCommentAdapter extends BaseQuickAdapter<MyNoticeComment, BaseViewHolder> {
    public MyNoticeCommentAdapter() {
        // The one-argument constructor starts with an empty list. The layout is shared with
        // MyNoticeFabulousAdapter.
        super(R.layout.item_comment_notice);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyNoticeComment item) {
        // default-argument bridge: mask 4 leaves the third argument at its default, the 0 is ignored
        ImageLoader.loadImageWithPlaceholder$default(ImageLoader.INSTANCE, item.getHead(), (ImageView) holder.getView(R.id.ci_avatar), 0, 4, null);
        holder.setText(R.id.tv_name, item.getNick_name());
        holder.setText(R.id.tv_notice, item.getContent());
        // Type 1 reads 评论了你的动态, and any other type reads 回复了你的评论. The char ' ' joins as a space
        // because the left operand is a String, giving for example 回复了你的评论 followed by the add
        // time.
        holder.setText(R.id.tv_time, (item.getType() == 1 ? "评论了你的动态" : "回复了你的评论") + ' ' + item.getAdd_time());
        holder.setImageResource(R.id.iv_sex, item.getSex() == 1 ? R.mipmap.man : R.mipmap.woman);
    }
}
