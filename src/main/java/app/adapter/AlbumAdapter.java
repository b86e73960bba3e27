/*
 * Binds each Album in a RecyclerView list to one row by loading the album's src URL into the row's
 * iv_photo image view through the shared ImageLoader singleton.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.R;
import com.belvoria.whchat.bean.Album;

import app.audio.ImageLoader;

public final class AlbumAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Album, BaseViewHolder> {
    public AlbumAdapter() {
        super(2131493046);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Album album) {
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        String src = album.getSrc();
        View view = baseViewHolder.getView(R.id.iv_photo);
        // The view is cast to ImageView, so the item layout must hold an ImageView under iv_photo
        // or binding throws.
        ImageLoader.loadImageWithPlaceholder$default(imageLoader, src, (ImageView) view, 0, 4, null);
    }
}
