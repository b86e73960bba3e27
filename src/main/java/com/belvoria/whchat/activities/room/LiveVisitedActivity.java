/*
 * Shows a room's visitor records page by page, with the room id taken from the "roomid" extra, and
 * opens a member's profile on row tap. init wires the back button, calls the overridable
 * initViews, sets the layout manager and starts a refresh. It also installs a listener that resets
 * or raises page and then calls the overridable initData. Subclasses replace those two methods to
 * show another list on the same layout, reusing page and roomId. Each successful request appends
 * rows, and a failed one lowers page again.
 */
package com.belvoria.whchat.activities.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;
import com.belvoria.whchat.bean.LiveVisited;
import com.belvoria.whchat.bean.LiveVisitedBean;

import app.adapter.chatroom.LiveVisitedAdapter2;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.ActivityRouter;
import app.widget.EmptyStateHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LiveVisitedActivity extends BaseV2Activity {
    public final Lazy adapter$delegate = LazyKt.lazy(() -> new LiveVisitedAdapter2());
    /**
     * Starts at 0; pull-to-refresh sets it to 1 before requesting.
     */
    public int page;
    public String roomId = "";

    public static final void onBackClicked(LiveVisitedActivity liveVisitedActivity, View view) {
        liveVisitedActivity.finish();
    }

    public static final void onItemClicked(LiveVisitedActivity liveVisitedActivity, BaseQuickAdapter adapter, View view, int position) {
        ActivityRouter.INSTANCE.openPersonalDetails(liveVisitedActivity, ((LiveVisited) liveVisitedActivity.getAdapter().getData().get(position)).getId());
    }

    public final LiveVisitedAdapter2 getAdapter() {
        return (LiveVisitedAdapter2) this.adapter$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131492908;
    }

    public final int getPage() {
        return this.page;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    @Override
    public void init() {
        super.init();
        // A missing extra becomes an empty room id rather than null.
        String stringExtra = getIntent().getStringExtra("roomid");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.roomId = stringExtra;
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(view -> onBackClicked(this, view));
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);
        // Runs before autoRefresh, so the title, adapter and listeners set by initViews or an
        // override are in place when the first refresh starts.
        initViews();
        ((RecyclerView) findViewById(R.id.rl_play)).setLayoutManager(new LinearLayoutManager(this));
        ((SmartRefreshLayout) findViewById(R.id.srl)).autoRefresh();
        ((SmartRefreshLayout) findViewById(R.id.srl)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull to refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LiveVisitedActivity.this.setPage(1);
                // The list is emptied and redrawn before requesting, because results are appended
                // to the existing rows.
                LiveVisitedActivity.this.getAdapter().getData().clear();
                LiveVisitedActivity.this.getAdapter().notifyDataSetChanged();
                // initData is overridable, so a subclass's request runs here instead of the
                // visitor request.
                LiveVisitedActivity.this.initData();
            }

            // Load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LiveVisitedActivity activity = LiveVisitedActivity.this;
                // Raised before the request; the error handler in initData lowers it again on
                // failure.
                activity.setPage(activity.getPage() + 1);
                activity.getPage();
                LiveVisitedActivity.this.initData();
            }
        });
    }

    public void initData() {
        BaseRequest.Companion.getInstance2().fetchLiveVisitors(this.roomId, this.page, new DefaultApiObserver<LiveVisitedBean>() {
            @Override
            public void handleError(BaseResponse baseResponse) {
                super.handleError(baseResponse);
                // A failed load-more rolls back: a failure at page 3 leaves page 2, so the next
                // load-more retries 3, and page 1 never drops to 0.
                if (LiveVisitedActivity.this.getPage() > 1) {
                    LiveVisitedActivity.this.setPage(LiveVisitedActivity.this.getPage() - 1);
                }
                ((SmartRefreshLayout) LiveVisitedActivity.this.findViewById(R.id.srl)).finishRefresh(false);
                ((SmartRefreshLayout) LiveVisitedActivity.this.findViewById(R.id.srl)).finishLoadMore(false);
            }

            @Override
            public void handleSuccess(LiveVisitedBean liveVisitedBean) {
                super.handleSuccess(liveVisitedBean);
                // Rows are appended. Then isDataEnd() of -1 marks the last page in finishLoadMore,
                // stopping further load-more.
                LiveVisitedActivity.this.getAdapter().addData(liveVisitedBean.getData().getList());
                ((SmartRefreshLayout) LiveVisitedActivity.this.findViewById(R.id.srl)).finishRefresh(true);
                ((SmartRefreshLayout) LiveVisitedActivity.this.findViewById(R.id.srl)).finishLoadMore(0, true, liveVisitedBean.getData().isDataEnd() == -1);
            }
        });
    }

    /**
     * Overridable: a subclass sets its own title, adapter and listeners here.
     */
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("访客记录");
        ((RecyclerView) findViewById(R.id.rl_play)).setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClicked(this, adapter, view, position));
        EmptyStateHelper.HELPER.setup$default(EmptyStateHelper.HELPER, getAdapter(), null, "访客记录", null, 10, null);
    }

    public final void setPage(int i) {
        this.page = i;
    }
}
