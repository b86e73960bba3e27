/*
 * Bottom-anchored dialog for sending a gift to room users. Callers supply the gift through setGift
 * and the recipients through setRoomUsers or setRoomUser; recipients must be in place before
 * onDialogReady, which reads them to enable or disable sending. The tier grid, recipient strip and
 * count label share three fields: gift, selectedOrdinary (the chosen tier) and schemeDetail (the
 * chosen count option). Picking a tier defaults schemeDetail to that tier's last option. The count
 * row opens SchemeDetailDialog, which answers through onDetailSelected, and a send posts the
 * choices and writes the returned balance back into gift and its label.
 */
package app.gift.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.Gift;
import com.belvoria.whchat.bean.JinDou;
import com.belvoria.whchat.bean.Ordinary;
import com.belvoria.whchat.bean.RoomUserNo;
import com.belvoria.whchat.bean.SchemeDetail;

import app.adapter.chatroom.OrdinaryAdapter;
import app.adapter.chatroom.SelectUserAdapter;
import app.chat.room.ActivityRouter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.dialog.SizedDialog;

import app.util.ChatRoomStatusUtil;
import app.util.DimensionUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Metadata
public final class GiftDialog extends SizedDialog implements SchemeDetailListener {
    /**
     * Set by setGift. Its gift_1 list feeds the tier grid, and its diamonds and jindou fields hold
     * the balance shown in tv_dou_number; a successful send overwrites the matching field.
     */
    public Gift gift;

    //当前选择的档次
    public Ordinary selectedOrdinary;

    //当前选择的 次数配置
    public SchemeDetail schemeDetail;

    /**
     * Built on first access only, so the popup's marginY is fixed from the ll_number row height at
     * that moment plus 29 dp minus 5 dp. For example, a 120 px row with offsets of 87 px and 15 px
     * gives 192 px. If the view is gone, null is passed to getMeasuredHeight.
     */
    public final Lazy schemeDialog$delegate = LazyKt.lazy(new Function0<SchemeDetailDialog>() {
        @Override
        public SchemeDetailDialog invoke() {
            return new SchemeDetailDialog(DimensionUtils.getMeasuredHeight(getView() == null ? null : getView().findViewById(R.id.ll_number)) + DimensionUtils.dp2px(29.0F) - DimensionUtils.dp2px(5.0F), GiftDialog.this);
        }
    });

    /**
     * Each dialog instance gets its own adapter, created by the shared factory singleton on first
     * access.
     */
    public final Lazy giftAdapter$delegate = LazyKt.lazy(GiftAdapterFactory.INSTANCE);

    public final Lazy userAdapter$delegate = LazyKt.lazy(UserAdapterFactory.INSTANCE);

    /**
     * Room the gift is sent in. It stays empty until setRoomUsers or setRoomUser runs, and it is
     * passed unchanged to rewardUsers.
     */
    public String roomId = "";

