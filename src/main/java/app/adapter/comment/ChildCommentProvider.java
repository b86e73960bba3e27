/*
 * Renders one reply node of a comment tree. It casts the node to ChildComment, loads the avatar,
 * and fills the name, text, time and age. It then styles the age text colour, gender image and
 * badge background by sex. The node adapter that registers this provider sends it items through
 * the view type returned below.
 */
package app.adapter.comment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.ChildComment;

import app.audio.ImageLoader;

public final class ChildCommentProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // View type 0 is the key the node adapter uses to pick this provider, so it must differ
        // from sibling providers such as CommonlistProvider's 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_child_comment;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        // The cast is unchecked, so any other node class reaching this provider throws
        // ClassCastException.
        ChildComment childComment = (ChildComment) item;
        ImageLoader.INSTANCE.loadImage(childComment.getHead(), (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, childComment.getNick_name());
        helper.setText(R.id.tv_text, childComment.getContent());
        helper.setText(R.id.tv_time, childComment.getAdd_time_text());
        // Age is an int and is wrapped in String.valueOf because an int passed to setText would be
        // taken as a string resource id.
        helper.setText(R.id.tv_age, String.valueOf(childComment.getAge()));
        // Only sex 1 gets the first style, and every other value falls to the else branch. Both
        // branches set all three properties, so a recycled row never keeps the previous row's
        // look.
        if (childComment.getSex() == 1) {
            helper.setTextColor(R.id.tv_age, androidx.core.content.ContextCompat.getColor(getContext(), R.color.half_white));
            helper.setBackgroundResource(R.id.iv_gender, R.mipmap.man_bg);
            ((LinearLayout)helper.getView(R.id.line_live)).setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.c_opthree));
        } else {
            helper.setTextColor(R.id.tv_age, androidx.core.content.ContextCompat.getColor(getContext(), R.color.black));
            helper.setBackgroundResource(R.id.iv_gender, R.mipmap.woman_bg);
            ((LinearLayout)helper.getView(R.id.line_live)).setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.c_opthree_two01));
        }
    }
}
