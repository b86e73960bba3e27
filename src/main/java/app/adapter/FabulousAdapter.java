/*
 * Binds each FabulousInfo entry to a row. Nickname, time text and age go into text views, and the
 * head URL is loaded into iv_icon. The sex field then picks one of two sets of colour and
 * background for the age label and two surrounding views.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.belvoria.whchat.bean.FabulousInfo;

import app.audio.ImageLoader;

public final class FabulousAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<FabulousInfo, BaseViewHolder> {
    public FabulousAdapter() {
        super(2131493048);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FabulousInfo fabulousInfo) {
        baseViewHolder.setText(2131297685, fabulousInfo.getNick_name());
        baseViewHolder.setText(2131297748, fabulousInfo.getAdd_time_text());
        // Age is converted with String.valueOf so setText receives text instead of an int, which
        // the holder would otherwise read as a string resource id.
        baseViewHolder.setText(2131297582, String.valueOf(fabulousInfo.getAge()));
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        String head = fabulousInfo.getHead();
        View view = baseViewHolder.getView(R.id.iv_icon);
        imageLoader.loadImage(head, (ImageView) view);
        // Only sex == 1 takes this styling; any other value, including 0 or an unknown code, falls
        // through to the second set below.
        if (fabulousInfo.getSex() == 1) {
            baseViewHolder.setTextColor(2131297582, androidx.core.content.ContextCompat.getColor(getContext(), 2131099733));
            baseViewHolder.setBackgroundResource(2131296827, 2131623984);
            View view2 = baseViewHolder.getView(2131296937);
            ((LinearLayout) view2).setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), 2131230860));
            // Returning here keeps the second set from overwriting the first. Both branches set
            // the same three properties because recycled rows would otherwise keep the previous
            // row's styles.
            return;
        }
        baseViewHolder.setTextColor(2131297582, androidx.core.content.ContextCompat.getColor(getContext(), 2131099781));
        baseViewHolder.setBackgroundResource(2131296827, 2131623985);
        View view3 = baseViewHolder.getView(2131296937);
        ((LinearLayout) view3).setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), 2131230870));
    }
}
