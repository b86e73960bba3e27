/*
 * Bottom menu for a room with share, put-away, close and a fourth management slot. It forwards
 * each choice to a RoomMenuListener and then dismisses itself. onCreateView sets the window
 * properties before inflating, and onActivityCreated wires the rows once the view exists. The
 * fourth slot depends on RoomState's current user. Member type 9 turns it into a report entry that
 * opens the report screen directly. Any other type forwards to onManagement. With no user the slot
 * gets no click handler.
 */
package app.gift.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.InfoUser;

import app.audio.RoomState;
import app.ui.dialog.BaseBottomDialog;
import app.chat.room.ActivityRouter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class RoomMoreDialog extends BaseBottomDialog {
    /**
     * Receives share, put-away, close and management events. The report path bypasses it.
     */
    public final RoomMenuListener listener;
    public final String roomId;

    public RoomMoreDialog(String str, RoomMenuListener roomMenuListener) {
        Intrinsics.checkNotNullParameter(str, "roomid");
        Intrinsics.checkNotNullParameter(roomMenuListener, "languageSettingListener");
        this.roomId = str;
        this.listener = roomMenuListener;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The window settings are collected first and applied by applyWindowAttributes before the
        // layout is inflated and returned.
        setDialogCancelable(true);
        setDimAmount(0.7f);
        setGravity(80);
        setWindowAnimations(2131886312);
        applyWindowAttributes();
        return layoutInflater.inflate(2131492985, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        ((LinearLayout) (view == null ? null : view.findViewById(R.id.ll_share))).setOnClickListener(v -> onShareClick(this, v));
        View view2 = getView();
        ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.ll_put_away_the_room))).setOnClickListener(v -> onPutAwayClick(this, v));
        View view3 = getView();
        ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.ll_close))).setOnClickListener(v -> onCloseClick(this, v));
        InfoUser infoUser = RoomState.INSTANCE.getInfoUser();
        if (infoUser != null) {
            // For type 9, the row's icon and label are swapped and its handler is onReportClick
            // instead of the listener.
            if (infoUser.getMember_type() == 9) {
                View view4 = getView();
                ((ImageView) (view4 == null ? null : view4.findViewById(R.id.iv_setting))).setImageResource(2131624069);
                View view5 = getView();
                ((TextView) (view5 == null ? null : view5.findViewById(R.id.tv_setting))).setText("举报房间");
                View view6 = getView();
                ((LinearLayout) (view6 == null ? null : view6.findViewById(R.id.ll_management))).setOnClickListener(v -> onReportClick(this, v));
            } else {
                View view4 = getView();
                ((LinearLayout) (view4 == null ? null : view4.findViewById(R.id.ll_management))).setOnClickListener(v -> onManagementClick(this, v));
            }
        }
        View view7 = getView();
        ImageView imageView = (ImageView) (view7 == null ? null : view7.findViewById(R.id.iv_close));
        imageView.setOnClickListener(v -> onDismissClick(this, v));
    }

    /**
     * Each menu handler notifies the listener before dismissing, so the listener runs while the
     * dialog is still attached.
     */
    public static final void onShareClick(RoomMoreDialog roomMoreDialog, View view) {
        Intrinsics.checkNotNullParameter(roomMoreDialog, "this$0");
        roomMoreDialog.listener.onShare();
        roomMoreDialog.dismiss();
    }

    public static final void onPutAwayClick(RoomMoreDialog roomMoreDialog, View view) {
        Intrinsics.checkNotNullParameter(roomMoreDialog, "this$0");
        roomMoreDialog.listener.onPutAway();
        roomMoreDialog.dismiss();
    }

    public static final void onCloseClick(RoomMoreDialog roomMoreDialog, View view) {
        Intrinsics.checkNotNullParameter(roomMoreDialog, "this$0");
        roomMoreDialog.listener.onClose();
        roomMoreDialog.dismiss();
    }

    public static final void onManagementClick(RoomMoreDialog roomMoreDialog, View view) {
        Intrinsics.checkNotNullParameter(roomMoreDialog, "this$0");
        roomMoreDialog.listener.onManagement();
        roomMoreDialog.dismiss();
    }

    /**
     * roomId must be a decimal integer string, or Integer.parseInt throws NumberFormatException
     * before the dismiss. The context comes from the management row, and the listener is not told
     * about the report.
     */
    public static final void onReportClick(RoomMoreDialog roomMoreDialog, View view) {
        Intrinsics.checkNotNullParameter(roomMoreDialog, "this$0");
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        View view2 = roomMoreDialog.getView();
        Context context = ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.ll_management))).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "ll_management.context");
        activityRouter.openReport(context, Integer.parseInt(roomMoreDialog.getRoomId()), 2);
        roomMoreDialog.dismiss();
    }

    /**
     * The close icon only dismisses. Unlike ll_close, it does not call onClose.
     */
    public static final void onDismissClick(RoomMoreDialog roomMoreDialog, View view) {
        Intrinsics.checkNotNullParameter(roomMoreDialog, "this$0");
        roomMoreDialog.dismiss();
    }
}
