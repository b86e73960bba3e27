/*
 * Handles the server's answer to the clear-history request that MyNoticeActivity sends from its
 * confirm dialog. On success it hides the title bar's clear button, reloads the page held in the
 * activity's myNoticeV3Fragment field, and then shows the response message as a short toast. It
 * reads both through the activity's static accessors, so initNavigator must already have filled
 * them.
 */
package com.belvoria.whchat.activities.main;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import app.databinding.IndicatorPagerBaseBinding;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.popup.RecommendPageThree;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class ClearHistoryCallback extends DefaultApiObserver<BaseResponse> {
    /**
     * Activity whose binding and third page this callback updates; both are read when the response
     * arrives.
     */
    public final MyNoticeActivity activity;

    public ClearHistoryCallback(MyNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(BaseResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.handleSuccess(data);
        IndicatorPagerBaseBinding indicatorPagerBaseBinding = MyNoticeActivity.getBinding(activity);
        if (indicatorPagerBaseBinding != null) {
            indicatorPagerBaseBinding.titleBinding.rightImage.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityMyNoticeBinding");
            throw null;
        }

        RecommendPageThree myNoticeV3Fragment = MyNoticeActivity.getMyNoticeV3Fragment(activity);
        if (myNoticeV3Fragment != null) {
            myNoticeV3Fragment.reload();
            ToastUtils.showShort(data.getMessage());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myNoticeV3Fragment");
            throw null;
        }
    }
}
