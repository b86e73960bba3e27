/*
 * Holds one instance, made lazily, that loads picker images with Glide from the caller's context.
 * Grid and folder thumbnails are resized to fixed pixel sizes and centre-cropped, while the
 * preview and plain loads use the image at its own size.
 */
package app.shared.core.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the pictures of the picture selector (gallery grid, folders, preview) with Glide.
 */
public final class SelectorImageEngine implements ImageEngine {
    private static SelectorImageEngine instance;

    private SelectorImageEngine() {
    }

    /**
     * Synchronized so two threads calling at first use can't create two engines.
     */
    public static synchronized SelectorImageEngine getInstance() {
        if (instance == null) {
            instance = new SelectorImageEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The preview of one picture: shown in the plain image view, the long-image view stays hidden.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // The callback may be null. Glide's into() only starts the load, so the loading indicator
        // is hidden as soon as the request is queued.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url).into(imageView);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as bitmaps at 180×180 px and grid cells at 200×200 px, so each
        // is decoded at about its shown size.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
