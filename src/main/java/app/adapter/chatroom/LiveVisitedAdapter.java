package app.adapter.chatroom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.LiveVisited;

/**
 * One muted user per row: avatar, nick name and the unmute button (iv_unmute).
 */
public final class LiveVisitedAdapter extends BaseQuickAdapter<LiveVisited, BaseViewHolder> {
    public LiveVisitedAdapter() {
        super(R.layout.item_live_forbidden, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveVisited item) {
        LiveManageAdapter.bindUser(holder, item.getHead(), item.getSex(), item.getNick_name());
    }
}
