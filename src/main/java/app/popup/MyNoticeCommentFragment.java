/*
 * Shows a paged list of comment notices with pull-to-refresh, and opens the detail screen for a
 * tapped row. onCreateView inflates the binding, then onActivityCreated calls initAdapter, which
 * needs that binding, sets the layout manager and starts an automatic refresh that runs the
 * onRefresh listener. Refresh and load-more both set _page and then call loadData, which requests
 * that page and appends the result to the adapter on success. The page counter, the binding and
 * the lifecycle order are shared with the subclass MyNoticeFabulousFragment.
 */
package app.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belvoria.whchat.bean.MyNoticeCommentBean;

import app.adapter.notice.MyNoticeCommentAdapter;
import app.chat.room.ActivityRouter;
import app.databinding.ListBinding;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.dialog.LoadingFragment;
import app.widget.EmptyStateHelper;

public class MyNoticeCommentFragment extends LoadingFragment {
    public static final Companion Companion = new Companion();
    public MyNoticeCommentAdapter adapter;
    public ListBinding binding;
    /**
     * Number of the last requested page: 1 after a refresh, raised by one for each load-more.
     */
    public int _page;

    public void initAdapter() {
        setAdapter(new MyNoticeCommentAdapter());
        getBinding().list.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((baseAdapter, view, position) -> {
            ActivityRouter router = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            // Passes the tapped row's id, so the detail screen matches the item at that position
            // in the adapter's data.
            ActivityRouter.openDetail$default(router, context, getAdapter().getData().get(position).getId(), 0, 4, null);
        });
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MyNoticeCommentFragment.this.setPage(1);
                // The clear is needed because onSuccess only appends; without it a refresh would
                // add page 1 after the old rows.
                MyNoticeCommentFragment.this.getAdapter().getData().clear();
                MyNoticeCommentFragment.this.getAdapter().notifyDataSetChanged();
                MyNoticeCommentFragment.this.loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MyNoticeCommentFragment fragment = MyNoticeCommentFragment.this;
                // The page is raised before the request because loadData reads the field; once
                // page 2 has loaded, this asks for page 3.
                fragment.setPage(fragment.getPage() + 1);
                MyNoticeCommentFragment.this.loadData();
            }
        });
        EmptyStateHelper.StatusViewHelper.setup$default(EmptyStateHelper.HELPER, getAdapter(), null, null, null, 14, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
        getBinding().list.setLayoutManager(new LinearLayoutManager(getBinding().list.getContext()));
        // This must come after initAdapter, because the automatic refresh runs the onRefresh
        // listener set there, and that listener loads page 1.
        getBinding().refreshLayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the framework adds
        // it to the container.
        ListBinding inflated = ListBinding.inflate(inflater, container, false);
        setBinding(inflated);
        View root = getBinding().getRoot();
        return root;
    }

    public final MyNoticeCommentAdapter getAdapter() {
        return adapter;
    }

    public final ListBinding getBinding() {
        return binding;
    }

    public final int getPage() {
        return _page;
    }

    public void loadData() {
        BaseRequest.Companion.getApi().fetchNoticeComments(_page, new DefaultApiObserver<MyNoticeCommentBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                // A failed load-more leaves the counter on the page before it.
                if (MyNoticeCommentFragment.this.getPage() > 1) {
                    // For example, a failed load of page 3 drops the counter to 2, so the next
                    // load-more asks for 3 again; after a failed refresh the page is 1 and stays
                    // at 1.
                    MyNoticeCommentFragment.this.setPage(MyNoticeCommentFragment.this.getPage() - 1);
                }
                // Both finish calls are made because this callback cannot tell whether a refresh
                // or a load-more started the request.
                MyNoticeCommentFragment.this.getBinding().refreshLayout.finishRefresh(false);
                MyNoticeCommentFragment.this.getBinding().refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(MyNoticeCommentBean data) {
                super.onSuccess(data);
                MyNoticeCommentFragment.this.getAdapter().addData(data.getData().getList());
                // The refresh is finished as successful; the next call also ends load-more and
                // tells the layout whether the returned page was the last.
                MyNoticeCommentFragment.this.getBinding().refreshLayout.finishRefresh(true);
                // -1 marks the last page
                MyNoticeCommentFragment.this.getBinding().refreshLayout.finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }
        });
    }

    public final void setAdapter(MyNoticeCommentAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setBinding(ListBinding binding) {
        this.binding = binding;
    }

    public final void setPage(int value) {
        _page = value;
    }

    public static final class Companion {
        public Companion() {}

        public final MyNoticeCommentFragment newInstance() {
            return new MyNoticeCommentFragment();
        }
    }
}
