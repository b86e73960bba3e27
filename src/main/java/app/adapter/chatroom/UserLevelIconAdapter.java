package app.adapter.chatroom;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;

import app.audio.ImageLoader;
import f.h.a.a.a.d_2;

/**
 * Each item string is handed to the image loader for iv_icon. R here is the uikit R class.
 */
public final class UserLevelIconAdapter extends d_2<String, BaseViewHolder> {
    public UserLevelIconAdapter() {
        super(2131493120, null, 2, null);
    }

    @Override
    public void l(BaseViewHolder holder, String item) {
        f.f.a.b.s.t(item);
        ImageLoader.INSTANCE.loadImage(item, (ImageView)holder.getView(R.id.iv_icon));
    }
}
