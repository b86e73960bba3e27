/*
 * Shows a wrap-content popup for user uid with two entries: tv_delete opens the report screen
 * through ActivityRouter, and tv_favorites sends the fetchBlackUser request for uid. Both handlers
 * dismiss the popup.
 */
package app.popup2;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.R;
import com.belvoria.whchat.bean.BlackBean;

import app.chat.room.ActivityRouter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import com.blankj.utilcode.util.ViewUtils;

public final class MorePopup extends PopupWindow {
    public MorePopup(int uid) {
        setContentView(ViewUtils.layoutId2View(R.layout.personal_pop_more));
        setWidth(-2);
        setHeight(-2);
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.dy_popwin_anim_style);
        // Both views are cast and used without null checks, so the layout must contain tv_delete
        // and tv_favorites.
        MorePopup popup = this;
        ((TextView) getContentView().findViewById(R.id.tv_delete)).setOnClickListener(view -> onReportClick(uid, popup, view));
        ((TextView) getContentView().findViewById(R.id.tv_favorites)).setOnClickListener(view -> onBlackClick(uid, popup, view));
    }

    public static final void onReportClick(int uid, MorePopup popup, View view) {
        ActivityRouter router = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        // Passes uid and a fixed 1 to the report screen.
        router.openReport(context, uid, 1);
        popup.dismiss();
    }

    public static final void onBlackClick(int uid, MorePopup popup, View view) {
        // The popup is dismissed right after the request is sent; the server's message arrives
        // later as a toast on either outcome.
        BaseRequest.getInstance2().fetchBlackUser(uid, new DefaultApiObserver<BlackBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                ToastUtils.showShort(data.getMessage());
            }

            @Override
            public void onSuccess(BlackBean data) {
                super.onSuccess(data);
                ToastUtils.showShort(data.getMessage());
            }
        });
        popup.dismiss();
    }
}
