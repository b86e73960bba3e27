/*
 * Shows the members muted in a room by reusing the visitor-list screen it extends. The inherited
 * init reads the room id, calls the initViews override here and starts a refresh, and calls to
 * initData reach the override here, which requests mute records for the current page. Those
 * records go into this class's own lazy adapter. Tapping a row opens that member's profile;
 * tapping the row's child button asks for confirmation and, on success, removes the member from
 * the list. The page number and room id are state held by the parent class.
 */
package com.belvoria.whchat.activities.room;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.LiveVisited;
import com.belvoria.whchat.bean.LiveVisitedBean;

import app.adapter.chatroom.LiveVisitedAdapter;
import app.ui.callback.DialogListener;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.ActivityRouter;
import app.ui.social.TipDialog;
import app.widget.EmptyStateHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LiveForBiddenActivity extends LiveVisitedActivity {
    /**
     * Created on the first getAdapter2() call and separate from the parent's adapter, so every
     * list operation on this screen goes through this one.
     */
    public final Lazy adapter2$delegate = LazyKt.lazy(() -> new LiveVisitedAdapter());

    public static final void onForbiddenItemClicked(LiveForBiddenActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data directly, so it must still match the tapped row.
        ActivityRouter.INSTANCE.openPersonalDetails(activity, ((LiveVisited) activity.getAdapter2().getData().get(position)).getId());
    }

    // Asks for confirmation, then lifts the mute of the tapped member
    public static final void onUnmuteClicked(LiveForBiddenActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // The nickname is read here when the dialog is built, and the same position is read again
        // when the request is sent and when the row is removed, so all three use one index.
        new TipDialog("确定解除" + ((LiveVisited) activity.getAdapter2().getData().get(position)).getNick_name()
                + "的禁言？", new DialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Sends the room id, status code 1 and the tapped member's id. On error the
                // server's message is toasted and the list is left as it is.
                BaseRequest.Companion.getInstance2().setRoomStatus(activity.getRoomId(), 1,
                        ((LiveVisited) activity.getAdapter2().getData().get(position)).getId(),
                        new DefaultApiObserver<BaseResponse>() {
                            @Override
                            public void handleError(BaseResponse baseResponse) {
                                super.handleError(baseResponse);
                                ToastUtils.showShort(baseResponse.getMessage());
                            }

                            @Override
                            public void handleSuccess(BaseResponse baseResponse) {
                                super.handleSuccess(baseResponse);
                                // remove(Object) looks the entry up and deletes it with its row
                                // animation, then the server's message is toasted.
                                activity.getAdapter2().remove(activity.getAdapter2().getData().get(position));
                                ToastUtils.showShort(baseResponse.getMessage());
                            }
                        });
            }
        }).show(activity.getSupportFragmentManager(), "");
    }

    public final LiveVisitedAdapter getAdapter2() {
        return (LiveVisitedAdapter) this.adapter2$delegate.getValue();
    }

    @Override
    public void initData() {
        BaseRequest.Companion.getInstance2().fetchLiveVisitorRecords(getRoomId(), getPage(), new DefaultApiObserver<LiveVisitedBean>() {
            @Override
            public void handleError(BaseResponse baseResponse) {
                super.handleError(baseResponse);
                // A failed load-more moves the page back so the next attempt asks for the same
                // page. For example, a failure at page 3 leaves page 2, and the next load-more
                // requests 3 again. Page 1 is never lowered.
                if (LiveForBiddenActivity.this.getPage() > 1) {
                    LiveForBiddenActivity.this.setPage(LiveForBiddenActivity.this.getPage() - 1);
                }
                ((SmartRefreshLayout) LiveForBiddenActivity.this.findViewById(R.id.srl)).finishRefresh(false);
                ((SmartRefreshLayout) LiveForBiddenActivity.this.findViewById(R.id.srl)).finishLoadMore(false);
            }

            @Override
            public void handleSuccess(LiveVisitedBean liveVisitedBean) {
                super.handleSuccess(liveVisitedBean);
                // Rows are appended, not replaced. Then isDataEnd() of -1 tells finishLoadMore
                // there is no more data, which stops further load-more requests.
                LiveForBiddenActivity.this.getAdapter2().addData(liveVisitedBean.getData().getList());
                ((SmartRefreshLayout) LiveForBiddenActivity.this.findViewById(R.id.srl)).finishRefresh(true);
                ((SmartRefreshLayout) LiveForBiddenActivity.this.findViewById(R.id.srl)).finishLoadMore(0, true, liveVisitedBean.getData().isDataEnd() == -1);
            }
        });
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("禁言列表");
        ((RecyclerView) findViewById(R.id.rl_play)).setAdapter(getAdapter2());
        getAdapter2().setOnItemClickListener((adapter, view, position) -> onForbiddenItemClicked(this, adapter, view, position));
        EmptyStateHelper.HELPER.setup$default(EmptyStateHelper.HELPER, getAdapter2(), null, "禁言列表", null, 10, null);
        // Taps on this child view go to the item-child listener below instead of the row listener.
        getAdapter2().addChildClickViewIds(2131296848);
        getAdapter2().setOnItemChildClickListener((adapter, view, position) -> onUnmuteClicked(this, adapter, view, position));
        ((SmartRefreshLayout) findViewById(R.id.srl)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull to refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the list before requesting, so the first page does
                // not land after stale rows.
                LiveForBiddenActivity.this.setPage(1);
                LiveForBiddenActivity.this.getAdapter2().getData().clear();
                LiveForBiddenActivity.this.getAdapter2().notifyDataSetChanged();
                LiveForBiddenActivity.this.initData();
            }

            // Load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LiveVisitedActivity activity = LiveForBiddenActivity.this;
                // The page is raised before the request, and the error handler in initData lowers
                // it again if the request fails.
                activity.setPage(activity.getPage() + 1);
                activity.getPage();
                LiveForBiddenActivity.this.initData();
            }
        });
    }
}
