/*
 * Shows a paged list of fabulous notices, using MyNoticeCommentFragment's view, page counter and
 * lifecycle, with a MyNoticeFabulousAdapter and a different request. initAdapter and loadData are
 * replaced without calling the parent versions, so the inherited adapter field is never set here
 * and all list data lives in fabulousAdapter. Calls still run in the parent's order: binding,
 * initAdapter, layout manager, then the automatic refresh that loads page 1.
 */
package app.popup;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belvoria.whchat.bean.MyNoticeFabulousBean;

import app.adapter.notice.MyNoticeFabulousAdapter;
import app.chat.room.ActivityRouter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.widget.EmptyStateHelper;

public final class MyNoticeFabulousFragment extends MyNoticeCommentFragment {
    public static final Companion Companion = new Companion();
    /**
     * Set only by initAdapter, so it is null until onActivityCreated has run.
     */
    public MyNoticeFabulousAdapter fabulousAdapter;

    public final void setFabulousAdapter(MyNoticeFabulousAdapter fabulousAdapter) {
        this.fabulousAdapter = fabulousAdapter;
    }

    @Override
    public void initAdapter() {
        setFabulousAdapter(new MyNoticeFabulousAdapter());
        // The RecyclerView gets this adapter, not the parent's, so getAdapter() returns null in
        // this class.
        getBinding().list.setAdapter(getFabulousAdapter());
        getFabulousAdapter().setOnItemClickListener((baseAdapter, view, position) -> {
            ActivityRouter router = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            ActivityRouter.openDetail$default(router, context, getFabulousAdapter().getData().get(position).getId(), 0, 4, null);
        });
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MyNoticeFabulousFragment.this.setPage(1);
                // The clear is needed before loading because onSuccess appends page results to
                // this adapter.
                MyNoticeFabulousFragment.this.getFabulousAdapter().getData().clear();
                MyNoticeFabulousFragment.this.getFabulousAdapter().notifyDataSetChanged();
                MyNoticeFabulousFragment.this.loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MyNoticeCommentFragment fragment = MyNoticeFabulousFragment.this;
                // This uses the inherited page field, which loadData reads through getPage().
                fragment.setPage(fragment.getPage() + 1);
                MyNoticeFabulousFragment.this.loadData();
            }
        });
        EmptyStateHelper.StatusViewHelper.setup$default(EmptyStateHelper.HELPER, getFabulousAdapter(), null, null, null, 14, null);
    }

    @Override
    public void loadData() {
        // Sends the same page number as the parent's request, but calls fetchNoticeFabulous and
        // expects MyNoticeFabulousBean.
        BaseRequest.Companion.getApi().fetchNoticeFabulous(getPage(), new DefaultApiObserver<MyNoticeFabulousBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                // A failed load-more leaves the counter on the page before it.
                if (MyNoticeFabulousFragment.this.getPage() > 1) {
                    // For example, a failed load of page 4 resets the counter to 3, so the next
                    // load-more asks for 4 again.
                    MyNoticeFabulousFragment.this.setPage(MyNoticeFabulousFragment.this.getPage() - 1);
                }
                // Both are finished because the callback cannot tell whether a refresh or a
                // load-more started it.
                MyNoticeFabulousFragment.this.getBinding().refreshLayout.finishRefresh(false);
                MyNoticeFabulousFragment.this.getBinding().refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(MyNoticeFabulousBean data) {
                super.onSuccess(data);
                // Appends this page's list; the calls below end the refresh and tell the layout
                // whether more pages remain.
                MyNoticeFabulousFragment.this.getFabulousAdapter().addData(data.getData().getList());
                MyNoticeFabulousFragment.this.getBinding().refreshLayout.finishRefresh(true);
                // -1 marks the last page
                MyNoticeFabulousFragment.this.getBinding().refreshLayout.finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }
        });
    }

    public final MyNoticeFabulousAdapter getFabulousAdapter() {
        return fabulousAdapter;
    }

    public static final class Companion {
        public Companion() {}

        public final MyNoticeFabulousFragment newInstance() {
            return new MyNoticeFabulousFragment();
        }
    }
}
