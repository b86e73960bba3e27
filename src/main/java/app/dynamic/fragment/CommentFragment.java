/*
 * Shows the comment tree of one dynamic and posts replies to it. Pages come in through loadDetail,
 * and CommentDetailObserver turns each reply into a showComments call; page moves up on load-more
 * and back down on failure. Tapping a row records its position and comment id. bindInput receives
 * the input box and title view and then sends the typed text as a reply to that id, and
 * submitComment's reply inserts the new entries under the tapped node. Pull-to-refresh is off, so
 * reload is the way to fetch page 1 again.
 */
package app.dynamic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.ActivityRouter;
import app.share.dialog.LoadingDialogFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.ChildComment;
import com.belvoria.whchat.bean.Comment;
import com.belvoria.whchat.bean.CommentComment;
import com.belvoria.whchat.bean.Commonlist;
import com.belvoria.whchat.bean.DynamicDetailBean;
import com.belvoria.whchat.views.ScaleTransitionPagerTitleView;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class CommentFragment extends LoadingDialogFragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Id of the dynamic whose comments are listed; it is sent with each detail request.
     */
    public final int dynamicId;

    /**
     * Set by bindInput; submitComment clears its text after a successful post.
     */
    public EditText commentInput;
    /**
     * Target of the next reply, taken from the last tapped row. A value of 0 means no row has been
     * chosen, and bindInput then skips posting.
     */
    public int commentId;
    /**
     * Adapter index of the last tapped row; submitComment uses it to find where to insert the
     * reply.
     */
    public int selectedPosition;
    /**
     * Built on the first getAdapter call from the shared factory and kept for the fragment's life.
     */
    public final Lazy<CommentAdapter> adapter$delegate = LazyKt.lazy(CommentAdapterFactory.INSTANCE);
    public ScaleTransitionPagerTitleView titleView;
    /**
     * Page of comments last requested; it starts at 1.
     */
    public int page = 1;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CommentFragment create(int dynamicId) {
            return new CommentFragment(dynamicId);
        }
    }

    public final ScaleTransitionPagerTitleView getTitleView() {
        return this.titleView;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int i) {
        this.page = i;
    }


    public final int getCommentId() {
        return this.commentId;
    }

    public final void setCommentId(int i) {
        this.commentId = i;
    }

    public final EditText getCommentInput() {
        return this.commentInput;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public CommentFragment(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is turned off, so the layout is used only for load-more.
        View view = getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).setEnableRefresh(false);
        View view1 = getView();
        ((RecyclerView) (view1 == null ? null : view1.findViewById(R.id.rv_list))).setAdapter(getAdapter());
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_list))).setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more raises page before requesting, so loadDetail sends the next page number.
        View view3 = getView();
        ((SmartRefreshLayout) (view3 == null ? null : view3.findViewById(R.id.srl))).setOnLoadMoreListener(it -> onActivityCreated$lambda$0(this, it));
        // Only the user-name view inside a row raises child clicks.
        getAdapter().addChildClickViewIds(R.id.tv_user_name);
        getAdapter().setOnItemChildClickListener((adapter, itemView, position) -> onActivityCreated$lambda$1(this, adapter, itemView, position));
        getAdapter().setOnItemClickListener((adapter, itemView, position) -> onActivityCreated$lambda$2(this, adapter, itemView, position));
        // This layout is shown while the adapter holds no rows.
        getAdapter().setEmptyView(R.layout.layout_empty);
    }

    /**
     * Load-more step: page 1 becomes 2 and loadDetail(true) appends the result.
     * CommentDetailObserver lowers page again if the request fails.
     */
    public static final void onActivityCreated$lambda$0(CommentFragment this$0, RefreshLayout it) {
        this$0.setPage(this$0.getPage() + 1);
        this$0.getPage();
        this$0.loadDetail(true);
    }

    public static final void onActivityCreated$lambda$1(CommentFragment this$0, BaseQuickAdapter $noName_0, View view, int position) {
        // The tapped row is cast to ChildComment, whose uid identifies the user whose details are
        // opened.
        ChildComment comment = (ChildComment) this$0.getAdapter().getData().get(position);

        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        activityRouter.openPersonalDetails(context, comment.getUid());

    }

    /**
     * Marks the tapped row as the reply target. ChildComment and Commonlist rows both carry an id;
     * any row that is not a ChildComment is cast as Commonlist.
     */
    public static final void onActivityCreated$lambda$2(CommentFragment this$0, BaseQuickAdapter $noName_0, View $noName_1, int position) {
        this$0.setSelectedPosition(position);
        BaseNode t = (BaseNode) this$0.getAdapter().getData().get(position);
        if (t instanceof ChildComment) {
            this$0.setCommentId(((ChildComment) t).getId());
        } else {
            this$0.setCommentId(((Commonlist) t).getId());
        }
        // getViewByPosition gives null when no comment_input view is found for that row, and in
        // that case no keyboard is shown.
        View viewByPosition = this$0.getAdapter().getViewByPosition(position, R.id.comment_input);
        if (viewByPosition != null) {
            KeyboardUtils.showSoftInput(viewByPosition);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    /**
     * Reads through the lazy delegate, so the first call creates the adapter.
     */
    public final CommentAdapter getAdapter() {
        return (CommentAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Requests the current page for dynamicId. The observer then either appends the result
     * (loadMore) or replaces the list, and the request's Observable is returned.
     */
    public final Observable<DynamicDetailBean> loadDetail(boolean loadMore) {
        return BaseRequest.Companion.getInstance().fetchDynamicDetail(getPage(), this.dynamicId, 1, new CommentDetailObserver(loadMore, this));
    }

    /**
     * Posts the text as a reply to commentId. On success, the reply's new entries are inserted
     * into the tree at the selected position.
     */
    public final Observable<CommentComment> submitComment(String comment) {
        return BaseRequest.Companion.getInstance().commentDynamic(getCommentId(), comment, new DefaultApiObserver<CommentComment>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                // On failure, the server's message is shown as a short toast.
                ToastUtils.showShort(data.getMessage());
            }

            @Override
            public void onSuccess(CommentComment data) {
                super.onSuccess(data);
                // When bound, the title view shows a fixed label followed by the comment count
                // returned in the reply.
                TextView view = CommentFragment.this.getTitleView();
                if (view != null) {
                    view.setText("\u8bc4\u8bba " + data.getData().getComment());
                }
                // A reply to a child comment goes under that item, otherwise under its parent node
                int position = CommentFragment.this.getAdapter().getData().get(CommentFragment.this.getSelectedPosition()) instanceof ChildComment
                        ? CommentFragment.this.getSelectedPosition()
                        : CommentFragment.this.getAdapter().findParentNode(CommentFragment.this.getSelectedPosition());
                // New entries go in at child index 0, so the newest reply comes first under the
                // node. For example, if tapped row 4 is a Commonlist whose parent is at 2, the
                // reply becomes the first child of row 2.
                CommentFragment.this.getAdapter().nodeAddData((BaseNode) CommentFragment.this.getAdapter().getData().get(position), 0, data.getData().getCommentlist());
                FragmentActivity activity = CommentFragment.this.getActivity();
                // Hiding the keyboard and clearing the input both need an attached activity.
                if (activity != null) {
                    KeyboardUtils.hideSoftInput(activity);
                    EditText text = CommentFragment.this.getCommentInput();
                    if (text != null) {
                        text.setText("");
                    }
                }
            }
        });
    }

    /**
     * Turns one page of top-level comments into expanded nodes whose children are their reply
     * lists, then appends them. Earlier pages stay above the new ones.
     */
    public final void showComments(Comment comment) {
        List<ChildComment> commentList = comment.getList();
        ArrayList list = new ArrayList<>();
        for (ChildComment it : commentList) {
            it.setExpanded(true);
            it.setChildNode((List) it.getCommentlist());
            list.add(it);
        }
        getAdapter().addData(list);
        // The page's view is made when it is first laid out, which may come after the reply
        View view = getView();
        if (view != null) {
            ((SmartRefreshLayout) view.findViewById(R.id.srl)).finishLoadMore(0, true, comment.isDataEnd() == -1);
        }
    }

    /**
     * Starts again from page 1. loadDetail(false) makes the observer clear the list and scroll to
     * the top once the reply arrives.
     */
    public final void reload() {
        this.page = 1;
        loadDetail(false);
    }

    /**
     * Stores the input box and title view. If a row has been tapped, it posts the trimmed text at
     * once and returns false; if commentId is 0, nothing is posted and it returns true.
     */
    public final boolean bindInput(EditText context, ScaleTransitionPagerTitleView title) {
        this.commentInput = context;
        this.titleView = title;
        if (this.commentId != 0) {
            Editable text = context.getText();
            submitComment(StringsKt.trim(text).toString());
        }
        return this.commentId == 0;
    }
}
