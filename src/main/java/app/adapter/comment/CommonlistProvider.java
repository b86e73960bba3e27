package app.adapter.comment;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.belvoria.whchat.bean.Commonlist;

/**
 * Paired with ChildCommentProvider; its g() value of 1 must stay distinct from that provider's 0.
 */
public final class CommonlistProvider extends f.h.a.a.a.j.b {
    @Override
    public int g() {
        return 1;
    }

    @Override
    public int h() {
        return com.belvoria.whchat.R.layout.item_commonlist;
    }

    @Override
    public void a(BaseViewHolder helper, f.h.a.a.a.f.b.b item) {
        // Cast fails unless the item really is a Commonlist.
        Commonlist commonlist = (Commonlist) item;
        SpanUtils spanUtils = SpanUtils.n((TextView) helper.getView(com.belvoria.whchat.R.id.tv_comment));
        spanUtils.a(commonlist.getNick_name());
        spanUtils.i(d.j.b.b.b(f(), R.color.color_29ccb1));
        spanUtils.a(" 回复 ");
        // A null target nickname shows as "null: " through string concatenation.
        spanUtils.a(commonlist.getTonick_name() + ": ");
        spanUtils.i(d.j.b.b.b(f(), R.color.color_29ccb1));
        spanUtils.a(" " + commonlist.getContent());
        // Called last, after every text piece has been appended.
        spanUtils.d();
    }

    @Override
    public void l(BaseViewHolder helper, View view, f.h.a.a.a.f.b.b data, int position) {
        super.l(helper, view, data, position);
    }
}
