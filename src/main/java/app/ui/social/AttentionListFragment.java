/*
 * Shows a paged list of attention entries in a RecyclerView inside a SmartRefreshLayout, fetched
 * through the fetchAttentionList service call. A refresh resets page to 1 and clears the adapter
 * before loading. A load-more raises page by one first. loadData then appends whatever arrives and
 * closes the matching indicator. The page field is the shared state between these paths, and a
 * failed load rolls it back so the next load-more asks for the same page again. Tapping a row
 * opens the personal details for that row's uid.
 */
package app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Attention;
import com.belvoria.whchat.bean.AttentionBean;

import app.adapter.dynamic.VisitorAdapter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.ActivityRouter;
import app.share.dialog.LoadingDialogFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public class AttentionListFragment extends LoadingDialogFragment {
    /**
     * Page number sent with each request; onRefresh sets it to 1 and onLoadMore adds one before
     * calling loadData.
     */
    public int page;
    /**
     * Built on the first getAdapter call and reused after that, so the RecyclerView, the click
     * handler and the response callbacks all work on one adapter instance.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(() -> new VisitorAdapter());

    /**
     * Looks the row up in the adapter's data by the clicked position, so position must index
     * getData() directly.
     */
    public static final void onItemClicked(AttentionListFragment fragment, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ActivityRouter instance = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        instance.openPersonalDetails(context, ((Attention) fragment.getAdapter().getData().get(position)).getUid());
    }

    public final VisitorAdapter getAdapter() {
        return (VisitorAdapter) this.adapter$delegate.getValue();
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int i) {
        this.page = i;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_attentions, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((RecyclerView) getView().findViewById(R.id.rv_list)).setAdapter(getAdapter());
        ((RecyclerView) getView().findViewById(R.id.rv_list)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((SmartRefreshLayout) getView().findViewById(R.id.srl)).autoRefresh();
        ((SmartRefreshLayout) getView().findViewById(R.id.srl)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                AttentionListFragment attentionListFragment = AttentionListFragment.this;
                // Advanced before the request so loadData asks for the next page; onFailure undoes
                // this step when the load fails.
                attentionListFragment.setPage(attentionListFragment.getPage() + 1);
                attentionListFragment.getPage();
                AttentionListFragment.this.loadData();
            }

            // refresh from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the rows and notifying before the request makes the first page replace
                // the old list, since loadData only ever appends.
                AttentionListFragment.this.setPage(1);
                AttentionListFragment.this.getAdapter().getData().clear();
                AttentionListFragment.this.getAdapter().notifyDataSetChanged();
                AttentionListFragment.this.loadData();
            }
        });
        getAdapter().setOnItemClickListener((adapter, itemView, position) -> onItemClicked(this, adapter, itemView, position));
    }

    /**
     * Requests whatever page currently holds and appends the result, so the caller decides
     * beforehand whether the list should be cleared.
     */
    public void loadData() {
        // Both callbacks use getView(), and skip the view work when the fragment no longer has its
        // view when the response arrives.
        BaseRequest.Companion.getService().fetchAttentionList(this.page, 2, new DefaultApiObserver<AttentionBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                // Only pages past the first are rolled back. If a load-more for page 3 fails, page
                // returns to 2 and the next load-more asks for 3 again. A failed refresh leaves
                // page at 1.
                if (AttentionListFragment.this.getPage() > 1) {
                    AttentionListFragment.this.setPage(AttentionListFragment.this.getPage() - 1);
                }
                if (AttentionListFragment.this.getView() == null) {
                    return;
                }
                ((SmartRefreshLayout) AttentionListFragment.this.getView().findViewById(R.id.srl)).finishRefresh(false);
                ((SmartRefreshLayout) AttentionListFragment.this.getView().findViewById(R.id.srl)).finishLoadMore(false);
            }

            @Override
            public void onSuccess(AttentionBean data) {
                super.onSuccess(data);
                // The rows are added before the view check, so the adapter still receives them
                // when the fragment has lost its view.
                AttentionListFragment.this.getAdapter().addData(data.getData().getList());
                // With a view present, both indicators are finished. finishLoadMore gets
                // noMoreData set when isDataEnd() returns -1, which ends further load-more for
                // this list.
                if (AttentionListFragment.this.getView() == null) {
                    return;
                }
                ((SmartRefreshLayout) AttentionListFragment.this.getView().findViewById(R.id.srl)).finishRefresh(true);
                ((SmartRefreshLayout) AttentionListFragment.this.getView().findViewById(R.id.srl))
                        .finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }
        });
    }
}
