/*
 * Bottom sheet for the current room's info. onDialogReady shows the room's header image, name and
 * id from RoomState and wires the rows so they open screens through ActivityRouter. Member type 9
 * gets a read-only sheet: the visitor, welcome and banned rows are hidden and the name and header
 * get no handlers. Tapping the header opens a single-image crop picker. UploadCallback then
 * uploads the chosen picture and updates the room. The welcome text is set as a view tag in
 * onDialogReady and read back by onWelcomeMessageClick, so that method must have run first.
 */
package app.gift.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.InfoUser;
import com.belvoria.whchat.bean.IntoRoom;
import com.belvoria.whchat.bean.NoticesBean;

import app.audio.ImageLoader;
import app.audio.RoomState;
import app.http.BaseRequest;
import app.media.ImageEngine;
import app.chat.room.ActivityRouter;
import app.share.dialog.SizedDialog;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Metadata
public final class RoomInfoFragment extends SizedDialog {
    /**
     * Used only by onNameClick, which passes it the clicked name row before the sheet closes.
     */
    public final View.OnClickListener listener;
    /**
     * Passed unchanged to every routed screen and, after an avatar upload, to the room update. It
     * is never parsed here.
     */
    public String roomId;

    public RoomInfoFragment(View.OnClickListener onClickListener, String str) {
        super(0, 0, 0, 7, null);
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        Intrinsics.checkNotNullParameter(str, "roomid");
        this.listener = onClickListener;
        this.roomId = str;
    }

    public final String getRoomId() {
        return this.roomId;
    }

    public final View.OnClickListener getListener() {
        return this.listener;
    }

    @Override // app.share.dialog.SizedDialog
    public boolean isDialogCancelable() {
        return true;
    }

    @Override // app.share.dialog.SizedDialog
    public int getLayoutId() {
        return 2131493008;
    }

    @Override // app.share.dialog.SizedDialog
    public int getAnimations() {
        return 2131886312;
    }

    @Override // app.share.dialog.SizedDialog
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override // app.share.dialog.SizedDialog
    public float getDimAmount() {
        return 0.6f;
    }

    @Override // app.share.dialog.SizedDialog
    public Float[] getPaddingDp() {
        return getPaddingValues();
    }

