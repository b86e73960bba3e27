/*
 * Bottom sheet offering several ways to share either a post payload or a room payload, chosen by
 * shareType. Callers get an instance from Companion.create, then either call setShareBean (type 0)
 * and show it themselves, or call showRoomShare (type 1), which stores the room and shows the
 * dialog. Once the view exists, onDialogReady attaches click handlers to the option rows;
 * shareType picks the tracking argument and the QQ title and summary. Each option closes the
 * dialog after acting, except the QQ and Qzone rows when QQ is unavailable.
 */
package app.share.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.business.session.viewholder.bean.ShareBean;
import com.netease.nim.uikit.business.session.viewholder.bean.ShareRoomBean;

import androidx.fragment.app.FragmentManager;

import app.databinding.LinearBaseBinding;
import app.audio.QqLoginManager;
import app.chat.room.ActivityRouter;
import app.http.BaseRetrofit;
import app.share.tracker.ShareTracker;
import com.blankj.utilcode.util.GsonUtils;

public final class ShareDialog extends GenericDialog<LinearBaseBinding> {

    public static final Companion Companion = new Companion();

    public ShareBean shareBean;
    public ShareRoomBean shareRoom;
    /**
     * 0 for a post share, 1 for a room share; read when a row is tapped, so it reflects the last
     * setter called.
     */
    public int shareType;

    public ShareDialog() {
        super();
    }

    @Override
    public int getLayoutId() {
        return 2131493017;
    }

    @Override
    public boolean isDialogCancelable() {
        // Back press and outside taps both dismiss, since GenericDialog applies this to both.
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getAnimations() {
        // Non-zero, so GenericDialog installs it as the window animation.
        return 2131886312;
    }

    @Override
    public float getDimAmount() {
        // Half-dims the screen behind the sheet.
        return 0.5F;
    }

    @Override
    public Float[] getPaddingDp() {
        // 10 dp left and right, none top and bottom; with the default width 0 the sheet spans the
        // screen minus those side margins.
        return new Float[]{10.0F, 0.0F, 10.0F, 0.0F};
    }

    public final ShareRoomBean getShareRoom() {
        return shareRoom;
    }

    public final ShareBean getShareBean() {
        return shareBean;
    }

    public final int getShareType() {
        return shareType;
    }

    public final void setShareBean(ShareBean share) {
        // Only stores the post; the caller must show the dialog, and shareRoom keeps whatever it
        // held.
        shareType = 0;
        shareBean = share;
    }

    public final void showRoomShare(FragmentManager fragment, ShareRoomBean share) {
        shareType = 1;
        shareRoom = share;
        // Shown under an empty tag.
        show(fragment, "");
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        LinearBaseBinding binding = getBinding();
        // binding is null once dismissed; every row lookup below is guarded the same way.
        if (binding != null) {
            LinearLayout llShareDefault = binding.llShareDefault;
            if (llShareDefault != null) {
                llShareDefault.setOnClickListener(view -> {
                    // Logs the tap with the current share type through the tracker's
                    // default-argument entry, then closes.
                    ShareTracker.track$default(ShareTracker.INSTANCE, 0, getShareType(), 1, null);
                    dismiss();
                });
            }

            LinearLayout llShareTarget = binding.llShareTarget;
            if (llShareTarget != null) {
                llShareTarget.setOnClickListener(view -> {
                    // Logs option 1 with the current share type, then closes.
                    ShareTracker.INSTANCE.track(1, getShareType());
                    dismiss();
                });
            }

            LinearLayout llShareContacts = binding.llShareContacts;
            if (llShareContacts != null) {
                llShareContacts.setOnClickListener(view -> {
                    // Each non-null payload is turned into JSON with Gson and passed to the
                    // recent-contacts screen, the post with 2 and the room with 1; if both fields
                    // are set, both are opened.
                    ShareBean share = getShareBean();
                    if (share != null) {
                        Context context = view.getContext();
                        String json = GsonUtils.toJson(share);
                        ActivityRouter.INSTANCE.openRecentContacts(context, json, 2);
                    }
                    ShareRoomBean room = getShareRoom();
                    if (room != null) {
                        Context context = view.getContext();
                        String json = GsonUtils.toJson(room);
                        ActivityRouter.INSTANCE.openRecentContacts(context, json, 1);
                    }
                    dismiss();
                });
            }

            LinearLayout llShareQq = binding.llShareQq;
            if (llShareQq != null) {
                llShareQq.setOnClickListener(view -> {
                    QqLoginManager qqManager = QqLoginManager.INSTANCE;
                    // Without QQ support a short toast is shown and the dialog stays open for
                    // another choice.
                    if (!qqManager.isSupported(view.getContext())) {
                        ToastUtils.showShort("请安装QQ");
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    Bundle bundle = new Bundle();
                    bundle.putInt("req_type", 1);
                    // Title and summary switch on shareType: 0 picks the post wording, any other
                    // value the room wording.
                    bundle.putString("title", getShareType() == 0 ? "动态分享" : "房间分享");
                    bundle.putString("targetUrl", "https://app.example/download");
                    bundle.putString("summary",
                            getShareType() == 0 ? "来鸣鹿，随时交朋友！" : "这个房间很好玩！");
                    // Image address is the base URL system property, or its default when unset,
                    // with image/icon.png appended, so the property value must end with a slash.
                    bundle.putString("imageUrl", System.getProperty(BaseRetrofit.BASE_URL_PROPERTY, "http://203.0.113.10/") + "image/icon.png");
                    qqManager.shareToQq(activity, bundle);
                    dismiss();
                });
            }

            LinearLayout llShareQzone = binding.llShareQzone;
            if (llShareQzone != null) {
                llShareQzone.setOnClickListener(view -> {
                    QqLoginManager qqManager = QqLoginManager.INSTANCE;
                    // Same availability check and bundle as the QQ row, but sent to Qzone.
                    if (!qqManager.isSupported(view.getContext())) {
                        ToastUtils.showShort("请安装QQ");
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    Bundle bundle = new Bundle();
                    bundle.putInt("req_type", 1);
                    bundle.putString("title", getShareType() == 0 ? "动态分享" : "房间分享");
                    bundle.putString("targetUrl", "https://app.example/download");
                    bundle.putString("summary",
                            getShareType() == 0 ? "来鸣鹿，随时交朋友！" : "这个房间很好玩！");
                    bundle.putString("imageUrl", System.getProperty(BaseRetrofit.BASE_URL_PROPERTY, "http://203.0.113.10/") + "image/icon.png");
                    qqManager.shareToQzone(activity, bundle);
                    dismiss();
                });
            }

            ImageView ivClose = binding.ivClose;
            if (ivClose != null) {
                // The close icon dismisses without tracking or sharing.
                ivClose.setOnClickListener(view -> dismiss());
            }
        }
    }

    public static final class Companion {
        /**
         * Returns a fresh dialog with no payload and shareType 0; set a payload before showing.
         */
        public final ShareDialog create() {
            return new ShareDialog();
        }
    }
}
