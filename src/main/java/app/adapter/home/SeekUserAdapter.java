/*
 * Binds each SeekUser to an item_recent row with avatar, name, signature, age and last-time text.
 * The gender image and age badge colours are chosen by sex.
 */
package app.adapter.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.SeekUser;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.core.content.ContextCompat;

public final class SeekUserAdapter extends BaseQuickAdapter<SeekUser, BaseViewHolder> {
    public SeekUserAdapter() {
        super(R.layout.item_recent, null);
    }

    @Override
    public void convert(BaseViewHolder holder, SeekUser item) {
        ImageLoader.INSTANCE.loadImage(item.getHead(), (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, item.getNick_name());
        holder.setText(R.id.tv_sign, item.getPerson_sign());
        // String.valueOf keeps the int age from being read as a string resource id by setText.
        holder.setText(R.id.tv_age, String.valueOf(item.getAge()));
        holder.setText(R.id.tv_status, item.getLast_time_text());
        ImageView ie = (ImageView) holder.getView(R.id.img_gender);
        // The gender drawable is resolved with the same sex test as the branches below and applied
        // after them. Sex 1 gives man_bg, and any other value gives woman_bg.
        Drawable drawable = ContextCompat.getDrawable(getContext(), item.getSex() == 1 ? R.mipmap.man_bg : R.mipmap.woman_bg);
        // Both branches set text colour and badge background, so a recycled row never keeps the
        // other gender's styling.
        if (item.getSex() == 1) {
            holder.setTextColor(R.id.tv_age, ContextCompat.getColor(getContext(), R.color.half_white));
            holder.setBackgroundResource(R.id.ll_sex, R.drawable.c_opthree);
        } else {
            holder.setTextColor(R.id.tv_age, ContextCompat.getColor(getContext(), R.color.black));
            holder.setBackgroundResource(R.id.ll_sex, R.drawable.c_opthree_two01);
        }
        ie.setImageDrawable(drawable);
    }
}
