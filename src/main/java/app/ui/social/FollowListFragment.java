/*
 * Lists the users the current user follows, paged through a pull-to-refresh layout. A refresh
 * resets the page to 1 and clears the adapter, and load more advances the page; both then call
 * loadPage, which appends results, updates the optional title count and closes the indicators.
 * Tapping a row opens that user's details. Tapping the unfollow icon asks for confirmation, then
 * calls unfollow, whose success triggers a fresh refresh so the list reloads from page 1.
 */
package app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.AttentionBean;
import com.belvoria.whchat.views.ScaleTransitionPagerTitleView;

import app.adapter.dynamic.AttentionAdapter;
import app.ui.callback.DialogListener;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.ActivityRouter;
import app.share.dialog.LoadingDialogFragment;
import app.widget.EmptyStateHelper;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

public class FollowListFragment extends LoadingDialogFragment {
    /**
     * Created by FollowAdapterFactory the first time getAdapter is called.
     */
    public final Lazy<AttentionAdapter> adapter = LazyKt.lazy(FollowAdapterFactory.INSTANCE);
    /**
     * Optional tab title that shows the loaded count, and when it is null no count is written.
     */
    public ScaleTransitionPagerTitleView titleView;
    /**
     * Holds 0 until the first refresh sets it to 1, and loadPage sends whatever value it holds.
     */
    public int page;

    public final void setTitleView(ScaleTransitionPagerTitleView title) {
        titleView = title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // the second and fourth arguments take their defaults
        EmptyStateHelper.HELPER.setup$default(EmptyStateHelper.HELPER, getAdapter(), null, "关注", null, 10, null);
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_list))).setAdapter(getAdapter());
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_list))).setLayoutManager(new LinearLayoutManager(getContext()));
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).autoRefresh();
        // The icon id must be registered here, or the child click listener below never fires for
        // it.
        getAdapter().addChildClickViewIds(R.id.ic_unfollow);
        getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            // A mutual follow (getMutual() == 1) gets the longer warning that unfollowing also
            // ends the friendship. Mask 12 with null labels keeps the layout's button text.
            ConfirmDialog dialog = new ConfirmDialog(getAdapter().getData().get(position).getMutual() == 1 ? "取消关注将会解除你们的好友关系\n是否取消关注？" : "确定不再关注此人？", new DialogListener() {
                @Override
                public void onConfirm() {
                    // The uid is looked up by position when the user confirms, not when the icon
                    // is tapped.
                    unfollow(getAdapter().getData().get(position).getUid());
                }

                @Override
                public void onCancel() {

                }
            }, null, null, 12, null);
            dialog.show(getChildFragmentManager(), "");
        });
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                setPage(1);
                // Clearing before the request makes page 1 replace the list rather than append to
                // it.
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                loadPage();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                setPage(getPage() + 1);
                getPage();
                loadPage();
            }
        });
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            activityRouter.openPersonalDetails(context, getAdapter().getData().get(position).getUid());
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_list, container, false);
    }

    /**
     * Sends toggleStatus for the user and returns its Observable. Success refreshes the list so
     * the removed follow disappears, and an error shows the server's message as a toast.
     */
    public final Observable<BaseResponse> unfollow(int userId) {
        return BaseRequest.companion.getInstance2().toggleStatus(userId, new DefaultApiObserver<BaseResponse>() {
            @Override
            public void handleSuccess(BaseResponse data) {
                super.handleSuccess(data);
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).autoRefresh();
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                ToastUtils.showShort(data.getMessage());
            }
        });
    }

    public void loadPage() {
        BaseRequest.companion.getInstance2().fetchFollowing(page, new DefaultApiObserver<AttentionBean>() {
            @Override
            public void handleSuccess(AttentionBean data) {
                super.handleSuccess(data);
                getAdapter().addData(data.getData().getList());
                TextView textView = getTitleView();
                if (textView != null) {
                    // The count is the number of rows loaded so far, not a server total. For
                    // example, two pages of 20 show 40.
                    textView.setText("关注 " + getAdapter().getData().size());
                }
                if (getView() == null) {
                    return;
                }
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishRefresh(true);
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                if (getPage() > 1) {
                    // Undoes onLoadMore's increment, so a failed page 3 puts the counter back to
                    // 2.
                    setPage(getPage() - 1);
                }
                if (getView() == null) {
                    return;
                }
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishRefresh(false);
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishLoadMore(false);
            }
        });
    }

    public final AttentionAdapter getAdapter() {
        return adapter.getValue();
    }

    public final ScaleTransitionPagerTitleView getTitleView() {
        return titleView;
    }

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
