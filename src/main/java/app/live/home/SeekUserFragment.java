/*
 * Shows a paged list of users from the seekUser request in a RecyclerView wrapped by a
 * SmartRefreshLayout. onActivityCreated starts a refresh, wires the refresh and load-more
 * gestures, and attaches the adapter, a header view and row clicks. The page field is the shared
 * cursor: refresh sets it to 1 and clears the list, load-more increments it, loadPage sends it,
 * and a failed request steps it back. Successful responses are appended to the adapter, and
 * tapping a row opens that user's personal details.
 */
package app.live.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.SeekUser;
import com.belvoria.whchat.bean.SeekUserBean;

import app.adapter.home.SeekUserAdapter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.dialog.LoadingDialogFragment;
import app.chat.room.ActivityRouter;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SeekUserFragment extends LoadingDialogFragment {
    public static final SeekUserFragment.Factory FACTORY = new SeekUserFragment.Factory();
    /**
     * The adapter is built by AdapterProvider on the first getAdapter call and reused after that.
     * LazyKt.lazy with one argument synchronizes that first creation.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(AdapterProvider.INSTANCE);
    /**
     * The 1-based number of the page last requested. The gesture handlers change it before calling
     * loadPage, and loadPage changes it only to roll back on error.
     */
    public int page = 1;

    public static final class Factory {
        public Factory() {
        }

        public final SeekUserFragment create() {
            return new SeekUserFragment();
        }
    }

    public final SeekUserAdapter getAdapter() {
        return (SeekUserAdapter) this.adapter$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131493031, viewGroup, false);
    }

    /**
     * Scrolls the list back to the top. MatchFragment forwards this call when this page is the one
     * on screen.
     */
    @Override
    public void onLoadingHidden() {
        super.onLoadingHidden();
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_list))).scrollToPosition(0);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).autoRefresh();
        View view2 = getView();
        ((SmartRefreshLayout) (view2 == null ? null : view2.findViewById(R.id.srl))).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh: start again from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                SeekUserFragment.this.setPage(1);
                // The list is cleared before the request because handleSuccess only appends;
                // without the clear, the new first page would follow the old rows.
                SeekUserFragment.this.getAdapter().getData().clear();
                SeekUserFragment.this.getAdapter().notifyDataSetChanged();
                SeekUserFragment.this.loadPage();
            }

            // load more: request the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                SeekUserFragment fragment = SeekUserFragment.this;
                // The page advances before the request, for example from 2 to 3. If that request
                // fails, handleError steps it back to 2.
                fragment.setPage(fragment.getPage() + 1);
                fragment.getPage();
                SeekUserFragment.this.loadPage();
            }
        });
        View view3 = getView();
        ((RecyclerView) (view3 == null ? null : view3.findViewById(R.id.rv_list))).setLayoutManager(new LinearLayoutManager(getContext()));
        View view4 = getView();
        ((RecyclerView) (view4 != null ? view4.findViewById(R.id.rv_list) : null)).setAdapter(getAdapter());
        SeekUserAdapter adapter2 = getAdapter();
        View layoutId2View = ViewUtils.layoutId2View(2131493373);
        adapter2.addHeaderView(layoutId2View, -1, LinearLayout.VERTICAL);
        // Row clicks go to the static onItemClick with this fragment, which looks up the row in
        // the adapter's data.
        getAdapter().setOnItemClickListener((baseAdapter, itemView, position) -> onItemClick(this, baseAdapter, itemView, position));
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * Returns the handle from fetchSeekUsers; both callbacks call finishRefresh() on the refresh layout,
     * whichever gesture started the request.
     */
    public final Observable<SeekUserBean> loadPage() {
        return BaseRequest.Companion.getInstance().seekUser(this.page, new DefaultApiObserver<SeekUserBean>() {
            @Override
            public void handleError(BaseResponse baseResponse) {
                super.handleError(baseResponse);
                // The rollback stops at 1. A failed first page leaves page at 1, while a failed
                // page 3 returns it to 2, so the next load-more asks for 3 again.
                if (SeekUserFragment.this.getPage() > 1) {
                    SeekUserFragment.this.setPage(SeekUserFragment.this.getPage() - 1);
                }
                View view = SeekUserFragment.this.getView();
                // With the view gone, the refresh layout cannot be reached, so only the page
                // rollback takes effect.
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh();
                // Both indicators are finished because the callback does not know which gesture
                // started the request. false reports the load-more as failed.
                View view2 = SeekUserFragment.this.getView();
                ((SmartRefreshLayout) (view2 != null ? view2.findViewById(R.id.srl) : null)).finishLoadMore(false);
            }

            @Override
            public void handleSuccess(SeekUserBean seekUserBean) {
                super.handleSuccess(seekUserBean);
                // Rows are appended before the view check, so the adapter's data grows even when
                // the view is gone.
                SeekUserFragment.this.getAdapter().addData(seekUserBean.getData().getList());
                View view = SeekUserFragment.this.getView();
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh();
                // The arguments are finishLoadMore(delay 0, success true, noMoreData). noMoreData
                // is true only when isDataEnd() returns -1, which puts the layout into its
                // no-more-data state.
                View view2 = SeekUserFragment.this.getView();
                ((SmartRefreshLayout) (view2 != null ? view2.findViewById(R.id.srl) : null)).finishLoadMore(0, true, seekUserBean.getData().isDataEnd() == -1);
            }
        });
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public static final void onItemClick(SeekUserFragment seekUserFragment, BaseQuickAdapter baseAdapter, View view, int i) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        // The click position indexes the adapter's data, and that row's id is passed along with
        // the clicked view's context.
        activityRouter.openPersonalDetails(context, ((SeekUser) seekUserFragment.getAdapter().getData().get(i)).getId());
    }
}
