/*
 * Binds each selected LocalMedia item to a row by loading its real path into the row's iv_photo
 * image view through the shared ImageLoader.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import app.audio.ImageLoader;

public final class PhotoAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public PhotoAdapter() {
        super(2131493110);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LocalMedia localMedia) {
        View view = baseViewHolder.getView(R.id.iv_photo);
        ImageView imageView = (ImageView) view;
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        // Unlike AlbumAdapter, the source here is the media's real path and not a src field from a
        // bean.
        String realPath = localMedia.getRealPath();
        imageLoader.loadImage(realPath, imageView);
    }
}
