/*
 * Callback contract the UI kit calls for message taps, report and collect actions, and
 * floating-view requests, each given an activity or id.
 */
package com.netease.nim.uikit.api.model.session;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface OnItemMessageClickListener {
    void onClickMessage(FragmentActivity activity, IMMessage message);

    void onReport();

    void onCollection(int id);

    void onFloatView(FragmentActivity activity);
}
