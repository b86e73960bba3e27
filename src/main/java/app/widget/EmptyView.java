/*
 * Shows an empty or network-error view as a list adapter's empty view, like the static helper, but
 * keeps its texts and retry callback on an EmptyView instance. The companion's getInstance creates
 * a new instance with default texts and stores it as the shared one, and showEmpty draws through
 * that shared instance. showStatus inflates a new view on each call and picks its text from
 * connectivity and the status code. It attaches the view to an empty adapter and removes any empty
 * view from one that has items.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class EmptyView {

    public static final int DEFAULT_STATUS_CODE = 200;
    /**
     * Shared instance used by showEmpty; it stays null until getInstance has run at least once.
     */
    public static EmptyView instance;
    public String emptyText = "";
    public String networkText = "";
    public static final EmptyViewHelper HELPER = new EmptyViewHelper(null);
    /**
     * Retry callback read on each tap of a shown view.
     */
    public ClickListener mOnclick;

    @kotlin.Metadata
    public static final class EmptyViewHelper {

        public EmptyViewHelper() {

        }

        public EmptyViewHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 2 replaces the code with 200; other bits are ignored.
         */
        public static void showEmpty$default(EmptyViewHelper emptyViewHelper, BaseQuickAdapter adapter, int statusCode, int mask, Object marker) {
            if ((mask & 2) != 0) {
                statusCode = emptyViewHelper.getDefaultStatusCode();
            }
            emptyViewHelper.showEmpty(adapter, statusCode);
        }

        public final int getDefaultStatusCode() {
            return EmptyView.access$getDEFAULT_STATUS_CODE$cp();
        }

        // Replaces the shared instance with a fresh one that uses the default texts.
        public final EmptyView getInstance() {
            EmptyView.access$setInstance$cp(new EmptyView());
            EmptyView instance = EmptyView.access$getInstance$cp();
            Intrinsics.checkNotNull(instance);
            // Mask 7 defaults all three arguments, so each call drops any callback set earlier on
            // the previous instance.
            EmptyView.setup$default(instance, null, null, null, 7, null);
            EmptyView current = EmptyView.access$getInstance$cp();
            Intrinsics.checkNotNull(current);
            return current;
        }

        /**
         * Does nothing while no shared instance exists, so getInstance must be called first.
         */
        public final void showEmpty(BaseQuickAdapter<?, ?> adapter, int statusCode) {
            EmptyView instance = EmptyView.access$getInstance$cp();
            if (instance != null) {
                EmptyView.showStatus$default(instance, adapter, statusCode, null, 4, null);
            }
        }
    }

    public static final int access$getDEFAULT_STATUS_CODE$cp() {
        return DEFAULT_STATUS_CODE;
    }

    public static final EmptyView access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(EmptyView emptyView) {
        instance = emptyView;
    }

    /**
     * Bit 1 drops the callback, 2 uses the built-in empty text and 4 the built-in network text.
     */
    public static void setup$default(EmptyView emptyView, ClickListener clickListener, String empty, String network, int mask, Object marker) {
        if ((mask & 1) != 0) {
            clickListener = null;
        }
        if ((mask & 2) != 0) {
            empty = "空空如也！";
        }
        if ((mask & 4) != 0) {
            network = "网络错误！";
        }
        emptyView.setup(clickListener, empty, network);
    }

    public final String getEmptyText() {
        return this.emptyText;
    }

    public final ClickListener getMOnclick() {
        return this.mOnclick;
    }

    /**
     * No null checks: a null text would reach setText on the next showStatus call.
     */
    public final void setup(ClickListener retry, String emptyTextDefault, String networkTextDefault) {
        this.emptyText = emptyTextDefault;
        this.networkText = networkTextDefault;
        this.mOnclick = retry;
    }

    /**
     * Bit 2 replaces the code with 200 and bit 4 replaces the text with "".
     */
    public static void showStatus$default(EmptyView emptyView, BaseQuickAdapter adapter, int statusCode, String text, int mask, Object marker) {
        if ((mask & 2) != 0) {
            statusCode = DEFAULT_STATUS_CODE;
        }
        if ((mask & 4) != 0) {
            text = "";
        }
        emptyView.showStatus(adapter, statusCode, text);
    }

    /**
     * The view is inflated from the application context, so it does not depend on any activity
     * being alive.
     */
    public final void showStatus(BaseQuickAdapter<?, ?> adapter, int statusCode, String text) {
        Context context = Utils.getApp();
        View statusView = View.inflate(context, 2131493374, null);
        TextView textView = (statusView == null ? null : (TextView) statusView.findViewById(2131297738));
        ImageView imageView = statusView == null ? null : (ImageView) statusView.findViewById(2131296879);
        if (!NetworkUtils.isConnected()) {
            if (textView != null) {
                textView.setText(this.networkText);
            }
            if (statusView != null) {
                statusView.setOnClickListener(view -> showStatus$lambda1(this, view));
            }
        } else {
            // Caller text is used only with code 100; for example, code 200 on an empty list ends
            // up showing the stored empty text instead.
            if (statusCode == 100 && textView != null) {
                textView.setText(text);
            }
            if (statusView != null) {
                statusView.setOnClickListener(view -> showStatus$lambda2(this, view));
            }
        }
        // A null adapter leaves the inflated view unused.
        if (adapter != null) {
            if (adapter.getData().isEmpty()) {
                if (statusCode == DEFAULT_STATUS_CODE) {
                    if (textView != null) {
                        textView.setText(getEmptyText());
                    }
                    if (imageView != null) {
                        imageView.setImageResource(2131623959);
                    }
                }
                adapter.getData().clear();
                Intrinsics.checkNotNullExpressionValue(statusView, "statusView");
                adapter.setEmptyView(statusView);
                adapter.notifyDataSetChanged();
            } else {
                // Unlike the static helper, a list with items has its old empty view removed, so a
                // stale status view does not linger.
                adapter.removeEmptyView();
            }
        }
    }

    public final void setMOnclick(ClickListener clickListener) {
        this.mOnclick = clickListener;
    }

    /**
     * Tap handler bound to the instance that built the view, not to the current shared instance.
     */
    public static final void showStatus$lambda1(EmptyView emptyView, View view) {
        Intrinsics.checkNotNullParameter(emptyView, "this$0");
        ClickListener clickListener = emptyView.getMOnclick();
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    public static final void showStatus$lambda2(EmptyView emptyView, View view) {
        Intrinsics.checkNotNullParameter(emptyView, "this$0");
        ClickListener clickListener = emptyView.getMOnclick();
        if (clickListener != null) {
            clickListener.onClick();
        }
    }
}
