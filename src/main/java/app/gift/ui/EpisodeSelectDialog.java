/*
 * Shows a bottom dialog that lists episodes page by page, lets the user toggle each episode's
 * selected flag, and posts the collected episode ids as an event. onDialogReady wires the views
 * and the refresh layout. Refresh resets page to 1 and load-more increments it, then both call
 * requestEpisodes, whose observer appends the results and calls updateSummary. updateSummary
 * rebuilds the shared ids buffer and every count and select-all label from the adapter data. The
 * confirm button only reads ids, so it relies on updateSummary having run after the latest data or
 * flag change.
 */
package app.gift.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.EpisodeList;
import com.belvoria.whchat.bean.EpisodeListBean;

import app.adapter.chatroom.EpisodeAdapter;
import app.audio.ImageLoader;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.bean.Label;
import app.share.bean.Title;
import app.share.dialog.SizedDialog;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.greenrobot.eventbus.EventBus;

public final class EpisodeSelectDialog extends SizedDialog {
    /**
     * Chooses the event type the confirm button posts: 0 posts a Label, and any other value posts
     * a Title.
     */
    public int mode;
    /**
     * Sent with the current page number on every episode request.
     */
    public final int pageSize;
    /**
     * header is the image source loaded into iv_header, and name fills both tv_name and
     * tv_move_name_v2.
     */
    public final String header;
    public final String name;

    public EpisodeSelectDialog(int mode, int pageSize, String header, String name) {
        // only the height is given, the other size arguments keep their defaults
        super(0, ScreenUtils.getScreenHeight() - SizeUtils.dp2px(181.0F), 0, 5, null);
        this.mode = mode;
        this.pageSize = pageSize;
        this.header = header;
        this.name = name;
        // The adapter is built on the first getAdapter call, and that same instance is returned
        // from then on.
        adapter = LazyKt.lazy(EpisodeAdapterFactory.INSTANCE);
        // Pages are counted from 1. onRefresh resets to 1, and onLoadMore raises the page before
        // each request.
        page = 1;
        // A single buffer is cleared and refilled in place by updateSummary rather than replaced.
        ids = new StringBuffer();
    }

    /**
     * Static bridge that lets the anonymous observer in requestEpisodes trigger updateSummary.
     */
    public static final void refreshSummary(EpisodeSelectDialog dialog) {
        dialog.updateSummary();
    }

    public final int getPage() {
        return page;
    }

    public final int getMode() {
        return mode;
    }

    /**
     * Asks for the episode list at the current page and pageSize. The observer appends a
     * successful page to the adapter, and on failure it closes both refresh and load-more states
     * as failed.
     */
    public final Observable<EpisodeListBean> requestEpisodes() {
        return BaseRequest.Companion.getInstance().fetchEpisodeList(page, pageSize, new DefaultApiObserver<EpisodeListBean>() {
            @Override
            public void handleSuccess(EpisodeListBean data) {
                super.handleSuccess(data);
                // If the dialog's view is gone by the time the response arrives, the page is
                // dropped and no views are touched.
                if (EpisodeSelectDialog.this.getView() == null) {
                    return;
                }
                EpisodeSelectDialog.this.getAdapter().addData(data.getData().getList());
                EpisodeSelectDialog.this.getView().<TextView>findViewById(R.id.tv_cancel_selected).setVisibility(View.VISIBLE);
                // Runs after addData so the ids and counts include the newly appended episodes.
                refreshSummary(EpisodeSelectDialog.this);
                EpisodeSelectDialog.this.getView().<SmartRefreshLayout>findViewById(R.id.srl).finishRefresh(true);
                // The third argument marks that there is no more data, and it is true only when
                // isDataEnd() returns -1, which stops further load-more calls.
                EpisodeSelectDialog.this.getView().<SmartRefreshLayout>findViewById(R.id.srl)
                        .finishLoadMore(0, true, data.getData().isDataEnd() == -1);
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                // Undoes the increment from onLoadMore so a retry asks for the same page. Example:
                // if loading page 3 fails, page returns to 2 and the next load-more requests 3
                // again. Page 1 is never lowered.
                if (EpisodeSelectDialog.this.getPage() > 1) {
                    EpisodeSelectDialog.this.setPage(EpisodeSelectDialog.this.getPage() - 1);
                }
                if (EpisodeSelectDialog.this.getView() == null) {
                    return;
                }
                EpisodeSelectDialog.this.getView().<SmartRefreshLayout>findViewById(R.id.srl).finishRefresh(false);
                EpisodeSelectDialog.this.getView().<SmartRefreshLayout>findViewById(R.id.srl).finishLoadMore(false);
            }
        });
    }

