/*
 * Renders one comment node as a single styled line. The line is the commenter's name, the literal
 * 回复, the addressee's name with a colon, then the content, built with SpanUtils into tv_comment.
 */
package app.adapter.comment;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.belvoria.whchat.bean.Commonlist;

/**
 * Paired with ChildCommentProvider; its getItemViewType() value of 1 must stay distinct from that provider's 0.
 */
public final class CommonlistProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        // The imported R is the uikit one, so app layout and view ids are fully qualified here,
        // while the colour ids below come from the uikit R.
        return com.belvoria.whchat.R.layout.item_commonlist;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        Commonlist commonlist = (Commonlist) item;
        SpanUtils spanUtils = SpanUtils.with((TextView) helper.getView(com.belvoria.whchat.R.id.tv_comment));
        spanUtils.append(commonlist.getNick_name());
        // setForegroundColor applies to the span appended just before it, so only the two name
        // spans are coloured and the rest keep the view's colour.
        spanUtils.setForegroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_29ccb1));
        spanUtils.append(" 回复 ");
        spanUtils.append(commonlist.getTonick_name() + ": ");
        spanUtils.setForegroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_29ccb1));
        spanUtils.append(" " + commonlist.getContent());
        // create() builds the spannable and sets it on the TextView given to with(); without this
        // call the view's text is not updated.
        spanUtils.create();
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        // Defers to the base behaviour only, with no extra handling.
        super.onClick(helper, view, data, position);
    }
}
