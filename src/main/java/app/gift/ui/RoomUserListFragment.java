/*
 * Paged, pull-to-refresh list of a room's users, fetched ten per page into a lazily created
 * adapter. onActivityCreated sets up the RecyclerView, requests an automatic refresh and attaches
 * the listener. In that listener, refresh clears rows and resets page to 1, load-more increments
 * page, and both call loadUsers. Its observer appends rows or rolls page back on error, then ends
 * the refresh layout's animations. Tapping a row opens the user's profile for room type 0, or
 * otherwise sends the uid to setRoomTimer and reports completion through the optional
 * ActionCallback.
 */
package app.gift.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.chatroom.RoomUserAdapter2;
import app.share.dialog.LoadingFragment;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.ActivityRouter;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.RoomUser;
import com.belvoria.whchat.bean.RoomUserListBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RoomUserListFragment extends LoadingFragment {
    public final String roomid;
    public final int roomtype;
    public final ActionCallback callback;
    /**
     * 1-based number of the page the next loadUsers call asks for; it is moved back by one after a
     * failed page above 1.
     */
    public int page;
    /**
     * Created on the first getAdapter call and kept for the fragment instance's lifetime, so it
     * survives view recreation.
     */
    public final Lazy adapter$delegate;

    /**
     * roomid goes to both requests, i picks the tap behavior and goes to setRoomTimer, and
     * actionCallback may be null, in which case results only show a toast.
     */
    public RoomUserListFragment(String str, int i, ActionCallback actionCallback) {
        this.roomid = str;
        this.roomtype = i;
        this.callback = actionCallback;
        this.page = 1;
        this.adapter$delegate = LazyKt.lazy(RoomUserAdapter2::new);
    }

    // Room type 0 opens the tapped user's profile; other types send the user to the room request.
    private void onItemClick(View view, int position) {
        if (this.roomtype == 0) {
            ActivityRouter router = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            router.openPersonalDetails(context, ((RoomUser) getAdapter().getData().get(position)).getUid());
        } else {
            // Both handlers show the server message and then fire the callback, so the caller sees
            // onFinished whether the request succeeded or failed.
            BaseRequest.Companion.getInstance().setRoomTimer(this.roomid, this.roomtype, ((RoomUser) getAdapter().getData().get(position)).getUid(), new DefaultApiObserver<BaseResponse>() {
                @Override
                public void handleError(BaseResponse data) {
                    super.handleError(data);
                    ToastUtils.showShort(data.getMessage());
                    ActionCallback actionCallback = RoomUserListFragment.this.callback;
                    if (actionCallback != null) {
                        actionCallback.onFinished();
                    }
                }

                @Override
                public void handleSuccess(BaseResponse data) {
                    super.handleSuccess(data);
                    ToastUtils.showShort(data.getMessage());
                    ActionCallback actionCallback = RoomUserListFragment.this.callback;
                    if (actionCallback != null) {
                        actionCallback.onFinished();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_list))).setLayoutManager(new LinearLayoutManager(getContext()));
        View view1 = getView();
        ((RecyclerView) (view1 == null ? null : view1.findViewById(R.id.rv_list))).setAdapter(getAdapter());
        // The adapter's three-argument click callback is narrowed to the tapped view and its
        // position.
        getAdapter().setOnItemClickListener((baseAdapter, itemView, position) -> onItemClick(itemView, position));
        View view2 = getView();
        ((SmartRefreshLayout) (view2 == null ? null : view2.findViewById(R.id.srl))).autoRefresh();
        View view3 = getView();
        ((SmartRefreshLayout) (view3 == null ? null : view3.findViewById(R.id.srl))).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared before the request, so the list is empty while page 1 loads,
                // and a failed refresh leaves it empty.
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
                setPage(1);
                loadUsers();
            }

            // load more
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page advances before the request: from 2 to 3, and if page 3 fails, handleError
                // steps back to 2, so the next load-more asks for 3 again.
                setPage(getPage() + 1);
                loadUsers();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_room_users, viewGroup, false);
    }

    public final RoomUserAdapter2 getAdapter() {
        // The first call builds the adapter through the lazy delegate; later calls return the same
        // instance.
        return (RoomUserAdapter2) this.adapter$delegate.getValue();
    }

    public final int getPage() {
        return this.page;
    }

    public final Observable<RoomUserListBean> loadUsers() {
        // Sends roomid, the current page and a page size of 10, and returns the Observable
        // produced by fetchRoomUsers.
        return BaseRequest.Companion.getInstance().fetchRoomUsers(this.roomid, this.page, 10, new DefaultApiObserver<RoomUserListBean>() {
            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                // Rollback applies only above page 1, so a failed refresh keeps page at 1.
                if (RoomUserListFragment.this.getPage() > 1) {
                    RoomUserListFragment.this.setPage(RoomUserListFragment.this.getPage() - 1);
                }
                View view = RoomUserListFragment.this.getView();
                // Leaves early when the view is gone; the page rollback above has already
                // happened.
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(false);
                View view1 = RoomUserListFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl))).finishLoadMore(false);
            }

            @Override
            public void handleSuccess(RoomUserListBean data) {
                super.handleSuccess(data);
                // Rows are appended even when the view is already gone, since the adapter outlives
                // the view.
                RoomUserListFragment.this.getAdapter().addData(data.getData().getList());
                View view = RoomUserListFragment.this.getView();
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(true);
                // The third argument to finishLoadMore is true only when isDataEnd() returns -1. Any other
                // value, including 0, passes false.
                View view1 = RoomUserListFragment.this.getView();
                ((SmartRefreshLayout) (view1 == null ? null : view1.findViewById(R.id.srl)))
                        .finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }
        });
    }

    public final void setPage(int i) {
        this.page = i;
    }
}
