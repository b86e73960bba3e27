/*
 * Shows a paged wealth ranking for one room and opens a user's details when a row is tapped.
 * onActivityCreated binds the list and the refresh layout. Refresh resets page to 1 and clears the
 * rows, and load-more increments page, then both call requestWealth. The request observer appends
 * each page of rows and closes the refresh state, and on failure it rolls the page back so the
 * same page is tried again.
 */
package app.gift.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.LiveWealthBean;

import app.adapter.chatroom.LiveWealthAdapter;
import app.chat.room.ActivityRouter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.dialog.LoadingFragment;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WealthRankFragment extends LoadingFragment {
    /**
     * Parsed with Integer.parseInt on every request, so a non-numeric value throws
     * NumberFormatException when a load starts.
     */
    public final String room_id;

    /**
     * Pages are counted from 1. onRefresh resets to 1, and onLoadMore raises the page before each
     * request.
     */
    public int page;

    public final Lazy<LiveWealthAdapter> adapter;

    public WealthRankFragment(String room_id) {
        this.room_id = room_id;
        page = 1;
        adapter = LazyKt.lazy(WealthAdapterFactory.INSTANCE);
    }

    /**
     * Static accessor used by the anonymous listener and observer to reach the lazily built
     * adapter.
     */
    public static final LiveWealthAdapter adapterOf(WealthRankFragment fragment) {
        return fragment.getAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_wealth_rank, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().<RecyclerView>findViewById(R.id.rv_list).setLayoutManager(new LinearLayoutManager(getContext()));
        getView().<RecyclerView>findViewById(R.id.rv_list).setAdapter(getAdapter());
        // Opens the personal details of the uid in the tapped row.
        getAdapter().setOnItemClickListener((quickAdapter, itemView, position) -> {
            ActivityRouter.INSTANCE.openPersonalDetails(itemView.getContext(),
                    getAdapter().getData().get(position).getUid());
        });
        getView().<SmartRefreshLayout>findViewById(R.id.srl).autoRefresh();
        getView().<SmartRefreshLayout>findViewById(R.id.srl).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and empties the list before asking again.
                WealthRankFragment.this.setPage(1);
                adapterOf(WealthRankFragment.this).getData().clear();
                adapterOf(WealthRankFragment.this).notifyDataSetChanged();
                WealthRankFragment.this.requestWealth();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                WealthRankFragment fragment = WealthRankFragment.this;
                // The page is raised before the request, and handleError lowers it again if the
                // request fails.
                fragment.setPage(fragment.getPage() + 1);
                fragment.getPage();
                WealthRankFragment.this.requestWealth();
            }
        });
    }

    public final int getPage() {
        return page;
    }

    public final LiveWealthAdapter getAdapter() {
        return adapter.getValue();
    }

    /**
     * Asks for the room's wealth ranking at the current page. The observer appends rows on success
     * and rolls the page back on failure.
     */
    public final Observable<LiveWealthBean> requestWealth() {
        return BaseRequest.Companion.getInstance().fetchLiveWealth(Integer.parseInt(room_id), page, new DefaultApiObserver<LiveWealthBean>() {
            @Override
            public void handleSuccess(LiveWealthBean data) {
                super.handleSuccess(data);
                // Rows are added even if the view is already gone, and only the refresh-layout
                // calls below are skipped.
                adapterOf(WealthRankFragment.this).addData(data.getData().getList());
                if (WealthRankFragment.this.getView() == null) {
                    return;
                }
                WealthRankFragment.this.getView().<SmartRefreshLayout>findViewById(R.id.srl).finishRefresh(true);
                WealthRankFragment.this.getView().<SmartRefreshLayout>findViewById(R.id.srl)
                        .finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                // Example: if page 4 fails, page returns to 3 and the next load-more asks for 4
                // again. Page 1 is never lowered.
                if (WealthRankFragment.this.getPage() > 1) {
                    WealthRankFragment.this.setPage(WealthRankFragment.this.getPage() - 1);
                }
                if (WealthRankFragment.this.getView() == null) {
                    return;
                }
                WealthRankFragment.this.getView().<SmartRefreshLayout>findViewById(R.id.srl).finishRefresh(false);
                WealthRankFragment.this.getView().<SmartRefreshLayout>findViewById(R.id.srl).finishLoadMore(false);
            }
        });
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
