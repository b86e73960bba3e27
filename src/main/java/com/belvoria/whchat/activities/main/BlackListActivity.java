/*
 * Shows the blocked users a page at a time through the page counter. A refresh goes back to page
 * 1, clears the rows and loads again; load-more raises the page first. A failed load puts the page
 * back. Each success appends rows and tells the refresh layout whether more data exists.
 * Unblocking triggers a full refresh so the removed user disappears.
 */
package com.belvoria.whchat.activities.main;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;
import com.belvoria.whchat.bean.BlackListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.notice.BBeanAdapter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.widget.EmptyStateHelper;

/**
 * The black list: the users I blocked, paged; tapping a row takes the user off the list.
 */
public final class BlackListActivity extends BaseV2Activity {
    public final BBeanAdapter adapter = new BBeanAdapter();
    /**
     * One-based number of the page loadPage asks for next; it is changed before each request.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("黑名单");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(android.view.View.INVISIBLE);
        EmptyStateHelper.HELPER.setup$default(EmptyStateHelper.HELPER, adapter, null, "黑名单", null, 10, null);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The tapped row's uid is read from the adapter's data at the clicked position.
        adapter.setOnItemClickListener((a, view, position) -> unblock(adapter.getData().get(position).getUid()));
        SmartRefreshLayout refresh = findViewById(R.id.srl);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The rows are cleared before the request, since a successful load always appends
                // and would otherwise repeat page 1.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; handleError lowers it again if the load fails.
                page++;
                loadPage();
            }
        });
        // Runs onRefresh, so the first page loads when the screen opens.
        refresh.autoRefresh();
    }

    public final void loadPage() {
        BaseRequest.Companion.getInstance2().fetchBlackList(page, new DefaultApiObserver<BlackListBean>() {
            @Override
            public void handleSuccess(BlackListBean data) {
                super.handleSuccess(data);
                adapter.addData(data.getData().getList());
                SmartRefreshLayout refresh = findViewById(R.id.srl);
                refresh.finishRefresh(true);
                // The third argument is noMoreData: isDataEnd() == -1 stops further load-more;
                // other values leave it on.
                refresh.finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                // For example, if loading page 3 fails, page goes back to 2, so the next load-more
                // asks for 3 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                SmartRefreshLayout refresh = findViewById(R.id.srl);
                refresh.finishRefresh(false);
                refresh.finishLoadMore(false);
            }
        });
    }

    /** BaseRequest's call on user/unsetuserblack carries the name startLive. */
    public final void unblock(int uid) {
        BaseRequest.Companion.getInstance2().startLive(uid, new DefaultApiObserver<BaseResponse>() {
            @Override
            public void handleSuccess(BaseResponse data) {
                super.handleSuccess(data);
                // The refresh reloads from page 1, so the unblocked user drops out of the list.
                ToastUtils.showShort(data.getMessage());
                ((SmartRefreshLayout) findViewById(R.id.srl)).autoRefresh();
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                ToastUtils.showShort(data.getMessage());
            }
        });
    }
}
