/*
 * Treats each string as an image source: it logs the string through LogUtils and loads it with
 * ImageLoader into the icon view. LiveWealthAdapter builds one of these for each row's level
 * strip.
 */
package app.adapter.chatroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;

import app.audio.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class UserLevelIconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserLevelIconAdapter() {
        super(2131493120, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        com.blankj.utilcode.util.LogUtils.d(item);
        ImageLoader.INSTANCE.loadImage(item, (ImageView)holder.getView(R.id.iv_icon));
    }
}
