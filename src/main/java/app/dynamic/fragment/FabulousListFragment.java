/*
 * Shows a paged list of users who liked an item, for the id given to the constructor. Rows arrive
 * in two ways: bindFabulousList appends a batch handed in from outside, and each load-more gesture
 * advances pageIndex and calls fetchDetails, whose observer appends the next page. Both paths end
 * the load-more spinner and mark the end of data when isDataEnd() returns -1. Tapping a row opens
 * that user's personal details.
 */
package app.dynamic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.DetailsFabulous;
import com.belvoria.whchat.bean.DynamicDetailBean;
import com.belvoria.whchat.bean.FabulousInfo;

import app.adapter.FabulousAdapter;
import app.share.dialog.LoadingDialogFragment;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.ActivityRouter;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FabulousListFragment extends LoadingDialogFragment {
    public static final Companion companion = new Companion();
    /**
     * Starts at 0 and is raised before each fetch, so the first load-more asks for page 1; a
     * failed fetch puts it back.
     */
    public int pageIndex;

    /**
     * Wraps FabulousAdapterFactory.INSTANCE in LazyKt.lazy; the first getValue call builds one
     * adapter, and later calls return that same adapter.
     */
    public final Lazy adapterDelegate;
    /**
     * Id sent with every page request.
     */
    public final int userId;


    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View it = getView();
        ((SmartRefreshLayout) (it.findViewById(R.id.srl))).setEnableRefresh(false);
        View it1 = getView();
        ((RecyclerView) (it1.findViewById(R.id.rv_list))).setAdapter(this.getAdapter());
        View it2 = getView();
        ((RecyclerView) (it2.findViewById(R.id.rv_list))).setLayoutManager(new LinearLayoutManager(getContext()));
        View it3 = getView();

        ((SmartRefreshLayout) it3.findViewById(R.id.srl)).
                setOnLoadMoreListener(layout -> {
                    // With pageIndex at 1, this requests page 2; if that request fails,
                    // handleError sets it back to 1, so the next attempt asks for page 2 again.
                    setPageIndex(getPageIndex() + 1);
                    this.fetchDetails();
                });


        // The empty layout is shown while the adapter holds no rows.
        getAdapter().setEmptyView(R.layout.details_empty_view);
        getAdapter().setOnItemClickListener(
                (adapter, view, position) -> {
                    // The position indexes the adapter's data, so the uid comes from the row that
                    // was tapped.
                    ActivityRouter.INSTANCE.openPersonalDetails(view.getContext(),
                            ((FabulousInfo) getAdapter().getData().get(position)).getUid());
                }
        );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_fabulous_list, container, false);
    }

    public final FabulousAdapter getAdapter() {
        return (FabulousAdapter) adapterDelegate.getValue();
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final void setPageIndex(int page) {
        pageIndex = page;
    }

    public static final class Companion {
        public Companion() {
        }

        public final FabulousListFragment newInstance(int userId) {
            return new FabulousListFragment(userId);
        }

    }



    public final Observable<DynamicDetailBean> fetchDetails() {
        // The response is handled in the observer: success appends rows and error rolls back the
        // page number, and both end the load-more spinner.
        return BaseRequest.getInstance2().fetchDynamicDetail(this.getPageIndex(), userId, 2,
                new DefaultApiObserver<DynamicDetailBean>() {
                    @Override
                    public void handleError(BaseResponse data) {
                        super.handleError(data);
                        // Undoes the increment made by the load-more listener, so the failed page
                        // is requested again next time.
                        setPageIndex(getPageIndex() - 1);
                        View it = getView();
                        // The view may already be gone when the response arrives, so the spinner
                        // is only ended when it still exists.
                        if (it != null) {
                            ((SmartRefreshLayout) (it.findViewById(R.id.srl))).finishLoadMore(false);
                        }
                    }


                    @Override
                    public void handleSuccess( DynamicDetailBean data) {
                        super.handleSuccess(data);
                        // Rows are appended, not replaced, so pages accumulate in the order they
                        // arrive.
                        getAdapter().addData(data.getData().getFabulous().getList());
                        View it = FabulousListFragment.this.getView();
                        // finishLoadMore is called with no delay and success; its third argument
                        // sets no-more-data when isDataEnd() is -1, which stops further load-more.
                        if (it != null) {
                            ((SmartRefreshLayout) (it.findViewById(R.id.srl))).finishLoadMore(0, true, data.getData().getFabulous().isDataEnd() == -1);
                        }
                    }
                });
    }

    public final void bindFabulousList(DetailsFabulous list) {
        this.getAdapter().addData(list.getList());
        // The likers page is made only once it is first shown; its adapter keeps the rows till then
        View it = this.getView();
        // Before the view exists only the rows are stored, and no spinner is ended.
        if (it != null) {
            ((SmartRefreshLayout) (it.findViewById(R.id.srl))).finishLoadMore(0, true, list.isDataEnd() == -1);
        }
    }


    public FabulousListFragment(int userId) {
        this.userId = userId;
        // The adapter is not built here; LazyKt.lazy delays FabulousAdapterFactory.invoke until
        // getAdapter is first called.
        this.adapterDelegate = LazyKt.lazy(FabulousAdapterFactory.INSTANCE);
    }

}
