/*
 * Binds a wealth ranking row from LiveWealth: a horizontal strip of level icons filled by a nested
 * UserLevelIconAdapter, the avatar with a sex-dependent border, the nick name with a member badge,
 * an amount, and a place. The place comes from the row's adapter position, so the order of the
 * list decides each user's rank.
 */
package app.adapter.chatroom;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.LiveWealth;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LiveWealthAdapter extends BaseQuickAdapter<LiveWealth, BaseViewHolder> {
    public LiveWealthAdapter() {
        super(2131493071, null);
    }

    @Override
    public void convert(BaseViewHolder holder, LiveWealth item) {
        RecyclerView view = (RecyclerView)holder.getView(R.id.rv_level);
        // Orientation 0 is LinearLayoutManager's horizontal value, so the level icons line up in a
        // single row.
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        // A new icon adapter is built and filled on every bind, so a recycled row never shows the
        // icons of the item it held before.
        BaseQuickAdapter<String, BaseViewHolder> levelAdapter = new UserLevelIconAdapter();
        levelAdapter.addData(item.getUser_level_icon_arr());
        view.setAdapter(levelAdapter);
        RoundedImageView view1 = (RoundedImageView)holder.getView(R.id.iv_head);
        ImageLoader.INSTANCE.loadImage(item.getHead(), view1);
        view1.setBorderColor(ContextCompat.getColor(getContext(), item.getSex() == 1 ? 2131099733 : 2131099780));
        TextView view2 = (TextView)holder.getView(R.id.tv_nick_name);
        view2.setText(item.getNick_name());
        // The number goes through String.valueOf because the setText overload that takes an int
        // reads it as a string resource id, not as text.
        holder.setText(2131297648, String.valueOf(item.getNum()));
        // member badge in front of the nick name
        int member_type = item.getMember_type();
        Drawable drawable = null;
        if (member_type != 69) {
            if (member_type != 79) {
                if (member_type == 89) {
                    Drawable icon = ContextCompat.getDrawable(getContext(), 2131623976);
                    drawable = icon;
                }
            } else {
                Drawable icon = ContextCompat.getDrawable(getContext(), 2131624084);
                drawable = icon;
            }
        } else {
            Drawable icon = ContextCompat.getDrawable(getContext(), 2131623993);
            drawable = icon;
        }
        // A null start drawable clears any badge a recycled row was showing; for example, member
        // type 79 gets its icon, while 70 matches none of the three cases and ends with no badge.
        view2.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        // the first three places get a badge, the rest show their position as text
        int adapterPosition = holder.getAdapterPosition();
        String rank = "";
        if (adapterPosition == 0) {
            holder.setImageResource(R.id.iv_top, 2131623948);
        } else if (adapterPosition == 1) {
            holder.setImageResource(R.id.iv_top, 2131623950);
        } else if (adapterPosition != 2) {
            // Resource 0 clears the medal image; for example, position 4 shows no image and rank
            // text "5", because positions count from 0.
            holder.setImageResource(R.id.iv_top, 0);
            rank = String.valueOf(holder.getAdapterPosition() + 1);
        } else {
            holder.setImageResource(R.id.iv_top, 2131623949);
        }
        // The rank text stays empty for positions 0 to 2, so only their medal image marks the
        // place.
        holder.setText(R.id.tv_rank, rank);
    }
}
