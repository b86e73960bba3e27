/*
 * Paged, pull-to-refresh transaction history backed by a lazily created adapter. The refresh
 * layout's listener resets or advances page and calls loadTransactions, which requests that page.
 * Its observer appends the returned rows or rolls page back on error, then closes the refresh and
 * load-more animations. No constructor arguments are taken and rows get no click handling.
 */
package app.gift.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.chatroom.TransactionAdapter;
import app.share.dialog.LoadingFragment;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.TransactionBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

public class TransactionListFragment extends LoadingFragment {
    /**
     * The adapter is built on first use and kept for the fragment instance's lifetime, including
     * across view recreation.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(TransactionAdapter::new);
    /**
     * 1-based number of the page the next loadTransactions call requests.
     */
    public int page = 1;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((RecyclerView) (getView() == null ? null : (RecyclerView) getView().findViewById(R.id.rv_list))).setAdapter(getAdapter());
        ((RecyclerView) (getView() == null ? null : (RecyclerView) getView().findViewById(R.id.rv_list))).setLayoutManager(new LinearLayoutManager(getContext()));
        ((SmartRefreshLayout) (getView() == null ? null : (SmartRefreshLayout) getView().findViewById(R.id.srl))).autoRefresh();
        ((SmartRefreshLayout) (getView() == null ? null : (SmartRefreshLayout) getView().findViewById(R.id.srl))).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page is reset before the rows are cleared; the order is harmless because nothing
                // reads page until loadTransactions runs.
                setPage(1);
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                loadTransactions();
            }

            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; a failure steps it back, so a retried load-more
                // asks for the same page.
                setPage(getPage() + 1);
                loadTransactions();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_transaction_history, viewGroup, false);
    }

    public final int getPage() {
        return this.page;
    }

    public final TransactionAdapter getAdapter() {
        return (TransactionAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Passes the current page and a second argument fixed at 1 on every call, and returns the
     * Observable from fetchTransactions.
     */
    public final Observable<TransactionBean> loadTransactions() {
        return BaseRequest.Companion.getInstance().fetchTransactions(this.page, 1, new DefaultApiObserver<TransactionBean>() {
            @Override
            public void handleError(BaseResponse baseResponse) {
                super.handleError(baseResponse);
                // A failed first page leaves page at 1; a failed page 4 returns it to 3.
                if (TransactionListFragment.this.getPage() > 1) {
                    TransactionListFragment.this.setPage(TransactionListFragment.this.getPage() - 1);
                }
                View view = TransactionListFragment.this.getView();
                // When the view is gone only the rollback has effect; the animations are not
                // finished.
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(false);
                View view1 = TransactionListFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl))).finishLoadMore(false);
            }

            @Override
            public void handleSuccess(TransactionBean transactionBean) {
                super.handleSuccess(transactionBean);
                // Rows are appended to the adapter before the view check, so they are kept even if
                // the view was destroyed.
                TransactionListFragment.this.getAdapter().addData(transactionBean.getData().getList());
                View view = TransactionListFragment.this.getView();
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(true);
                // The third argument to finishLoadMore is true only when isDataEnd() returns -1.
                View view1 = TransactionListFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl)))
                        .finishLoadMore(0, true, transactionBean.getData().isDataEnd() == -1);
            }
        });
    }

    public final void setPage(int i) {
        this.page = i;
    }
}
