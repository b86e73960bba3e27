/*
 * Loads one page of the attention list for page type 1 into the inherited adapter and refresh
 * layout. On success it appends that page's items and closes both indicators, and load more is
 * marked finished when the server's end flag is -1. On failure it steps the page counter back and
 * closes both indicators as failed.
 */
package app.ui.social;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.AttentionBean;

import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

public final class AttentionTabFragment extends AttentionListFragment {
    public final int pageType = 1;

    @Override
    public void loadData() {
        BaseRequest.companion.getInstance2().fetchAttentionList(getPage(), pageType, new DefaultApiObserver<AttentionBean>() {
            @Override
            public void handleSuccess(AttentionBean data) {
                super.handleSuccess(data);
                getAdapter().addData(data.getData().getList());
                // The adapter is filled before this check, so data still arrives after the view is
                // gone, and only the indicator calls need the view.
                if (getView() == null) {
                    return;
                }
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishRefresh(true);
                ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.srl))).finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                // For example, a failed page 3 puts the counter back to 2, and page 1 is never
                // lowered.
                if (getPage() > 1) {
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
}