    @Override // app.share.dialog.SizedDialog
    public void onDialogReady() {
        Integer num;
        String str;
        super.onDialogReady();
        View view = getView();
        // rl_manager gets its handler for every member type. The member-type check below governs
        // only the other rows.
        RelativeLayout relativeLayout = (RelativeLayout) (view == null ? null : view.findViewById(R.id.rl_manager));
        relativeLayout.setOnClickListener(v -> onManagerClick(this, v));
        View view3 = getView();
        ImageView imageView = (ImageView) (view3 == null ? null : view3.findViewById(R.id.iv_my_edit));
        RoomState roomState = RoomState.INSTANCE;
        // With no user, num stays null, readOnly is false, and the full set of editing handlers is
        // attached.
        InfoUser infoUser = roomState.getInfoUser();
        if (infoUser == null) {
            num = null;
        } else {
            num = infoUser.getMember_type();
        }
        // Member type 9 gets no editing entries and an invisible edit icon.
        boolean readOnly = num != null && num.intValue() == 9;
        if (readOnly) {
            View view4 = getView();
            RelativeLayout relativeLayout2 = (RelativeLayout) (view4 == null ? null : view4.findViewById(R.id.rl_visitor_record));
            // GONE: the hidden rows also give up their space.
            relativeLayout2.setVisibility(View.GONE);
            View view5 = getView();
            RelativeLayout relativeLayout3 = (RelativeLayout) (view5 == null ? null : view5.findViewById(R.id.rl_welcome_message));
            relativeLayout3.setVisibility(View.GONE);
            View view6 = getView();
            RelativeLayout relativeLayout4 = (RelativeLayout) (view6 == null ? null : view6.findViewById(R.id.rl_banned_list));
            relativeLayout4.setVisibility(View.GONE);
        } else {
            // Outside read-only mode the rows keep their layout visibility and only gain click
            // handlers.
            View view7 = getView();
            LinearLayout linearLayout = (LinearLayout) (view7 == null ? null : view7.findViewById(R.id.ll_name));
            linearLayout.setOnClickListener(v -> onNameClick(this, v));
            View view8 = getView();
            RoundedImageView roundedImageView = (RoundedImageView) (view8 == null ? null : view8.findViewById(R.id.iv_room_header));
            roundedImageView.setOnClickListener(v -> onHeaderClick(this, v));
            View view9 = getView();
            RelativeLayout relativeLayout5 = (RelativeLayout) (view9 == null ? null : view9.findViewById(R.id.rl_visitor_record));
            relativeLayout5.setOnClickListener(v -> onVisitorRecordClick(this, v));
            View view10 = getView();
            RelativeLayout relativeLayout6 = (RelativeLayout) (view10 == null ? null : view10.findViewById(R.id.rl_banned_list));
            relativeLayout6.setOnClickListener(v -> onBannedListClick(this, v));
            View view11 = getView();
            RelativeLayout relativeLayout7 = (RelativeLayout) (view11 == null ? null : view11.findViewById(R.id.rl_welcome_message));
            relativeLayout7.setOnClickListener(v -> onWelcomeMessageClick(this, v));
        }
        // INVISIBLE: the icon keeps its space.
        imageView.setVisibility(readOnly ? View.INVISIBLE : View.VISIBLE);
        // With no current room, nothing is filled in and the welcome row gets no tag, so
        // onWelcomeMessageClick falls back to an empty string.
        IntoRoom currentRoom = roomState.getCurrentRoom();
        if (currentRoom != null) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String room_head = currentRoom.getRoom_head();
            View view12 = getView();
            View findViewById = view12 == null ? null : view12.findViewById(R.id.iv_room_header);
            // Throws if the root view or the header view is missing, before any image load starts.
            Intrinsics.checkNotNullExpressionValue(findViewById, "iv_room_header");
            imageLoader.loadImage(room_head, (ImageView) findViewById);
            View view13 = getView();
            TextView textView = (TextView) (view13 == null ? null : view13.findViewById(R.id.tv_room_name));
            textView.setText(Intrinsics.stringPlus("房间名：", currentRoom.getRoom_name()));
            View view14 = getView();
            TextView textView2 = (TextView) (view14 == null ? null : view14.findViewById(R.id.tv_room_id));
            // room_id is an int, boxed so stringPlus can append it. For example, 1024 gives the
            // label followed by 1024.
            textView2.setText(Intrinsics.stringPlus("房间ID：", Integer.valueOf(currentRoom.getRoom_id())));
            View view15 = getView();
            RelativeLayout relativeLayout8 = (RelativeLayout) (view15 == null ? null : view15.findViewById(R.id.rl_welcome_message));
            // The welcome text comes from the second notice. With notices [A, B] the tag is B's
            // content. With null, empty or a single notice it is an empty string.
            List<NoticesBean> notices = currentRoom.getNotices();
            if (notices == null || notices.isEmpty()) {
                str = "";
            } else if (currentRoom.getNotices().size() > 1) {
                str = currentRoom.getNotices().get(1).getContent();
            } else {
                str = "";
            }
            // The tag carries the text to onWelcomeMessageClick, which reads it at click time
            // instead of querying RoomState again.
            relativeLayout8.setTag(str);
        }
    }

    /**
     * Opens the management screen with a flag of 1 only when the member type is exactly 89. A null
     * user, a null type or any other value gives 0. The type is read at click time, not when the
     * sheet was built.
     */
    public static final void onManagerClick(RoomInfoFragment roomInfoFragment, View view) {
        Intrinsics.checkNotNullParameter(roomInfoFragment, "this$0");
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        String roomId2 = roomInfoFragment.getRoomId();
        InfoUser infoUser = RoomState.INSTANCE.getInfoUser();
        Integer memberType = infoUser == null ? null : infoUser.getMember_type();
        activityRouter.openLiveManage(context, roomId2, memberType == null || memberType.intValue() != 89 ? 0 : 1);
    }

    /**
     * Forwards the click to the constructor listener, then closes with dismissAllowingStateLoss,
     * which does not throw if the state was already saved.
     */
    public static final void onNameClick(RoomInfoFragment roomInfoFragment, View view) {
        Intrinsics.checkNotNullParameter(roomInfoFragment, "this$0");
        roomInfoFragment.getListener().onClick(view);
        roomInfoFragment.dismissAllowingStateLoss();
    }

    /**
     * Opens an image-only gallery where exactly one picture must be chosen (min and max are both
     * 1). The picture is cropped to a square with a circular dim overlay and no grid. A non-null
     * result starts a Qiniu token request, and UploadCallback continues with item 0 of the list.
     * Cancelling does nothing.
     */
    public static final void onHeaderClick(RoomInfoFragment roomInfoFragment, View view) {
        Intrinsics.checkNotNullParameter(roomInfoFragment, "this$0");
        PictureSelector.create(roomInfoFragment).openGallery(PictureMimeType.ofImage()).imageEngine(ImageEngine.create()).setPictureWindowAnimationStyle(new PictureWindowAnimationStyle(com.luck.picture.lib.R.anim.picture_anim_up_in, com.luck.picture.lib.R.anim.picture_anim_down_out)).maxSelectNum(1).minSelectNum(1).isEnableCrop(true).circleDimmedLayer(true).withAspectRatio(1, 1).showCropGrid(false).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override // com.luck.picture.lib.listener.OnResultCallbackListener
            public void onResult(List<LocalMedia> list) {
                if (list != null) {
                    BaseRequest.Companion.getInstance2().fetchQiniuToken(new UploadCallback(roomInfoFragment, list));
                }
            }

            @Override // com.luck.picture.lib.listener.OnResultCallbackListener
            public void onCancel() {
            }
        });
    }

    /**
     * Opens the visitor record screen for roomId, using the clicked row's context.
     */
    public static final void onVisitorRecordClick(RoomInfoFragment roomInfoFragment, View view) {
        Intrinsics.checkNotNullParameter(roomInfoFragment, "this$0");
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        activityRouter.openLiveVisited(context, roomInfoFragment.getRoomId());
    }

    /**
     * Opens the banned-list screen for roomId, using the clicked row's context.
     */
    public static final void onBannedListClick(RoomInfoFragment roomInfoFragment, View view) {
        Intrinsics.checkNotNullParameter(roomInfoFragment, "this$0");
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        activityRouter.openLiveForbidden(context, roomInfoFragment.getRoomId());
    }

    /**
     * Reads the tag set in onDialogReady. A null tag becomes an empty string rather than the text
     * null.
     */
    public static final void onWelcomeMessageClick(RoomInfoFragment roomInfoFragment, View view) {
        Intrinsics.checkNotNullParameter(roomInfoFragment, "this$0");
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        String roomId2 = roomInfoFragment.getRoomId();
        View view2 = roomInfoFragment.getView();
        Object tag = ((RelativeLayout) (view2 == null ? null : view2.findViewById(R.id.rl_welcome_message))).getTag();
        activityRouter.openRoomWelcome(context, roomId2, tag == null ? "" : tag.toString());
    }
}
