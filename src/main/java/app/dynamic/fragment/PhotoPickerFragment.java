/*
 * Shows picked photos or videos from PictureSelector in a three-column grid. The adapter's list
 * holds picked items of type 1 and, while there is room, one trailing item of type 0 that opens
 * the gallery. getSelectedMedia, hasPhotos and getSelectedJson all read that list back. Tapping
 * the last row reopens the gallery with the current picks preselected and rebuilds the list from
 * the result; tapping another row previews it, and a child click can remove an item.
 */
package app.dynamic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LocalMediaAdapter;
import app.share.bean.Counter;
import app.client.core.image.ImageEngine;
import app.share.dialog.LoadingDialogFragment;
import app.common.json.util.JsonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.LocalMediaV2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class PhotoPickerFragment extends LoadingDialogFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built lazily on the first getPhotoAdapter call and kept for the fragment's life.
     */
    public final Lazy<LocalMediaAdapter> photoAdapter$delegate = LazyKt.lazy(PhotoAdapterFactory.INSTANCE);
    /**
     * Preview style shared by the image and video preview paths; it is built once in the
     * constructor with pictureExternalPreviewGonePreviewDelete turned off.
     */
    public final PictureParameterStyle pictureStyle;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PhotoPickerFragment create() {
            return new PhotoPickerFragment();
        }
    }

    public PhotoPickerFragment() {
        PictureParameterStyle $this$pictureStyle_u24lambda_u240 = new PictureParameterStyle();
        $this$pictureStyle_u24lambda_u240.pictureExternalPreviewGonePreviewDelete = false;
        this.pictureStyle = $this$pictureStyle_u24lambda_u240;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_photo))).setAdapter(getPhotoAdapter());
        View view1 = getView();
        ((RecyclerView) (view1 == null ? null : view1.findViewById(R.id.rv_photo))).setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Trailing placeholder item that opens the gallery
        getPhotoAdapter().addData(new LocalMediaV2());
        getPhotoAdapter().setOnItemChildClickListener((adapter, itemView, position) -> initView$lambda$0(this, adapter, itemView, position));
        getPhotoAdapter().setOnItemClickListener((adapter, itemView, position) -> initView$lambda$1(this, adapter, itemView, position));
    }

    /**
     * A child click removes the tapped item, but only while the list has more than two entries;
     * for example, one photo plus the trailing item stays as it is. Afterwards, if the last entry
     * is not of type 0, a trailing item is appended so the gallery can be reopened.
     */
    public static final void initView$lambda$0(PhotoPickerFragment this$0, BaseQuickAdapter $noName_0, View $noName_1, int position) {
        if (this$0.getPhotoAdapter().getData().size() > 2) {
            this$0.getPhotoAdapter().getData().remove(position);
            this$0.getPhotoAdapter().notifyItemRemoved(position);
        }
        if (((LocalMediaV2) this$0.getPhotoAdapter().getData().get(CollectionsKt.getLastIndex(this$0.getPhotoAdapter().getData()))).getItemType() != 0) {
            this$0.getPhotoAdapter().addData(new LocalMediaV2());
        }
    }

    public static final void initView$lambda$1(PhotoPickerFragment this$0, BaseQuickAdapter $noName_0, View $noName_1, int position) {
        // Any tap on the last row opens the gallery, whether that row is the trailing item or,
        // when there is none, the last pick.
        if (position == this$0.getPhotoAdapter().getData().size() - 1) {
            // selectionData passes the current picks, so the gallery opens with them already
            // chosen and its result replaces them.
            PictureSelector.create(this$0).openGallery(PictureMimeType.ofAll()).imageEngine(ImageEngine.createEngine())
                    .selectionData(this$0.getSelectedMedia())
                    .setPictureWindowAnimationStyle(new PictureWindowAnimationStyle(com.luck.picture.lib.R.anim.picture_anim_up_in,
                            com.luck.picture.lib.R.anim.picture_anim_down_out))
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The result is the whole new selection, so the list is emptied first.
                            this$0.getPhotoAdapter().getData().clear();
                            this$0.getPhotoAdapter().notifyDataSetChanged();
                            Intrinsics.checkNotNull(result);
                            for (LocalMedia media : result) {
                                LocalMediaAdapter adapter = this$0.getPhotoAdapter();
                                LocalMediaV2 item = new LocalMediaV2();
                                item.setItemType(1);
                                item.setLocalMedia(media);
                                // Inserting each item at index 0 reverses the order: a result of
                                // A, B, C ends up as C, B, A.
                                adapter.addData(0, item);
                            }
                            // A trailing item is added back only while fewer than nine entries are
                            // present. Three picks give three items plus the trailing one; nine
                            // picks leave no trailing item.
                            if (this$0.getPhotoAdapter().getData().size() < 9
                                    && ((LocalMediaV2) this$0.getPhotoAdapter().getData().get(CollectionsKt.getLastIndex(this$0.getPhotoAdapter().getData()))).getItemType() != 0) {
                                this$0.getPhotoAdapter().addData(new LocalMediaV2());
                            }
                            // Posts a Counter with count 0 on the default EventBus for its
                            // subscribers.
                            EventBus eventBus = EventBus.getDefault();
                            Counter counter = new Counter();
                            counter.setCount(0);
                            eventBus.post(counter);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            // Other rows open a preview. Only the first pick's MIME type is checked: the part
            // before the slash, such as image from image/jpeg, selects the image viewer, and
            // anything else plays the first pick as video.
            List<LocalMedia> list = this$0.getSelectedMedia();
            String mimeType = list.get(0).getMimeType();
            String mimeType2 = list.get(0).getMimeType();
            String substring = mimeType.substring(0, StringsKt.indexOf((CharSequence) mimeType2, "/", 0, false));
            if (Intrinsics.areEqual(substring, "image")) {
                // The preview opens at the tapped item's index within the picks list, found by
                // indexOf on its LocalMedia.
                PictureSelector.create(this$0).setPictureStyle(this$0.pictureStyle).isNotPreviewDownload(true).imageEngine(ImageEngine.createEngine())
                        .openExternalPreview(list.indexOf(((LocalMediaV2) this$0.getPhotoAdapter().getData().get(position)).getLocalMedia()), list);
            } else {
                // Plays the first pick from its real path.
                PictureSelector.create(this$0).setPictureStyle(this$0.pictureStyle).externalPictureVideo(list.get(0).getRealPath());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pick_photo, container, false);
    }

    public final LocalMediaAdapter getPhotoAdapter() {
        return (LocalMediaAdapter) this.photoAdapter$delegate.getValue();
    }

    /**
     * True when the list holds more than one entry; with the trailing item present, that means at
     * least one pick.
     */
    public final boolean hasPhotos() {
        return getPhotoAdapter().getData().size() > 1;
    }

    /**
     * JSON form of getSelectedMedia, produced by JsonUtil.
     */
    public final String getSelectedJson() {
        String json = JsonUtil.toJson(getSelectedMedia());
        return json;
    }

    /**
     * Collects the LocalMedia of every entry not of type 0, in list order, which leaves out the
     * trailing item.
     */
    public final List<LocalMedia> getSelectedMedia() {
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMediaV2 item : getPhotoAdapter().getData()) {
            if (item.getItemType() == 0) {
                continue;
            }
            list.add(item.getLocalMedia());
        }
        return list;
    }
}
