/*
 * Shows a tree of comment nodes by registering two node providers and telling the base node
 * adapter which item type each entry has.
 */
package app.adapter;

import com.belvoria.whchat.bean.ChildComment;

import app.adapter.comment.ChildCommentProvider;
import app.adapter.comment.CommonlistProvider;

import java.util.List;

public final class CommentAdapter extends com.chad.library.adapter.base.BaseNodeAdapter {
    public CommentAdapter() {
        super(null);
        addNodeProvider(new ChildCommentProvider());
        addNodeProvider(new CommonlistProvider());
    }

    @Override
    public int getItemType(List<? extends com.chad.library.adapter.base.entity.node.BaseNode> list, int position) {
        // ChildComment nodes get type 0; every other node, whatever its class, falls to type 1.
        return list.get(position) instanceof ChildComment ? 0 : 1;
    }
}
