/*
 * Handles the reply to a dynamic-detail request made by CommentFragment.loadDetail and writes the
 * results back into that fragment. The caller's loadMore flag decides whether comments are
 * appended or replace the list, and in both cases the refresh layout's load-more state is closed.
 * On failure it undoes the page step that the load-more listener made, so the page counter tracks
 * the last page that actually loaded.
 */
package app.dynamic.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.http.BaseResponse;
import app.http.DefaultApiObserver;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.DynamicDetailBean;

public final class CommentDetailObserver extends DefaultApiObserver<DynamicDetailBean> {
    /**
     * True for a load-more request, which appends; false for a reload, which replaces the list.
     */
    public final boolean loadMore;
    public final CommentFragment fragment;

    public CommentDetailObserver(boolean loadMore, CommentFragment fragment) {
        this.loadMore = loadMore;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(BaseResponse data) {
        super.onFailure(data);
        // Rolls back the increment made before a load-more. For example, if page 3 fails, page
        // goes back to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
        if (fragment.getPage() > 1) {
            fragment.setPage(fragment.getPage() - 1);
        }
        View view = fragment.getView();
        // The fragment may have lost its view before the reply arrived; in that case the layout
        // call is skipped.
        if (view != null) {
            ((SmartRefreshLayout) view.findViewById(R.id.srl)).finishLoadMore(false);
        }
    }

    @Override
    public void onSuccess(DynamicDetailBean data) {
        super.onSuccess(data);
        // Load-more appends; otherwise the list is replaced and scrolled to the top
        if (loadMore) {
            fragment.showComments(data.getData().getComment());
        } else {
            FragmentActivity activity = fragment.getActivity();
            // The keyboard is hidden only while the fragment is attached to an activity.
            if (activity != null) {
                KeyboardUtils.hideSoftInput(activity);
            }
            // The old rows are cleared and the adapter is notified before showComments adds the
            // new page, so the list starts empty.
            fragment.getAdapter().getData().clear();
            fragment.getAdapter().notifyDataSetChanged();
            fragment.showComments(data.getData().getComment());
            View view = fragment.getView();
            if (view != null) {
                ((RecyclerView) view.findViewById(R.id.rv_list)).scrollToPosition(0);
            }
        }
        // An isDataEnd value of -1 marks the last page, which tells the layout there is no more
        // data to load.
        View view = fragment.getView();
        if (view != null) {
            ((SmartRefreshLayout) view.findViewById(R.id.srl))
                    .finishLoadMore(0, true, data.getData().getComment().isDataEnd() == -1);
        }
    }
}
