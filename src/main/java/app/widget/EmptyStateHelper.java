/*
 * Shows a status view (empty list or network error) as the empty view of one list adapter, all
 * held in static state shared by the whole app. setup stores the adapter, retry callback and
 * texts, then calls showStatus. Each showStatus call inflates a fresh view and picks its text from
 * connectivity and the status code. Tapping the view calls the retry callback that is current at
 * tap time. reset drops the adapter and callback and keeps the texts.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.belvoria.whchat.MainApplication;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class EmptyStateHelper {

    /**
     * Status code that makes showStatus apply the stored empty text and image; code 100 instead
     * shows the caller's text.
     */
    public static final int DEFAULT_STATUS_CODE = 200;
    /**
     * One adapter and one retry callback for the whole app, so a later setup replaces the earlier
     * screen's values.
     */
    public static BaseQuickAdapter<?, ?> adapter;
    public static ClickListener retryListener;
    public static String emptyText = "";
    public static String networkText = "";
    public static final StatusViewHelper HELPER = new StatusViewHelper(null);

    public static final BaseQuickAdapter access$getAdapter$cp() {
        return adapter;
    }

    public static final String access$getEmptyText$cp() {
        return emptyText;
    }

    public static final String access$getNetworkText$cp() {
        return networkText;
    }

    public static final ClickListener access$getRetryListener$cp() {
        return retryListener;
    }

    public static final int access$getDEFAULT_STATUS_CODE$cp() {
        return DEFAULT_STATUS_CODE;
    }

    public static final void access$setAdapter$cp(BaseQuickAdapter adapterIn) {
        EmptyStateHelper.adapter = adapterIn;
    }

    public static final void access$setEmptyText$cp(String text) {
        EmptyStateHelper.emptyText = text;
    }

    public static final void access$setNetworkText$cp(String text) {
        EmptyStateHelper.networkText = text;
    }

    @kotlin.Metadata
    public static final class StatusViewHelper {

        public StatusViewHelper() {

        }

        public StatusViewHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Mask bit 2 drops the callback, 4 uses the built-in empty text and 8 the built-in network
         * text; no bit replaces the adapter, so it is always passed through.
         */
        public static void setup$default(StatusViewHelper statusViewHelper, BaseQuickAdapter adapterIn, ClickListener clickListener, String empty, String network, int mask, Object marker) {
            if ((mask & 2) != 0) {
                clickListener = null;
            }
            if ((mask & 4) != 0) {
                empty = "空空如也！";
            }
            if ((mask & 8) != 0) {
                network = "网络错误！";
            }
            statusViewHelper.setup(adapterIn, clickListener, empty, network);
        }

        /**
         * Bit 1 replaces the code with 200 and bit 2 replaces the text with "".
         */
        public static void showStatus$default(StatusViewHelper statusViewHelper, int statusCode, String text, int mask, Object marker) {
            if ((mask & 1) != 0) {
                statusCode = statusViewHelper.getStatusCode();
            }
            if ((mask & 2) != 0) {
                text = "";
            }
            statusViewHelper.showStatus(statusCode, text);
        }

        public final int getStatusCode() {
            return EmptyStateHelper.access$getDEFAULT_STATUS_CODE$cp();
        }

        public final String getEmptyText() {
            return EmptyStateHelper.access$getEmptyText$cp();
        }

        public final void setEmptyText(String text) {
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            EmptyStateHelper.access$setEmptyText$cp(text);
        }

        public final String getNetworkText() {
            return EmptyStateHelper.access$getNetworkText$cp();
        }

        public final void setNetworkText(String text) {
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            EmptyStateHelper.access$setNetworkText$cp(text);
        }

        public final BaseQuickAdapter<?, ?> getAdapter() {
            return EmptyStateHelper.access$getAdapter$cp();
        }

        public final void setAdapter(BaseQuickAdapter<?, ?> adapterIn) {
            EmptyStateHelper.access$setAdapter$cp(adapterIn);
        }

        public final ClickListener getRetryListener() {
            return EmptyStateHelper.access$getRetryListener$cp();
        }

        public final void setMOnclick(ClickListener clickListener) {
            EmptyStateHelper.retryListener = clickListener;
        }

        public final void setup(BaseQuickAdapter<?, ?> adapterIn, ClickListener retry, String emptyTextDefault, String networkTextDefault) {
            Intrinsics.checkNotNullParameter(emptyTextDefault, "empty");
            Intrinsics.checkNotNullParameter(networkTextDefault, "network");
            setEmptyText(emptyTextDefault);
            setNetworkText(networkTextDefault);
            setAdapter(adapterIn);
            setMOnclick(retry);
            // Mask 2 defaults only the text, so the code stays 0: for example, with network up and
            // an empty list, the view keeps its layout text and image and still becomes the empty
            // view.
            showStatus$default(this, 0, null, 2, null);
        }

        /**
         * Texts set by setup stay in place for the next showStatus call.
         */
        public final void reset() {
            setAdapter(null);
            setMOnclick(null);
        }

        /**
         * Offline, the network text is set first. Later, an empty adapter with code 200 overwrites
         * it with the empty text, so offline with code 200 and no items shows the empty text.
         * Without an adapter, or when it has items, the new view is discarded.
         */
        public final void showStatus(int statusCode, String text) {
            Intrinsics.checkNotNullParameter(text, "message");
            Context context = MainApplication.Companion.getInstance();
            View statusView = View.inflate(context, 2131493374, null);
            TextView textView = (statusView == null ? null : (TextView) statusView.findViewById(2131297738));
            ImageView imageView = statusView == null ? null : (ImageView) statusView.findViewById(2131296879);
            if (!NetworkUtils.isConnected()) {
                if (textView != null) {
                    textView.setText(getNetworkText());
                }
                if (statusView != null) {
                    // Both branches set the same tap handler; it looks up the callback on each
                    // tap, so reset or setMOnclick also changes views already on screen.
                    statusView.setOnClickListener(view -> showStatus$lambda1(view));
                }
            } else {
                if (statusCode == 100 && textView != null) {
                    textView.setText(text);
                }
                if (statusView != null) {
                    statusView.setOnClickListener(view -> showStatus$lambda2(view));
                }
            }
            BaseQuickAdapter<?, ?> adapter = getAdapter();
            if (adapter != null && adapter.getData().isEmpty()) {
                if (statusCode == EmptyStateHelper.HELPER.getStatusCode()) {
                    if (textView != null) {
                        textView.setText(EmptyStateHelper.HELPER.getEmptyText());
                    }
                    if (imageView != null) {
                        imageView.setImageResource(2131623959);
                    }
                }
                // The data is already empty here, so clearing only confirms that before the view
                // is attached and the list is refreshed.
                adapter.getData().clear();
                Intrinsics.checkNotNullExpressionValue(statusView, "statusView");
                adapter.setEmptyView(statusView);
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Tap handler; it does nothing when no callback is registered.
         */
        public static final void showStatus$lambda1(View view) {
            ClickListener retryListener = EmptyStateHelper.HELPER.getRetryListener();
            if (retryListener != null) {
                retryListener.onClick();
            }
        }

        public static final void showStatus$lambda2(View view) {
            ClickListener retryListener = EmptyStateHelper.HELPER.getRetryListener();
            if (retryListener != null) {
                retryListener.onClick();
            }
        }
    }
}