    public GiftDialog() {
        super(0, 0, 0, 7, (DefaultConstructorMarker) null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public Float[] getPaddingDp() {
        return getDefaultPadding();
    }

    @Override
    public int getAnimations() {
        return R.style.AnimBottom;
    }

    @Override
    public float getDimAmount() {
        return 0.0F;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DimensionUtils.getMeasuredHeight(view);
    }

    @Override
    public void onDialogReady() {
        // Binds the four-column tier grid and the horizontal recipient strip, then wires every
        // button. Views are looked up on each access, so this must run after the layout exists.
        super.onDialogReady();
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_gift))).setAdapter(this.getGiftAdapter());
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_gift))).setLayoutManager(new GridLayoutManager(((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_gift))).getContext(), 4));
        this.getGiftAdapter().setOnItemClickListener((adapter, view, position) -> onGiftItemClick(this, adapter, view, position));
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_user_list))).setAdapter(this.getUserAdapter());
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.rv_user_list))).setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.getUserAdapter().setOnItemClickListener((adapter, view, position) -> onUserItemClick(this, adapter, view, position));
        // With no recipients, the recipient row is hidden, and the count row and send button get a
        // non-null false tag and other backgrounds. Their click handlers act only on a null tag,
        // so both stay inert. Otherwise both tags are set to null, which enables them.
        if (this.getUserAdapter().getData().isEmpty()) {
            ((RelativeLayout) (getView() == null ? null : getView().findViewById(R.id.rl))).setVisibility(View.GONE);
            ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.ll_scheme_detail))).setTag(false);
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_send_gift))).setTag(false);
            ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.ll_scheme_detail))).setBackgroundResource(R.drawable.ic_action_blue);
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_send_gift))).setBackgroundResource(R.drawable.ic_action_f_blue);
        } else {
            ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.ll_scheme_detail))).setTag(null);
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_send_gift))).setTag(null);
        }
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).setOnClickListener(view -> onCancelClick(this, view));
        ((LinearLayout) (getView() == null ? null : getView().findViewById(R.id.ll_scheme_detail))).setOnClickListener(view -> onSchemeDetailClick(this, view));
        // Fills the count and balance labels from whatever setGift selected before the dialog
        // became ready.
        refreshDouViews();
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_send_gift))).setOnClickListener(view -> onSendGiftClick(this, view));
        ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_add))).setOnClickListener(view -> onAddClick(this, view));
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_dou_number))).setOnClickListener(view -> onDouNumberClick(this, view));
        ((ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_dou))).setOnClickListener(view -> onDouIconClick(this, view));
    }

    public final OrdinaryAdapter getGiftAdapter() {
        return (OrdinaryAdapter) this.giftAdapter$delegate.getValue();
    }

    public final SchemeDetailDialog getSchemeDialog() {
        return (SchemeDetailDialog) this.schemeDialog$delegate.getValue();
    }

    public final SelectUserAdapter getUserAdapter() {
        return (SelectUserAdapter) this.userAdapter$delegate.getValue();
    }

    public final Gift getGift() {
        return this.gift;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final SchemeDetail getSchemeDetail() {
        return this.schemeDetail;
    }

    /**
     * Defaults schemeDetail to the last entry of the current tier's scheme list and returns Unit.
     * It returns null and keeps the previous schemeDetail when there is no tier or no list. The
     * list must not be empty, because index size - 1 is read.
     */
    public final Unit selectLastScheme() {
        Ordinary ordinary = this.selectedOrdinary;
        Unit result = null;
        if (ordinary != null) {
            List<SchemeDetail> scheme_detail = ordinary.getScheme_detail();
            if (scheme_detail != null) {
                this.setSchemeDetail(scheme_detail.get(scheme_detail.size() - 1));
                result = Unit.INSTANCE;
            }
        }
        return result;
    }

    public final Ordinary getSelectedOrdinary() {
        return this.selectedOrdinary;
    }

    /**
     * Joins the uids of users whose isSelected() is false into a comma-separated string and drops
     * the trailing comma. For example, users 7 and 9 unselected and 8 selected give "7,9". It
     * returns an empty string when no user qualifies, and onSendGiftClick then refuses to send.
     */
    public final String getSelectedUids() {
        StringBuilder sb = new StringBuilder();

        for (RoomUserNo user : this.getUserAdapter().getData()) {
            if (!user.isSelected()) {
                sb.append(user.getUid());
                sb.append(",");
            }
        }

        if (sb.length() > 0) {
            String uids = sb.substring(0, sb.length() - 1);
            Intrinsics.checkNotNullExpressionValue(uids, "{\n            sb.substring(0, sb.length - 1)\n        }");
            return uids;
        } else {
            return "";
        }
    }

    /**
     * Flips tv_cancel's tag between null and true and swaps its label to match. onCancelClick
     * reads the tag before this flip, and dismiss resets the tag to null.
     */
    public final void toggleAllSelection() {
        if (((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).getTag() == null) {
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).setText("全麦");
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).setTag(true);
        } else {
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).setText("取消");
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).setTag(null);
        }

    }

    /**
     * A tier with quota type 1 only shows a toast. Any other type, or no tier at all, opens
     * diamond top-up, which needs the dialog attached to an activity or checkNotNull throws.
     */
    public final void openRecharge() {
        Integer quotaType = this.selectedOrdinary == null ? null : this.selectedOrdinary.getQuota_type();
        if (quotaType != null && quotaType == 1) {
            ToastUtils.showShort("敬请期待");
            return;
        } else {
            ActivityRouter router = ActivityRouter.INSTANCE;
            FragmentActivity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            router.openTopUpDiamonds(activity);
        }
    }

    /**
     * Resets the grid to the gift's gift_1 list, with the first entry preselected and its last
     * scheme option chosen. The list must not be empty because get(0) is read. Labels are not
     * refreshed here; refreshDouViews does that in onDialogReady.
     */
    public final void setGift(Gift gift) {
        Intrinsics.checkNotNullParameter(gift, "gift");
        this.gift = gift;
        this.selectedOrdinary = (Ordinary)gift.getGift_1().getList().get(0);
        this.selectLastScheme();
        if (this.selectedOrdinary != null) {
            this.selectedOrdinary.setSelected(true);
        }

        this.getGiftAdapter().getData().clear();
        this.getGiftAdapter().notifyDataSetChanged();
        this.getGiftAdapter().addData(gift.getGift_1().getList());
    }

    /**
     * Shows the chosen option's count and the balance in the tier's currency. Quota type 1 shows
     * gift's jindou with the gold icon; any other type, or no tier, shows diamonds with the blue
     * icon.
     */
    public final void refreshDouViews() {
        if (this.schemeDetail != null) {
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_number))).setText(String.valueOf(this.schemeDetail.getNum()));
        }

        ImageView douIcon = (ImageView) (getView() == null ? null : getView().findViewById(R.id.iv_dou));
        Integer quotaType = this.selectedOrdinary == null ? null : this.selectedOrdinary.getQuota_type();
        int icon;
        if (quotaType == null || quotaType != 1) {
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_dou_number))).setText(String.valueOf(this.gift != null ? Integer.valueOf(this.gift.getDiamonds()) : null));
            icon = R.drawable.dou_blue;
        } else {
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_dou_number))).setText(String.valueOf(this.gift != null ? Integer.valueOf(this.gift.getJindou()) : null));
            icon = R.drawable.dou_jin;
        }
        douIcon.setImageResource(icon);
    }

    @Override
    public void onDetailSelected(SchemeDetail schemeDetail) {
        Intrinsics.checkNotNullParameter(schemeDetail, "schemeDetail");
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_number))).setText(String.valueOf(schemeDetail.getNum()));
        this.schemeDetail = schemeDetail;
    }

    public final void setSchemeDetail(SchemeDetail schemeDetail) {
        this.schemeDetail = schemeDetail;
    }

    public final void setSelectedOrdinary(Ordinary selectedOrdinary) {
        this.selectedOrdinary = selectedOrdinary;
    }

    /**
     * Replaces the recipients with a single user. Like setRoomUsers, it must precede onDialogReady
     * to affect whether sending is enabled.
     */
    public final void setRoomUser(String roomid, RoomUserNo roomUserNo) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(roomUserNo, "roomUserNo");
        this.roomId = roomid;
        this.getUserAdapter().getData().clear();
        this.getUserAdapter().addData(roomUserNo);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel))).setTag(null);
    }

    public final void setRoomUsers(String roomid, List<RoomUserNo> mutableList) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(mutableList, "mutableList");
        this.roomId = roomid;
        this.getUserAdapter().getData().clear();
        this.getUserAdapter().addData(mutableList);
    }

    /**
     * Moves the selected flag from the previous tier to the tapped one and redraws the grid. It
     * then makes that tier current, defaults to its last scheme option and refreshes count and
     * balance, since tiers can differ in currency.
     */
    public static final void onGiftItemClick(GiftDialog dialog, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        Ordinary selectedOrdinary=dialog.getSelectedOrdinary();
        if (selectedOrdinary != null) {
            selectedOrdinary.setSelected(false);
        }
        ((Ordinary)dialog.getGiftAdapter().getData().get(position)).setSelected(true);
        dialog.getGiftAdapter().notifyDataSetChanged();
        dialog.setSelectedOrdinary((Ordinary)dialog.getGiftAdapter().getData().get(position));
        dialog.selectLastScheme();
        dialog.refreshDouViews();
    }

    /**
     * Toggles one recipient's flag and redraws only that row. It then forces tv_cancel into its
     * true-tag state, so the next tap there runs the branch that sets every flag to false.
     */
    public static final void onUserItemClick(GiftDialog dialog, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        ((RoomUserNo)dialog.getUserAdapter().getData().get(position)).setSelected(!((RoomUserNo)dialog.getUserAdapter().getData().get(position)).isSelected());
        dialog.getUserAdapter().notifyItemChanged(position);
        ((TextView)(dialog.getView() == null ? null : dialog.getView().findViewById(R.id.tv_cancel))).setText("全麦");
        ((TextView)(dialog.getView() == null ? null : dialog.getView().findViewById(R.id.tv_cancel))).setTag(true);
    }

    /**
     * Every user's flag is set from the tag before toggleAllSelection flips it. With a null tag,
     * all flags become true and the tag turns true; with a true tag, all flags become false and
     * the tag returns to null.
     */
    public static final void onCancelClick(GiftDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        for (RoomUserNo it : dialog.getUserAdapter().getData()) {
            it.setSelected(((TextView)(dialog.getView() == null ? null : dialog.getView().findViewById(R.id.tv_cancel))).getTag() == null);
        }


        dialog.toggleAllSelection();
        dialog.getUserAdapter().notifyDataSetChanged();
    }

    /**
     * Opens the option popup only while the count row's tag is null, that is when recipients
     * exist, and only if the current tier has a scheme list. The lazily built popup is refilled
     * with that list on every open.
     */
    public static final void onSchemeDetailClick(GiftDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (((LinearLayout) (dialog.getView() == null ? null : dialog.getView().findViewById(R.id.ll_scheme_detail))).getTag() == null) {
            Ordinary selectedOrdinary = dialog.getSelectedOrdinary();
            if (selectedOrdinary != null) {
                List<SchemeDetail> schemeDetails = selectedOrdinary.getScheme_detail();
                if (schemeDetails != null) {
                    SchemeDetailDialog schemeDialog = dialog.getSchemeDialog();
                    schemeDialog.setSchemes(schemeDetails);
                    schemeDialog.show(dialog.getChildFragmentManager(), "");
                }
            }
        }
    }

    /**
     * Sends only while the button's tag is null. If getSelectedUids returns nothing it shows a
     * toast and stops; with no tier it does nothing. When no option is chosen, id 0 is sent.
     */
    public static final void onSendGiftClick(GiftDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (((TextView) (dialog.getView() == null ? null : dialog.getView().findViewById(R.id.tv_send_gift))).getTag() == null) {
            String uids = dialog.getSelectedUids();
            if (uids.length() == 0) {
                ToastUtils.showShort("至少选择一个赠送对象");
                return;
            }
            Ordinary selectedOrdinary = dialog.getSelectedOrdinary();
            if (selectedOrdinary != null) {
                BaseRequest instance = BaseRequest.Companion.getInstance2();
                String roomId = dialog.getRoomId();
                SchemeDetail schemeDetail = dialog.getSchemeDetail();
                int id = schemeDetail != null ? schemeDetail.getId() : 0;
                // The response carries both balances. Only the one that matches the tier's quota
                // type is copied into gift and shown, so a later refreshDouViews shows the updated
                // figure.
                instance.rewardUsers(uids, roomId, selectedOrdinary.getId(), id, new DefaultApiObserver<JinDou>() {
                    @Override
                    public void onFailure(@NonNull BaseResponse data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        super.onFailure(data);
                        // Status 201 adds a server-error toast on top of the default failure
                        // handling.
                        if (data.getStatus() == 201) {
                            ChatRoomStatusUtil.showToast("服务器错误");
                        }
                    }

                    @Override
                    public void onSuccess(JinDou data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        super.onSuccess(data);
                        // If the view is gone when the response arrives, this returns before
                        // anything is written, so gift's stored balance also stays unchanged.
                        if ((dialog.getView() == null ? null : dialog.getView().findViewById(R.id.tv_dou_number)) == null) {
                            return;
                        }
                        TextView douNumber = (TextView) (dialog.getView() == null ? null : dialog.getView().findViewById(R.id.tv_dou_number));
                        Ordinary ordinary = dialog.getSelectedOrdinary();
                        Integer quotaType = ordinary != null ? ordinary.getQuota_type() : null;
                        int number;
                        Gift gift;
                        if (quotaType == null || quotaType != 1) {
                            gift=dialog.getGift();
                            if (gift != null) {
                                gift.setDiamonds(data.getData().getDiamonsd());
                            }
                            number=data.getData().getDiamonsd();
                        } else {
                            gift=dialog.getGift();
                            if (gift != null) {
                                gift.setJindou(data.getData().getJindou());
                            }
                            number=data.getData().getJindou();
                        }
                        douNumber.setText(String.valueOf(number));
                    }
                });
            }
        }
    }

    /**
     * The add icon, the balance number and the currency icon all lead to openRecharge.
     */
    public static final void onAddClick(GiftDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.openRecharge();
    }

    public static final void onDouNumberClick(GiftDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.openRecharge();
    }

    public static final void onDouIconClick(GiftDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.openRecharge();
    }
}
