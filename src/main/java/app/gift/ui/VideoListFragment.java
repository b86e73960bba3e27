package app.gift.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.chatroom.SelectVideoListAdapter;
import app.share.dialog.LoadingFragment;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.SelectVideo;
import com.belvoria.whchat.bean.SelectVideoListBean;

import f.w.a.b.c.a.f_2;
import f.w.a.b.c.c.h_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Three-column grid of videos for one sort order. A tap opens an episode picker for that video.
 */
public final class VideoListFragment extends LoadingFragment {
    public int cid;
    public final int sort;
    public int page;
    public final Lazy adapter$delegate;

    /**
     * cid is only handed on to EpisodeSelectDialog. The video request uses page and sort.
     */
    public VideoListFragment(int i, int i2) {
        this.cid = i;
        this.sort = i2;
        this.page = 1;
        this.adapter$delegate = LazyKt.lazy(SelectVideoListAdapter::new);
    }

    /**
     * Opens EpisodeSelectDialog as a child with an empty tag, built from the adapter row at
     * position i.
     */
    private void onVideoClick(int i) {
        SelectVideo selectVideo = (SelectVideo) getAdapter().getData().get(i);
        new EpisodeSelectDialog(getCid(), selectVideo.getVideo_id(), selectVideo.getHorizontal_img(), selectVideo.getName()).show(getChildFragmentManager(), "");
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((RecyclerView) (getView() == null ? null : (RecyclerView) getView().findViewById(R.id.rv_list))).setLayoutManager(new GridLayoutManager(((RecyclerView) (getView() == null ? null : (RecyclerView) getView().findViewById(R.id.rv_list))).getContext(), 3));
        ((RecyclerView) (getView() == null ? null : (RecyclerView) getView().findViewById(R.id.rv_list))).setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((baseAdapter, itemView, position) -> onVideoClick(position));
        // s is called only when the adapter holds no rows. Because the lazy adapter outlives the
        // view, a recreated view keeps its rows and skips this call.
        if (getAdapter().getData().isEmpty()) {
            ((SmartRefreshLayout) (getView() == null ? null : (SmartRefreshLayout) getView().findViewById(R.id.srl))).s();
        }
        ((SmartRefreshLayout) (getView() == null ? null : (SmartRefreshLayout) getView().findViewById(R.id.srl))).P(new h_2() {
            // refresh
            @Override
            public void a(f_2 refreshLayout) {
                // The page is reset before rows are cleared, so the reload requests page 1.
                setPage(1);
                getAdapter().getData().clear();
                loadVideos();
            }

            // load more
            @Override
            public void c(f_2 refreshLayout) {
                // Advanced before the request because loadVideos reads the page field.
                setPage(getPage() + 1);
                loadVideos();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131493014, viewGroup, false);
    }

    public final int getPage() {
        return this.page;
    }

    public final SelectVideoListAdapter getAdapter() {
        return (SelectVideoListAdapter) this.adapter$delegate.getValue();
    }

    public final int getCid() {
        return this.cid;
    }

    /**
     * Unlike the other lists, this returns nothing and sends no page size.
     */
    public final void loadVideos() {
        BaseRequest.Companion.getInstance().fetchSelectVideoList(this.page, this.sort, new DefaultApiObserver<SelectVideoListBean>() {
            @Override
            public void handleError(BaseResponse baseResponse) {
                super.handleError(baseResponse);
                View view = VideoListFragment.this.getView();
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).C(false);
                View view1 = VideoListFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl))).x(false);
            }

            @Override
            public void handleSuccess(SelectVideoListBean selectVideoListBean) {
                super.handleSuccess(selectVideoListBean);
                VideoListFragment.this.getAdapter().d(selectVideoListBean.getData().getList());
                View view = VideoListFragment.this.getView();
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).C(true);
                // The third argument to w is true only when isDataEnd() returns -1.
                View view1 = VideoListFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl)))
                        .w(0, true, selectVideoListBean.getData().isDataEnd() == -1);
            }
        });
    }

    public final void setPage(int i) {
        this.page = i;
    }
}