    public final Lazy<EpisodeAdapter> adapter;

    public final EpisodeAdapter getAdapter() {
        return adapter.getValue();
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        getView().<SmartRefreshLayout>findViewById(R.id.srl).autoRefresh();
        getView().<RecyclerView>findViewById(R.id.rv_list).setAdapter(getAdapter());
        getView().<RecyclerView>findViewById(R.id.rv_list).setLayoutManager(
                new LinearLayoutManager(getView().<RecyclerView>findViewById(R.id.rv_list).getContext()));
        ImageLoader.INSTANCE.loadImage(header, getView().<ImageView>findViewById(R.id.iv_header));
        getView().<TextView>findViewById(R.id.tv_name).setText(name);
        getView().<TextView>findViewById(R.id.tv_move_name_v2).setText(name);
        // With a null tag (set when every item counts as unselected), this sets every flag to
        // true. With tag false, it sets every flag to false. updateSummary then rewrites the text
        // and tag of both labels.
        getView().<TextView>findViewById(R.id.tv_cancel_selected).setOnClickListener(v -> {
            for (EpisodeList episode : getAdapter().getData()) {
                episode.setSelected(getView().<TextView>findViewById(R.id.tv_cancel_selected).getTag() == null);
            }
            updateSummary();
            getAdapter().notifyDataSetChanged();
        });

        // Same toggle for the second label. Both stay in step because updateSummary writes the
        // text and tag of both.
        getView().<TextView>findViewById(R.id.tv_cancel_selected_v2).setOnClickListener(v -> {
            for (EpisodeList episode : getAdapter().getData()) {
                episode.setSelected(getView().<TextView>findViewById(R.id.tv_cancel_selected_v2).getTag() == null);
            }
            updateSummary();
            getAdapter().notifyDataSetChanged();
        });

        getView().<AppBarLayout>findViewById(R.id.appbar).addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
                    // The toolbar fades in as the app bar collapses. Example: offset -150 with a
                    // scroll range of 300 gives alpha 0.5, fully collapsed gives 1, and fully
                    // expanded gives 0.
                    float abs = Math.abs(offset * 1.0F);
                    float alpha = abs / appBarLayout.getTotalScrollRange();
                    getView().<Toolbar>findViewById(R.id.AppFragment_Toolbar).setAlpha(alpha);
                });
        // Added once here, so the end-of-list view stays after data is cleared and reloaded.
        getAdapter().addFooterView(ViewUtils.layoutId2View(R.layout.item_end_null));
        getView().<SmartRefreshLayout>findViewById(R.id.srl).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and empties the list before the request, so the
                // summary briefly shows zero.
                EpisodeSelectDialog.this.setPage(1);
                EpisodeSelectDialog.this.getAdapter().getData().clear();
                EpisodeSelectDialog.this.getAdapter().notifyDataSetChanged();
                EpisodeSelectDialog.this.updateSummary();
                EpisodeSelectDialog.this.requestEpisodes();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                EpisodeSelectDialog dialog = EpisodeSelectDialog.this;
                // The page is raised before the request, and handleError lowers it again if the
                // request fails.
                dialog.setPage(dialog.getPage() + 1);
                dialog.getPage();
                EpisodeSelectDialog.this.requestEpisodes();
            }
        });
        // Flips the clicked episode's flag and then rebuilds the ids and counts so the confirm
        // button sees the change.
        getAdapter().setOnItemClickListener((quickAdapter, itemView, position) -> {
            getAdapter().getData().get(position).setSelected(!getAdapter().getData().get(position).isSelected());
            getAdapter().notifyDataSetChanged();
            updateSummary();
        });

        // Posts the current ids text, including its trailing comma, to the default EventBus. The
        // dialog stays open after posting.
        getView().<Button>findViewById(R.id.btn_sure).setOnClickListener(v -> {
            EventBus bus = EventBus.getDefault();
            Object event;
            if (getMode() == 0) {
                Label label = new Label();
                event = label;
                label.setText(ids.toString());
            } else {
                Title title = new Title();
                event = title;
                title.setTitle(ids.toString());
            }
            bus.post(event);
        });
        getView().<ImageView>findViewById(R.id.iv_back).setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Comma-terminated list of episode ids, written only by updateSummary and read by the confirm
     * button.
     */
    public final StringBuffer ids;

    // Collects the ids of the episodes whose selected flag is not set
    public final void updateSummary() {
        // Cleared first so that repeated calls do not append ids twice.
        ids.setLength(0);
        int count = 0;
        for (EpisodeList episode : getAdapter().getData()) {
            if (episode.isSelected()) {
                continue;
            }
            // Example: if the unselected episodes have ids 3, 7 and 9, ids becomes "3,7,9," and
            // count is 3.
            ids.append(episode.getId());
            ids.append(",");
            count++;
        }
        View view = getView();
        Button sureButton = view == null ? null : view.findViewById(R.id.btn_sure);
        if (sureButton != null) {
            // The confirm button label carries the number of collected ids.
            sureButton.setText("确定添加 （" + count + ") ");
        }
        view = getView();
        sureButton = view == null ? null : view.findViewById(R.id.btn_sure);
        if (sureButton != null) {
            sureButton.setVisibility(View.VISIBLE);
        }
        view = getView();
        // Both count labels get the same styled text, one for each header variant.
        setSelectedCount(view == null ? null : view.<TextView>findViewById(R.id.tv_videos), count);
        view = getView();
        setSelectedCount(view == null ? null : view.<TextView>findViewById(R.id.tv_videos_v2), count);
        // With nothing collected, the count labels and the button text are blanked and the button
        // is hidden but keeps its space.
        if (count == 0) {
            getView().<TextView>findViewById(R.id.tv_videos).setText("");
            getView().<TextView>findViewById(R.id.tv_videos_v2).setText("");
            view = getView();
            sureButton = view == null ? null : view.findViewById(R.id.btn_sure);
            if (sureButton != null) {
                sureButton.setVisibility(View.INVISIBLE);
            }
            view = getView();
            sureButton = view == null ? null : view.findViewById(R.id.btn_sure);
            if (sureButton != null) {
                sureButton.setText("");
            }
        }
        // An empty list also takes this branch, because 0 equals a size of 0. The null tag makes
        // the next label click set every flag to true.
        if (count == getAdapter().getData().size()) {
            getView().<TextView>findViewById(R.id.tv_cancel_selected).setText("取消全选");
            getView().<TextView>findViewById(R.id.tv_cancel_selected).setTag(null);
            getView().<TextView>findViewById(R.id.tv_cancel_selected_v2).setText("取消全选");
            getView().<TextView>findViewById(R.id.tv_cancel_selected_v2).setTag(null);
        } else {
            // Tag false makes the next label click clear every flag, which collects every id.
            getView().<TextView>findViewById(R.id.tv_cancel_selected).setText("全选添加");
            getView().<TextView>findViewById(R.id.tv_cancel_selected).setTag(false);
            getView().<TextView>findViewById(R.id.tv_cancel_selected_v2).setText("全选添加");
            getView().<TextView>findViewById(R.id.tv_cancel_selected_v2).setTag(false);
        }
    }

    /**
     * Builds a spanned text of a prefix, the count and a suffix into the given TextView, with only
     * the count coloured.
     */
    public final void setSelectedCount(TextView view, int count) {
        SpanUtils utils = SpanUtils.with(view);
        utils.append("已选 ");
        utils.append(String.valueOf(count));
        utils.setForegroundColor(ContextCompat.getColor(view.getContext(), com.netease.nim.uikit.R.color.color_29ccb1));
        utils.append(" 视频");
        // Applies the built spans to the TextView passed to with().
        utils.create();
    }

    /**
     * Current page number, shared by the refresh handlers and the request observer.
     */
    public int page;

    public final void setPage(int page) {
        this.page = page;
    }

    @Override
    public Float[] getPaddingDp() {
        return getPaddingValues();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_episodes_select;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    /**
     * Anchored at the bottom with a 0.6 dim, and it opens with the right-show animation.
     */
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public float getDimAmount() {
        return 0.6F;
    }

    @Override
    public int getAnimations() {
        return R.style.AppDialog_RightShowAnimStyle;
    }
}
