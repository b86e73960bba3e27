/*
 * Lists a room's managed members page by page, using the room id and type read from the launching
 * Intent. The user can open a member's profile or revoke the member's permission after a
 * confirmation dialog. The page, roomId and type fields are shared by the refresh listener,
 * loadMembers and its observer: a pull resets page to 1 and clears the list, a load-more raises
 * page, and each request appends its results. A failed request lowers page again and closes the
 * refresh indicators as failed.
 */
package com.belvoria.whchat.activities.room;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;
import com.belvoria.whchat.bean.LiveManage;
import com.belvoria.whchat.bean.LiveManageBean;

import app.adapter.chatroom.LiveManageAdapter;
import app.ui.callback.DialogListener;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.ActivityRouter;
import app.ui.social.ConfirmFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LiveManageActivity extends BaseV2Activity {
    /**
     * The current page: set to 1 on pull-to-refresh, raised by load-more and lowered after a
     * failed load-more.
     */
    public int page = 1;
    /**
     * Empty until init reads the "id" extra; an Intent without that extra leaves it empty.
     */
    public String roomId = "";
    public final Lazy adapter$delegate = LazyKt.lazy(() -> new LiveManageAdapter());
    /**
     * Sent with every request; it is 0 when the Intent has no "type" extra.
     */
    public int type;

    public static final void onBackClicked(LiveManageActivity liveManageActivity, View view) {
        liveManageActivity.finish();
    }

    // Asks for confirmation, then revokes the tapped member's permission
    public static final void onRevokeClicked(LiveManageActivity liveManageActivity, BaseQuickAdapter adapter, View view, int position) {
        // The entry is captured before the dialog opens, so the confirm handler sends this
        // member's id and member type and later removes this exact object.
        LiveManage liveManage = (LiveManage) liveManageActivity.getAdapter().getData().get(position);
        new ConfirmFragment(new DialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Sends the room id, code 2, the member's type and the member's id. On error the
                // server message is toasted and the list is unchanged; on success nothing is
                // toasted.
                BaseRequest.Companion.getInstance2().updateRoomSettings(liveManageActivity.getRoomId(), 2, liveManage.getMember_type(), liveManage.getId(), new DefaultApiObserver<BaseResponse>() {
                    @Override
                    public void handleError(BaseResponse baseResponse) {
                        super.handleError(baseResponse);
                        ToastUtils.showShort(baseResponse.getMessage());
                    }

                    @Override
                    public void handleSuccess(BaseResponse baseResponse) {
                        super.handleSuccess(baseResponse);
                        // The object is removed from the backing list, then only that row is
                        // animated out by position. notifyItemRemoved does not reload the data, so
                        // the list and the position must agree.
                        liveManageActivity.getAdapter().getData().remove(liveManage);
                        liveManageActivity.getAdapter().notifyItemRemoved(position);
                    }
                });
            }
        }, "确定解除" + liveManage.getNick_name() + "的权限?")
                .show(liveManageActivity.getSupportFragmentManager(), "");
    }

    public static final void onItemClicked(LiveManageActivity liveManageActivity, BaseQuickAdapter adapter, View view, int position) {
        // The context comes from the tapped view rather than from the activity.
        Context context = view.getContext();
        ActivityRouter.INSTANCE.openPersonalDetails(context, ((LiveManage) liveManageActivity.getAdapter().getData().get(position)).getId());
    }

    /**
     * The request uses the current roomId, page and type. Results arrive through the observer
     * below, which appends rows and closes the refresh or load-more indicator; the refresh
     * listener ignores the returned Observable.
     */
    public final Observable<LiveManageBean> loadMembers() {
        String roomId = this.roomId;
        return BaseRequest.Companion.getInstance2().fetchLiveManagers(roomId, getPage(), getType(), new DefaultApiObserver<LiveManageBean>() {
            @Override
            public void handleError(BaseResponse baseResponse) {
                super.handleError(baseResponse);
                // Same rollback as a load-more: a failure at page 3 leaves page 2, so the next
                // load-more retries 3, while page 1 stays 1.
                if (LiveManageActivity.this.getPage() > 1) {
                    LiveManageActivity.this.setPage(LiveManageActivity.this.getPage() - 1);
                }
                ((SmartRefreshLayout) LiveManageActivity.this.findViewById(R.id.srl)).finishRefresh(false);
                ((SmartRefreshLayout) LiveManageActivity.this.findViewById(R.id.srl)).finishLoadMore(false);
            }

            @Override
            public void handleSuccess(LiveManageBean liveManageBean) {
                super.handleSuccess(liveManageBean);
                // Rows are appended. Then isDataEnd() of -1 tells finishLoadMore there is no more
                // data, stopping further load-more requests.
                LiveManageActivity.this.getAdapter().addData(liveManageBean.getData().getList());
                ((SmartRefreshLayout) LiveManageActivity.this.findViewById(R.id.srl)).finishRefresh(true);
                ((SmartRefreshLayout) LiveManageActivity.this.findViewById(R.id.srl)).finishLoadMore(0, true, liveManageBean.getData().isDataEnd() == -1);
            }
        });
    }

    public final LiveManageAdapter getAdapter() {
        return (LiveManageAdapter) this.adapter$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131492909;
    }

    public final int getPage() {
        return this.page;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        // Without an Intent, the room id stays empty and the type stays 0.
        if (intent != null) {
            String stringExtra = intent.getStringExtra("id");
            if (stringExtra == null) {
                stringExtra = "";
            }
            setRoomId(stringExtra);
            setType(intent.getIntExtra("type", 0));
        }
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(view -> onBackClicked(this, view));
        ((TextView) findViewById(R.id.tv_title)).setText("房间管理");
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);
        ((RecyclerView) findViewById(R.id.rv_list)).setAdapter(getAdapter());
        // Taps on this child view of a row go to the revoke handler; taps elsewhere on the row go
        // to onItemClicked.
        getAdapter().addChildClickViewIds(2131297592);
        getAdapter().setOnItemChildClickListener((adapter, view, position) -> onRevokeClicked(this, adapter, view, position));
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClicked(this, adapter, view, position));
        ((RecyclerView) findViewById(R.id.rv_list)).setLayoutManager(new LinearLayoutManager(this));
        ((SmartRefreshLayout) findViewById(R.id.srl)).autoRefresh();
        ((SmartRefreshLayout) findViewById(R.id.srl)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Pull to refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and clears the rows before requesting, so the first page does
                // not land after stale entries.
                LiveManageActivity.this.setPage(1);
                LiveManageActivity.this.getAdapter().getData().clear();
                LiveManageActivity.this.getAdapter().notifyDataSetChanged();
                LiveManageActivity.this.loadMembers();
            }

            // Load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LiveManageActivity activity = LiveManageActivity.this;
                // The page is raised first, and the error handler in loadMembers lowers it again
                // if the request fails.
                activity.setPage(activity.getPage() + 1);
                activity.getPage();
                LiveManageActivity.this.loadMembers();
            }
        });
    }

    public final void setPage(int i) {
        this.page = i;
    }

    public final void setRoomId(String str) {
        this.roomId = str;
    }

    public final void setType(int i) {
        this.type = i;
    }
}
