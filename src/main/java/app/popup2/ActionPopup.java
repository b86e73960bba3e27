/*
 * Builds a wrap-content popup with two entries for an item owned by ownerUid and reports clicks as
 * numeric actions to an ActionListener. The favorites entry's label follows favoriteState, and
 * clicking it always reports 2. The delete entry becomes report or delete depending on whether the
 * logged-in user owns the item; that choice is stored in the view's tag, which onDeleteClick reads
 * to send 1 or 0. Either click dismisses the popup, and show places it to the left of its anchor.
 */
package app.popup2;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.belvoria.whchat.bean.LoginInfo;

import app.audio.AppStorage;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;

public class ActionPopup extends PopupWindow {
    public final int ownerUid;
    public final ActionListener listener;
    public TextView favoritesView;
    public TextView deleteView;

    public ActionPopup(int ownerUid, int favoriteState, ActionListener listener) {
        super();
        this.ownerUid = ownerUid;
        this.listener = listener;
        // Layout and animation come from overridable getters called here, so a subclass such as
        // SimpleActionPopup changes them; an entry missing from the layout is simply left inert.
        setContentView(ViewUtils.layoutId2View(getLayoutId()));
        // -2 is wrap content for both dimensions.
        setWidth(-2);
        setHeight(-2);
        setOutsideTouchable(true);
        setFocusable(true);
        TextView favorites = (TextView) getContentView().findViewById(R.id.tv_favorites);
        this.favoritesView = favorites;
        if (favorites != null) {
            // favoriteState 1 shows the un-favorite label; any other value shows the favorite
            // label.
            favorites.setText(favoriteState == 1 ? "取消收藏" : "收藏");
        }
        TextView textView = this.favoritesView;
        if (textView != null) {
            textView.setOnClickListener(view -> onFavoritesClick(this, view));
        }
        TextView delete = (TextView) getContentView().findViewById(R.id.tv_delete);
        this.deleteView = delete;
        if (delete != null) {
            delete.setOnClickListener(view -> onDeleteClick(this, view));
        }
        setAnimationStyle(getAnimationStyleRes());
        TextView textView2 = this.deleteView;
        if (textView2 != null) {
            LoginInfo loginInfo = AppStorage.ACCESS.getLoginInfo();
            Integer uid;
            if (loginInfo == null) {
                uid = null;
            } else {
                uid = loginInfo.getUid();
            }
            String text;
            // No stored login counts as not owning the item, so the entry reports.
            if (uid == null || ownerUid != uid.intValue()) {
                // A tagged view reports instead of deleting
                TextView textView3 = this.deleteView;
                if (textView3 != null) {
                    textView3.setTag("more");
                }
                text = "举报";
            } else {
                TextView textView3 = this.deleteView;
                if (textView3 != null) {
                    textView3.setTag(null);
                }
                text = "删除";
            }
            textView2.setText(text);
        }
    }

    public static final void onFavoritesClick(ActionPopup popup, View view) {
        popup.getListener().onAction(2);
        popup.dismiss();
    }

    /**
     * The action is decided from the tag at click time, not from ownerUid.
     */
    public static final void onDeleteClick(ActionPopup popup, View view) {
        ActionListener actionListener = popup.getListener();
        TextView textView = popup.getDeleteView();
        // 1 = report, 0 = delete
        actionListener.onAction((textView == null ? null : textView.getTag()) == null ? 0 : 1);
        popup.dismiss();
    }

    public final TextView getDeleteView() {
        return deleteView;
    }

    public final ActionListener getListener() {
        return listener;
    }

    public final int getContentHeight() {
        return SizeUtils.getMeasuredHeight(getContentView());
    }

    public final int getContentWidth() {
        return SizeUtils.getMeasuredWidth(getContentView());
    }

    public final void show(View view) {
        // The x offset is minus the popup width, so the popup's right edge meets the anchor's left
        // edge. For 200x100 content and a 40-high anchor, the offsets are -200 and -100 + 20 =
        // -80.
        showAsDropDown(view, -getContentWidth(), -getContentHeight() + SizeUtils.getMeasuredHeight(view) / 2);
    }

    public int getLayoutId() {
        return 2131493326;
    }

    public int getAnimationStyleRes() {
        return 2131886836;
    }
}
