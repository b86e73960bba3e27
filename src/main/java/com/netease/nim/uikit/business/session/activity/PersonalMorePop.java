/*
 * Popup menu with favorite and report entries that passes each tap to the globally registered
 * message click listener and then closes itself. Set the uid with setUid before showing it,
 * because the favorite action passes that stored value to onCollection.
 */
package com.netease.nim.uikit.business.session.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.belvoria.mbaselibrary.R;

import com.blankj.utilcode.util.ViewUtils;

public class PersonalMorePop extends PopupWindow {
    /**
     * Id handed to onCollection; it stays 0 until setUid is called.
     */
    private int mUid;

    public PersonalMorePop() {
        View view = ViewUtils.layoutId2View(R.layout.personal_pop_more);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // With focus and outside touches enabled, a tap outside the popup dismisses it.
        setFocusable(true);
        setAnimationStyle(R.style.dy_popwin_anim_style);

        //收藏
        view.findViewById(R.id.tv_favorites).setOnClickListener(v -> onFavoriteClick(v));
        //举报
        view.findViewById(R.id.tv_delete).setOnClickListener(v -> onReportClick(v));
    }

    private void onFavoriteClick(View view) {
        // When no listener is registered the tap does nothing, but the popup still dismisses
        // below.
        if (NimUIKitImpl.getOnItemMessageClickListener() != null) {
            NimUIKitImpl.getOnItemMessageClickListener().onCollection(mUid);
        }
        dismiss();
    }

    private void onReportClick(View view) {
        if (NimUIKitImpl.getOnItemMessageClickListener() != null) {
            NimUIKitImpl.getOnItemMessageClickListener().onReport();
        }
        dismiss();
    }

    public void setUid(int uid) {
        mUid = uid;
    }
}
