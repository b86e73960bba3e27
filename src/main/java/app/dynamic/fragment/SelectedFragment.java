/*
 * Shows a paged list of selected dynamics in a two-column staggered grid and opens a dynamic's
 * details when an item is tapped. The refresh layout drives all loading. A refresh resets
 * pageNumber to 1 and clears the list, load-more raises pageNumber, and both call loadSelected.
 * Its observer appends the page, updates the empty view and closes the refresh or load-more. A
 * failed request lowers pageNumber again, so it tracks the last page that loaded.
 */
package app.dynamic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.dynamic.SelectedAdapter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.audio.ImageLoader;
import app.share.dialog.LoadingDialogFragment;
import app.widget.EmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.dynamic.DynamicDetailsActivity;
import com.belvoria.whchat.bean.Selected;
import com.belvoria.whchat.bean.SelectedListBean;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectedFragment extends LoadingDialogFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Built lazily on the first getAdapter call and kept for the fragment's life.
     */
    public final Lazy<SelectedAdapter> adapter$delegate = LazyKt.lazy(SelectedAdapterFactory.INSTANCE);
    /**
     * Page sent with the next loadSelected; it starts at 1.
     */
    public int pageNumber = 1;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SelectedFragment create() {
            return new SelectedFragment();
        }
    }

    public final SelectedAdapter getAdapter() {
        return (SelectedAdapter) this.adapter$delegate.getValue();
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final void setPageNumber(int i) {
        this.pageNumber = i;
    }

    /**
     * Scrolls the list back to its first item each time this loading-hidden callback runs.
     */
    @Override
    public void onLoadingHidden() {
        super.onLoadingHidden();
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_list))).scrollToPosition(0);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // autoRefresh starts a refresh; the onRefresh listener set below performs the load.
        View view = getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).autoRefresh();
        // Two columns in vertical orientation (1).
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, 1);
        View view1 = getView();
        ((RecyclerView) (view1 == null ? null : view1.findViewById(R.id.rv_list))).setLayoutManager(manager);
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_list))).setAdapter(getAdapter());
        EmptyView.HELPER.getInstance();
        View view3 = getView();
        ((RecyclerView) (view3 == null ? null : view3.findViewById(R.id.rv_list))).addOnScrollListener(ImageLoader.INSTANCE.createScrollListener(getContext()));
        View view4 = getView();
        ((SmartRefreshLayout) (view4 == null ? null : view4.findViewById(R.id.srl))).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over: page 1, an emptied list, then a fresh request.
                SelectedFragment.this.setPageNumber(1);
                SelectedFragment.this.getAdapter().getData().clear();
                SelectedFragment.this.getAdapter().notifyDataSetChanged();
                SelectedFragment.this.loadSelected();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                SelectedFragment fragment = SelectedFragment.this;
                // Load-more asks for the next page; for example, pageNumber 2 becomes 3 before
                // loadSelected runs.
                fragment.setPageNumber(fragment.getPageNumber() + 1);
                fragment.getPageNumber();
                SelectedFragment.this.loadSelected();
            }
        });
        getAdapter().setOnItemClickListener((adapter, itemView, position) -> onActivityCreated$lambda$0(this, adapter, itemView, position));
    }

    /**
     * Opens DynamicDetailsActivity for the tapped item, passing its id as the "id" extra.
     */
    public static final void onActivityCreated$lambda$0(SelectedFragment this$0, BaseQuickAdapter $noName_0, View $noName_1, int position) {
        Intent intent = new Intent(this$0.getContext(), DynamicDetailsActivity.class);
        intent.putExtra("id", ((Selected) this$0.getAdapter().getData().get(position)).getId());
        this$0.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_selected, container, false);
    }

    /**
     * Fetches page pageNumber; the observer appends it and does all the UI work.
     */
    public final Observable<SelectedListBean> loadSelected() {
        return BaseRequest.Companion.getInstance().fetchSelectedList(this.pageNumber, new DefaultApiObserver<SelectedListBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                // Undoes the load-more increment so the same page is asked for again next time;
                // page 1 is never lowered.
                if (SelectedFragment.this.getPageNumber() > 1) {
                    SelectedFragment.this.setPageNumber(SelectedFragment.this.getPageNumber() - 1);
                }
                // Updates the empty view with 100 as its second argument, where the success path
                // uses the helper's default.
                EmptyView.HELPER.showEmpty(SelectedFragment.this.getAdapter(), 100);
                View view = SelectedFragment.this.getView();
                // Without a view the refresh layout cannot be reached, so the finish calls are
                // skipped.
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh();
                // finishLoadMore(false) marks the load-more as failed. The refresh is closed as
                // well, since either action could have started this request.
                View view1 = SelectedFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl))).finishLoadMore(false);
            }

            @Override
            public void onSuccess(SelectedListBean data) {
                super.onSuccess(data);
                // Appends the page. A refresh has already cleared the list, so page 1 lands on an
                // empty adapter.
                SelectedFragment.this.getAdapter().addData(data.getData().getList());
                EmptyView.EmptyViewHelper.showEmpty$default(EmptyView.HELPER, SelectedFragment.this.getAdapter(), 0, 2, null);
                View view = SelectedFragment.this.getView();
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh();
                // Closes both states. An isDataEnd value of -1 marks the last page, which switches
                // load-more off.
                View view1 = SelectedFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl)))
                        .finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }
        });
    }
}
