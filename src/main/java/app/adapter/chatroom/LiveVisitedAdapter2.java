/*
 * Binds each LiveVisited record to one row: the avatar is loaded through ImageLoader, the nick
 * name is shown, and the last login time is followed by a fixed suffix. BaseQuickAdapter inflates
 * the row layout passed to super and calls convert once per bound position.
 */
package app.adapter.chatroom;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.LiveVisited;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveVisitedAdapter2 extends BaseQuickAdapter<LiveVisited, BaseViewHolder> {
    public LiveVisitedAdapter2() {
        super(2131493070, null);
    }

    @Override
    public void convert(BaseViewHolder holder, LiveVisited item) {
        RoundedImageView view = (RoundedImageView)holder.getView(R.id.iv_head);
        ImageLoader.INSTANCE.loadImage(item.getHead(), view);
        holder.setText(R.id.tv_nick_name, item.getNick_name());
        holder.setText(R.id.tv_time, Intrinsics.stringPlus(item.getLast_login_time(), "访问过房间"));
        // Sex 1 picks one border color and any other value picks the other, so every bind
        // overwrites the border that a recycled row had.
        view.setBorderColor(item.getSex() == 1 ? ContextCompat.getColor(getContext(), 2131099780) : ContextCompat.getColor(getContext(), 2131099733));
    }
}
