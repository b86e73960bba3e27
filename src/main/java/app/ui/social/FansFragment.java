/*
 * Lists the user's followers in pages, using the page counter, title view and unfollow action
 * inherited from FollowListFragment. A pull-to-refresh resets to page 1 and clears the list, and a
 * load-more advances the page. Both then call loadPage, whose response appends rows and settles
 * the refresh layout. A failed load-more steps the page back so the next attempt asks for the same
 * page. Tapping a row opens that user's profile, and tapping its action view unfollows, after a
 * confirmation when the follow is mutual.
 */
package app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Attention;
import com.belvoria.whchat.bean.AttentionBean;

import app.adapter.dynamic.AttentionListAdapter;
import app.ui.callback.DialogListener;
import app.chat.room.ActivityRouter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.widget.EmptyStateHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansFragment extends FollowListFragment {

    /**
     * Built on the first getAdapter3 call by FansAdapterInitializer, after which every caller
     * shares that one adapter.
     */
    public final kotlin.Lazy adapter3 = kotlin.LazyKt.lazy(FansAdapterInitializer.INSTANCE);

    @Override
    public void loadPage() {
        // Requests whatever page getPage holds, so callers set the page before calling.
        BaseRequest.Companion.getInstance2().fetchFollowers(getPage(), new DefaultApiObserver<AttentionBean>() {
            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                // Rolls back the increment made by onLoadMore. For example, a failed page 3 leaves
                // page at 2, so the next load-more retries page 3. Page 1 is never lowered.
                if (FansFragment.this.getPage() > 1) {
                    FansFragment.this.setPage(FansFragment.this.getPage() - 1);
                }
                View view = FansFragment.this.getView();
                // The response can arrive after the view is destroyed, and returning here avoids
                // looking up the refresh layout on a null view.
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(false);
                View view2 = FansFragment.this.getView();
                ((SmartRefreshLayout) (view2 == null ? null : view2.findViewById(R.id.srl))).finishLoadMore(false);
            }

            @Override
            public void handleSuccess(AttentionBean data) {
                super.handleSuccess(data);
                FansFragment.this.getAdapter3().addData(data.getData().getList());
                TextView titleView = FansFragment.this.getTitleView();
                if (titleView != null) {
                    // The count is the number of rows loaded so far, not a server total. After 15
                    // rows have arrived it reads 15 even if more remain.
                    titleView.setText("粉丝 " + FansFragment.this.getAdapter3().getData().size());
                }
                View view = FansFragment.this.getView();
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(true);
                View view2 = FansFragment.this.getView();
                ((SmartRefreshLayout) (view2 == null ? null : view2.findViewById(R.id.srl))).finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }
        });
    }

    public final AttentionListAdapter getAdapter3() {
        return (AttentionListAdapter) this.adapter3.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the empty-state display on the adapter, labeled for followers.
        EmptyStateHelper.HELPER.setup$default(EmptyStateHelper.HELPER, getAdapter3(), null, "粉丝", null, 10, null);
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_list))).setAdapter(getAdapter3());
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_list))).setLayoutManager(new LinearLayoutManager(getContext()));
        // Only taps on tvAction reach onItemChildClicked; other taps on a row go to onItemClicked.
        getAdapter3().addChildClickViewIds(R.id.tvAction);
        FansFragment fragment = this;
        getAdapter3().setOnItemClickListener((adapter, itemView, position) -> onItemClicked(fragment, adapter, itemView, position));
        getAdapter3().setOnItemChildClickListener((adapter, itemView, position) -> onItemChildClicked(fragment, adapter, itemView, position));
        View view3 = getView();
        ((SmartRefreshLayout) (view3 == null ? null : view3.findViewById(R.id.srl))).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                FansFragment.this.setPage(1);
                // Clearing before loadPage matters because handleSuccess appends, so a refresh
                // would otherwise duplicate rows.
                FansFragment.this.getAdapter3().getData().clear();
                FansFragment.this.getAdapter3().notifyDataSetChanged();
                FansFragment.this.loadPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                FansFragment.this.setPage(FansFragment.this.getPage() + 1);
                FansFragment.this.getPage();
                FansFragment.this.loadPage();
            }
        });
        View view4 = getView();
        ((SmartRefreshLayout) (view4 != null ? view4.findViewById(R.id.srl) : null)).autoRefresh();
    }

    public static final void onItemClicked(FansFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        // position indexes the adapter's data list directly, so this opens the profile for the uid
        // of the tapped row.
        activityRouter.openPersonalDetails(context, fragment.getAdapter3().getData().get(position).getUid());
    }

    public static final void onItemChildClicked(FansFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        final Attention data = fragment.getAdapter3().getData().get(position);
        // A mutual follow is a friendship, so the user is asked before unfollowing
        if (data.getMutual() == 1) {
            new ConfirmDialog("取消关注将会解除你们的好友关系\n是否取消关注？", new DialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    fragment.unfollow(data.getUid());
                }
            }, null, null, 12, null).show(fragment.getChildFragmentManager(), "");
        } else {
            // A one-way follow is dropped at once with no prompt.
            fragment.unfollow(data.getUid());
        }
    }

    /**
     * Supplies the adapter for the lazy field. Sharing one INSTANCE works because invoke builds a
     * new adapter on each call.
     */
    static final class FansAdapterInitializer extends Lambda<AttentionListAdapter> implements Function0<AttentionListAdapter> {
        public static final FansAdapterInitializer INSTANCE = new FansAdapterInitializer();

        FansAdapterInitializer() {
            super(0);
        }

        @Override
        public final AttentionListAdapter invoke() {
            return new AttentionListAdapter();
        }
    }
}
