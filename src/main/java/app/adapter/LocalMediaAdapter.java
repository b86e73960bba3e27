/*
 * Shows a list of LocalMediaV2 entries with two row layouts keyed by item type. Type-1 rows load
 * the real path of the wrapped LocalMedia into iv_photo, and type-0 rows keep whatever their
 * layout draws. One child view id is registered for child click callbacks.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.R;
import com.belvoria.whchat.bean.LocalMediaV2;

import app.audio.ImageLoader;

import java.util.List;

public final class LocalMediaAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<LocalMediaV2, BaseViewHolder> {
    public LocalMediaAdapter(List<LocalMediaV2> list) {
        super(list);
        addItemType(0, 2131493086);
        addItemType(1, 2131493085);
        // Registering in the constructor lets the child click listener fire for that view in any
        // row whose layout contains it.
        addChildClickViewIds(2131296814);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LocalMediaV2 localMediaV2) {
        // Type-0 rows get no binding here, so anything they show comes from their layout alone.
        if (baseViewHolder.getItemViewType() == 1) {
            View view = baseViewHolder.getView(R.id.iv_photo);
            ImageView imageView = (ImageView) view;
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String realPath = localMediaV2.getLocalMedia().getRealPath();
            imageLoader.loadImage(realPath, imageView);
        }
        addChildClickViewIds(2131296814);
    }
}
