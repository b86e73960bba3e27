/*
 * Shows a paged list of rooms from the user's room log and lets a tap reopen one of them. Refresh
 * and load-more share the page field with requestRoomLogs. That method appends each page to the
 * lazily built adapter and settles the refresh layout, stepping the page back after a failed
 * load-more. A tap first asks the server for the room's live type under a loading indicator. It
 * then leaves the current room through RoomState and opens the screen that type maps to.
 */
package app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.LiveTypeBean;
import com.belvoria.whchat.bean.MyRoomLog;
import com.belvoria.whchat.bean.MyRoomLogBean;

import app.adapter.notice.MyRoomLogAdapter;
import app.audio.RoomState;
import app.chat.room.ActivityRouter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.dialog.LoadingFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class RoomLogFragment extends LoadingFragment {
    /**
     * Created on the first getAdapter call by RoomLogAdapterInitializer, and shared by every
     * caller after that.
     */
    public final kotlin.Lazy adapter = kotlin.LazyKt.lazy(RoomLogAdapterInitializer.INSTANCE);
    /**
     * Page number starting at 1, read by requestRoomLogs. Refresh resets it to 1 and load-more
     * adds 1.
     */
    public int page = 1;
    /**
     * Sent as the page size with every request through getPageSize. That getter is public and the
     * class is not final, so a subclass can return a different size.
     */
    public int pageSize = 1;

    public int getPageSize() {
        return this.pageSize;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.room_log_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_list))).setAdapter(getAdapter());
        View view2 = getView();
        View rv_list = view2 == null ? null : view2.findViewById(R.id.rv_list);
        View view3 = getView();
        ((RecyclerView) rv_list).setLayoutManager(new LinearLayoutManager(((RecyclerView) (view3 == null ? null : view3.findViewById(R.id.rv_list))).getContext()));
        View view4 = getView();
        ((SmartRefreshLayout) (view4 == null ? null : view4.findViewById(R.id.srl))).autoRefresh();
        View view5 = getView();
        ((SmartRefreshLayout) (view5 == null ? null : view5.findViewById(R.id.srl))).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RoomLogFragment.this.setPage(1);
                // Clearing first matters because handleSuccess appends, so without it a refresh
                // would duplicate the list.
                RoomLogFragment.this.getAdapter().getData().clear();
                RoomLogFragment.this.getAdapter().notifyDataSetChanged();
                RoomLogFragment.this.requestRoomLogs();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page fails, handleError lowers page again. For example, a failed page 4
                // leaves page at 3, so the next load-more asks for 4 again.
                RoomLogFragment.this.setPage(RoomLogFragment.this.getPage() + 1);
                RoomLogFragment.this.getPage();
                RoomLogFragment.this.requestRoomLogs();
            }
        });
        RoomLogFragment fragment = this;
        getAdapter().setOnItemClickListener((adapter, itemView, position) -> onItemClicked(fragment, adapter, itemView, position));
    }

    public static final void onItemClicked(final RoomLogFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        // Captured for the callback, which still needs this row's room id after the live type
        // arrives. The response is named data2 so both stay in reach.
        final MyRoomLog data = fragment.getAdapter().getData().get(position);
        // Both the error and success paths dismiss this indicator, so it does not stay up when the
        // request fails.
        fragment.showLoading();
        BaseRequest.Companion.getInstance2().fetchLiveType(data.getRoom_id(), new DefaultApiObserver<LiveTypeBean>() {
            @Override
            public void handleError(BaseResponse data2) {
                super.handleError(data2);
                fragment.dismissLoading();
            }

            @Override
            public void handleSuccess(LiveTypeBean data2) {
                super.handleSuccess(data2);
                fragment.dismissLoading();
                // The current room is exited before openRoomByType opens the next one.
                RoomState.INSTANCE.exitRoom();
                fragment.openRoomByType(data2.getData().getType(), data.getRoom_id());
            }
        });
    }

    public final MyRoomLogAdapter getAdapter() {
        return (MyRoomLogAdapter) this.adapter.getValue();
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final Observable<MyRoomLogBean> requestRoomLogs() {
        // Returns the request's Observable, though the refresh listeners ignore it and rely on the
        // observer callbacks.
        return BaseRequest.Companion.getInstance2().fetchMyRoomLogs(this.page, getPageSize(), new DefaultApiObserver<MyRoomLogBean>() {
            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                if (RoomLogFragment.this.getPage() > 1) {
                    RoomLogFragment.this.setPage(RoomLogFragment.this.getPage() - 1);
                }
                View view = RoomLogFragment.this.getView();
                // A late response after the view is gone returns here before touching the refresh
                // layout.
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(false);
                View view2 = RoomLogFragment.this.getView();
                ((SmartRefreshLayout) (view2 == null ? null : view2.findViewById(R.id.srl))).finishLoadMore(false);
            }

            @Override
            public void handleSuccess(MyRoomLogBean data) {
                super.handleSuccess(data);
                RoomLogFragment.this.getAdapter().addData(data.getData().getList());
                View view = RoomLogFragment.this.getView();
                if (view == null) {
                    return;
                }
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh(true);
                View view2 = RoomLogFragment.this.getView();
                ((SmartRefreshLayout) (view2 == null ? null : view2.findViewById(R.id.srl))).finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }
        });
    }

    // Opens the room screen that matches the room's live type
    public final void openRoomByType(int type, String roomid) {
        // Type 1 needs the hosting activity, and checkNotNull throws if it is absent. Type 2 only
        // needs a context and returns quietly without one. Any other type opens no screen.
        if (type == 1) {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            FragmentActivity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            activityRouter.openLanguageChatRoom(activity, 102, roomid);
        } else if (type == 2) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            ActivityRouter.INSTANCE.openChatRoom(context, roomid);
        }
    }

    /**
     * Factory for the lazy adapter field; each invoke builds a new MyRoomLogAdapter.
     */
    static final class RoomLogAdapterInitializer extends Lambda<MyRoomLogAdapter> implements Function0<MyRoomLogAdapter> {
        public static final RoomLogAdapterInitializer INSTANCE = new RoomLogAdapterInitializer();

        RoomLogAdapterInitializer() {
            super(0);
        }

        @Override
        public final MyRoomLogAdapter invoke() {
            return new MyRoomLogAdapter();
        }
    }
}
