/*
 * Shows a user's posts in a three-column grid built from one flat list of rows. showDynamics turns
 * each post into a header row, its media rows and a footer row, each tagged with a type code. The
 * span lookup gives multi-image cells one column and every other row the full width. Every row
 * carries its post id, so tapping any part of a post opens that post's details. When loading is
 * hidden, the list scrolls back to the top.
 */
package app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Album;
import com.belvoria.whchat.bean.DynamicInfo;
import com.belvoria.whchat.bean.MyDynamic;
import com.belvoria.whchat.bean.MyDynamicFooter;
import com.belvoria.whchat.bean.MyDynamicHeader;
import com.belvoria.whchat.bean.MyDynamicSound;
import com.belvoria.whchat.bean.MyDynamicVideo;

import app.adapter.dynamic.MyDynamicAdapter;
import app.audio.ImageLoader;
import app.chat.room.ActivityRouter;
import app.share.dialog.LoadingFragment;

import com.blankj.utilcode.util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class MyDynamicFragment extends LoadingFragment {
    /**
     * Reused buffer that showDynamics clears and refills on each call before handing it to the
     * adapter.
     */
    public List<MyDynamic> items = new ArrayList<>();
    public final Lazy<MyDynamicAdapter> adapter = LazyKt.lazy(DynamicAdapterFactory.INSTANCE);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            // the third argument takes its default
            ActivityRouter.openDynamicDetails$default(activityRouter, context, getAdapter().getData().get(position).getId(), 0, 4, null);
        });
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.srl))).setAdapter(getAdapter());
        // Three spans per row, which suits the 101 cells that each take one span.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // image cells share a row three at a time, everything else spans the row
                return MyDynamicFragment.this.getAdapter().getItemViewType(position) == 101 ? 1 : 3;
            }
        });
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.srl))).addOnScrollListener(ImageLoader.INSTANCE.createScrollListener(((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.srl))).getContext()));
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.srl))).setLayoutManager(manager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_dynamics, container, false);
    }

    @Override
    public void onLoadingHidden() {
        super.onLoadingHidden();
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.srl))).smoothScrollToPosition(0);
    }

    public final MyDynamicAdapter getAdapter() {
        return adapter.getValue();
    }

    public final void showDynamics(List<DynamicInfo> list) {
        // Both the buffer and the adapter are cleared, so a repeated call replaces the posts
        // rather than adding to them.
        items.clear();
        getAdapter().getData().clear();
        getAdapter().notifyDataSetChanged();
        for (DynamicInfo info : list) {
            MyDynamicHeader header = new MyDynamicHeader();
            header.setTime(info.getAdd_time_text());
            header.setSee(info.getSee());
            // Type codes used here: 100 header, 101 grid image, 103 footer, 104 sound, 105 video
            // and 106 single image.
            header.setItemType(100);
            header.setContent(info.getContent());
            header.setId(info.getId());
            items.add(header);
            // Type 1 is images, 2 is sound and 4 is video. Any other type produces only the header
            // and footer.
            switch (info.getItemType()) {
                case 1:
                    // One image gives three rows (100, 106, 103). Four images give a header, four
                    // 101 cells and a footer, and the four cells fill one grid row of three plus
                    // one cell on the next.
                    if (info.getAlbum().size() == 1) {
                        MyDynamic single = new MyDynamic();
                        single.setUrl(info.getAlbum().get(0).getSrc());
                        single.setItemType(106);
                        single.setId(info.getId());
                        items.add(single);
                    } else {
                        // An empty album takes this branch and adds no image rows.
                        for (Album album : info.getAlbum()) {
                            MyDynamic image = new MyDynamic();
                            image.setUrl(album.getSrc());
                            image.setItemType(101);
                            image.setId(info.getId());
                            items.add(image);
                        }
                    }
                    break;
                case 2:
                    MyDynamicSound sound = new MyDynamicSound();
                    sound.setItemType(104);
                    sound.setId(info.getId());
                    sound.setDuration(info.getDuration());
                    items.add(sound);
                    break;
                case 4:
                    MyDynamicVideo video = new MyDynamicVideo();
                    video.setVideo(info.getVideo());
                    video.setId(info.getId());
                    video.setItemType(105);
                    items.add(video);
                    break;
                default:
                    // Every post ends with a footer row holding its comment and like counts.
                    break;
            }
            MyDynamicFooter footer = new MyDynamicFooter();
            footer.setComment(info.getComment());
            footer.setFabulous(info.getFabulous());
            footer.setItemType(103);
            footer.setId(info.getId());
            items.add(footer);
        }
        getAdapter().addData(items);
        MyDynamicAdapter dynamicAdapter = getAdapter();
        // Inflates the text layout and appends it after all the rows as the adapter's footer.
        View footerView = ViewUtils.layoutId2View(R.layout.item_my_dynamic_text);
        // index and orientation take their defaults
        dynamicAdapter.addFooterView(footerView);
    }

    /**
     * Nested factory that builds a fresh fragment with the default constructor.
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MyDynamicFragment newInstance() {
            return new MyDynamicFragment();
        }
    }

    /**
     * Shared Factory instance, created through the marker constructor.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * The static form PersonalDetailsActivity and MeFragment call.
     */
    public static MyDynamicFragment newInstance() {
        return new MyDynamicFragment();
    }
}
