/*
 * Three-column grid of selectable videos with pull-to-refresh and paging; tapping a video opens an
 * EpisodeSelectDialog for it. The sort value fixed at construction is sent with every page
 * request, while cid is passed only to the dialog. Refresh resets page to 1 and clears rows,
 * load-more increments page, and a failed page above 1 is rolled back. An automatic refresh runs
 * only while the adapter is empty.
 */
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoListFragment extends LoadingFragment {
    public int cid;
    public final int sort;
    public int page;
    public final Lazy adapter$delegate;

    /**
     * i becomes cid, handed to each EpisodeSelectDialog, and i2 becomes sort, sent with every list
     * request.
     */
    public VideoListFragment(int i, int i2) {
        this.cid = i;
        this.sort = i2;
        this.page = 1;
        this.adapter$delegate = LazyKt.lazy(SelectVideoListAdapter::new);
    }

    /**
     * i is the grid position; the dialog receives cid plus that item's video id, horizontal image
     * and name, and is shown with an empty tag in the child fragment manager.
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
        // Only the position is used; the tapped view and adapter arguments are ignored.
        getAdapter().setOnItemClickListener((baseAdapter, itemView, position) -> onVideoClick(position));
        // autoRefresh is called only when the adapter holds no rows. Because the lazy adapter outlives the
        // view, a recreated view keeps its rows and skips this call.
        if (getAdapter().getData().isEmpty()) {
            ((SmartRefreshLayout) (getView() == null ? null : (SmartRefreshLayout) getView().findViewById(R.id.srl))).autoRefresh();
        }
        ((SmartRefreshLayout) (getView() == null ? null : (SmartRefreshLayout) getView().findViewById(R.id.srl))).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 before clearing rows, so the request below always fetches the
                // first page.
                setPage(1);
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                loadVideos();
            }

            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page advances first; on failure handleError steps it back so the same page is
                // requested next time.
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
        // The first call builds the adapter through the lazy delegate, and later calls return that
        // same instance.
        return (SelectVideoListAdapter) this.adapter$delegate.getValue();
    }

    public final int getCid() {
        return this.cid;
    }

    /**
     * Requests the current page with the fixed sort value and returns nothing, unlike a caller
     * holding the Observable.
     */
    public final void loadVideos() {
        BaseRequest.Companion.getInstance().fetchSelectVideoList(this.page, this.sort, new DefaultApiObserver<SelectVideoListBean>() {
            @Override
            public void handleError(BaseResponse baseResponse) {
                super.handleError(baseResponse);
                // Decrements the field directly; page 1 is never rolled back, so it cannot drop
                // below 1.
                if (VideoListFragment.this.page > 1) {
                    VideoListFragment.this.page--;
                }
                View view = VideoListFragment.this.getView();
                // Returns before touching the refresh layout when the view has been destroyed.
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(false);
                View view1 = VideoListFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl))).finishLoadMore(false);
            }

            @Override
            public void handleSuccess(SelectVideoListBean selectVideoListBean) {
                super.handleSuccess(selectVideoListBean);
                // Appended before the view check, so rows from a late response stay in the adapter
                // and show on a recreated view.
                VideoListFragment.this.getAdapter().addData(selectVideoListBean.getData().getList());
                View view = VideoListFragment.this.getView();
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(true);
                // The third argument to finishLoadMore is true only when isDataEnd() returns -1.
                View view1 = VideoListFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl)))
                        .finishLoadMore(0, true, selectVideoListBean.getData().isDataEnd() == -1);
            }
        });
    }

    public final void setPage(int i) {
        this.page = i;
    }
}
