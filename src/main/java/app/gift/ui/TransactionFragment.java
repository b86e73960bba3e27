/*
 * Paged transaction list with pull-to-refresh and load-more. The page field is the shared state:
 * load-more advances it, and refresh resets it to 1 and empties the list. loadData requests that
 * page, appends the results on success, and steps the page back on failure so the same page is
 * asked for again. The adapter is created lazily from AdapterFactory.
 */
package app.gift.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.TransactionV2Bean;

import app.adapter.chatroom.TransactionV2Adapter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.dialog.LoadingFragment;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TransactionFragment extends LoadingFragment{
    /**
     * 1-based index of the last page requested; loadData's failure branch keeps it in step with
     * the rows shown.
     */
    public int page=1;

    public final Lazy adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_list))).setAdapter(TransactionFragment.this.getAdapter());
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_list))).setLayoutManager(new LinearLayoutManager(getContext()));
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).autoRefresh();
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, so a failure has to undo the step, which
                // onFailure does.
                page++;
                getPage();
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page and emptying the list before loading keeps a refresh from
                // duplicating rows.
                page=1;
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                loadData();
            }
        });
    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_transaction, container, false);
    }

    public final int getPage() {
        return page;
    }

    public final Observable<TransactionV2Bean> loadData() {
        Observable<TransactionV2Bean> fetchTransactionsV2 = BaseRequest.Companion.getInstance2().fetchTransactionsV2(page, 2, new DefaultApiObserver<TransactionV2Bean>() {
            @Override
            public void onSuccess(TransactionV2Bean data) {
                super.onSuccess(data);
                // Rows are appended even when the view is gone; only the refresh indicators need
                // the view.
                TransactionFragment.adapterOf(TransactionFragment.this).addData( data.getData().getList());
                if (getView() == null) {
                    return;
                }
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishRefresh(true);
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }

            @Override
            public void onFailure(@NonNull BaseResponse data) {
                super.onFailure(data);
                // Steps the page back so the next load-more asks for the same page again. For
                // example, a failed page 3 leaves page at 2, and the next scroll requests 3 again.
                // Page 1 is never lowered.
                if (getPage() > 1) {
                    setPage(getPage() - 1);
                }
                if (getView() == null) {
                    return;
                }
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishRefresh(false);
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishLoadMore(false);
            }
        });
        return fetchTransactionsV2;
    }

    public final TransactionV2Adapter getAdapter() {
        return (TransactionV2Adapter) this.adapter$delegate.getValue();
    }

    public final void setPage(int page) {
        this.page = page;
    }


    /**
     * Static access to the adapter, used by the success callback in loadData.
     */
    public static final TransactionV2Adapter adapterOf(TransactionFragment $this) {
        return $this.getAdapter();
    }
}
