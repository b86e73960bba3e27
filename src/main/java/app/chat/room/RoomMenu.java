/*
 * Shows and wires up a floating popup for the current chat room. showPopup opens the float-window
 * manager and builds a popup from layout_room_menu only while keyword is non-empty. bindRoomView
 * fills that popup from RoomState and hooks its views to leaveRoom, onAvatarClick and onNameClick.
 * PopupConfigurer registers LocationFetcher, which writes the popup view's on-screen position into
 * the shared location array that the next showPopup reads. leaveRoom clears keyword and sends the
 * room request, and on success it exits the room and reopens through openMenu.
 */
package app.chat.room;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.IntoRoom;
import com.belvoria.whchat.bean.UserInRoom;

import app.audio.ImageLoader;
import app.audio.RoomState;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.core.room.floating.FloatWindow;
import app.chat.core.room.floating.callback.Callbacks;
import app.chat.core.room.floating.type.Layout;
import com.blankj.utilcode.util.ScreenUtils;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RoomMenu {
    public static final RoomMenu INSTANCE = new RoomMenu();

    // Popup position; overwritten with the popup's on-screen location by the registered callback.
    public static final int[] location = {0, ScreenUtils.getScreenHeight() / 2};

    /**
     * An empty string means showPopup builds no popup; setKeyword and leaveRoom are the writers
     * shown here.
     */
    public static String keyword = "";

    /**
     * Returns the live array rather than a copy, so LocationFetcher can fill it in place.
     */
    public static final int[] getLocation() {
        return location;
    }

    public final void openMenu(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only opens through the manager; unlike showPopup, it never builds the room popup.
        FloatWindow.PopupManager.open$default(FloatWindow.MANAGER, activity, null, 2, null);
    }

    public final void showPopup(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FloatWindow.PopupManager.open$default(FloatWindow.MANAGER, activity, null, 2, null);
        // With an empty keyword only the open call above happens. For example, after leaveRoom
        // sets keyword to "", a later showPopup builds nothing.
        if (keyword.length() > 0) {
            FloatWindow.PopupBuilder builder = FloatWindow.PopupManager.create$default(FloatWindow.MANAGER, activity, null, 2, null);
            builder.setLayout(Layout.RESULT_HORIZONTAL);
            // On the first call this is {0, half the screen height}. After that it holds whatever
            // LocationFetcher last wrote, for example {40, 900} if the previous popup sat at x 40,
            // y 900, and those two values go to setSize unchanged.
            int[] position = location;
            builder.setSize(position[0], position[1]);
            builder.setAnimation(null);
            // The content callback binds each inflated view to this activity's room data and click
            // handlers.
            builder.setContent(R.layout.layout_room_menu, view -> bindRoomView(activity, view));
            // Attaches the callback registration so the popup's position is written back into
            // location.
            builder.configure(PopupConfigurer.INSTANCE);
            builder.show();
        }
    }

    public final void setKeyword(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        keyword = value;
    }

    /**
     * Fills the header image and room name from RoomState, then sets three click listeners that
     * all capture the same activity.
     */
    public static final void bindRoomView(final Activity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        RoomState roomState = RoomState.INSTANCE;
        IntoRoom intoRoom = roomState.getCurrentRoom();
        if (intoRoom != null) {
            ImageLoader.INSTANCE.loadImage(intoRoom.getRoom_head(), (ImageView) view.findViewById(R.id.iv_header));
            ((TextView) view.findViewById(R.id.tv_room_name)).setText(intoRoom.getRoom_name());
        }
        // Runs after the current-room block, so when both sources are non-null the roomInfo header
        // and name overwrite those just set. When both are null, the views keep their layout
        // defaults.
        UserInRoom roomInfo = roomState.getRoomInfo();
        if (roomInfo != null) {
            ImageLoader.INSTANCE.loadImage(roomInfo.getRoom_head(), (ImageView) view.findViewById(R.id.iv_header));
            ((TextView) view.findViewById(R.id.tv_room_name)).setText(roomInfo.getRoom_name());
        }
        ((ImageView) view.findViewById(R.id.iv_leave_room)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                RoomMenu.leaveRoom(activity, view2);
            }
        });
        ((ImageView) view.findViewById(R.id.iv_header)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                RoomMenu.onAvatarClick(activity, view2);
            }
        });
        ((TextView) view.findViewById(R.id.tv_room_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                RoomMenu.onNameClick(activity, view2);
            }
        });
    }

    @Metadata
    public static final class PopupConfigurer extends Lambda<Unit> implements Function1<Callbacks.Registry, Unit> {
        public static final PopupConfigurer INSTANCE = new PopupConfigurer();

        @Metadata
        public static final class LocationFetcher extends Lambda<Unit> implements Function1<View, Unit> {
            public static final LocationFetcher INSTANCE = new LocationFetcher();

            public LocationFetcher() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                invoke2(view);
                return Unit.INSTANCE;
            }

            public final void invoke2(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // getLocationOnScreen puts x in index 0 and y in index 1, overwriting the array in
                // place.
                view.getLocationOnScreen(RoomMenu.getLocation());
            }
        }

        public PopupConfigurer() {
            super(1);
        }

        @Override
        public Unit invoke(Callbacks.Registry registry) {
            invoke2(registry);
            return Unit.INSTANCE;
        }

        public final void invoke2(Callbacks.Registry registry) {
            Intrinsics.checkNotNullParameter(registry, "$this$registerCallback");
            // Registers the same LocationFetcher instance each time a popup is configured.
            registry.register(LocationFetcher.INSTANCE);
        }
    }

    public static final void leaveRoom(final Activity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Cleared before the request is sent, so keyword is empty whether the request succeeds or
        // fails.
        INSTANCE.setKeyword("");
        // followRoom is called with the current room id, and the observer handles the outcome.
        BaseRequest.companion.getService().followRoom(RoomState.INSTANCE.getRoomId(), new DefaultApiObserver<BaseResponse>() {
            @Override
            public void handleError(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "data");
                super.handleError(baseResponse);
                // The error path leaves room state unchanged and only shows the response message.
                ToastUtils.showShort(baseResponse.getMessage());
            }

            @Override
            public void handleSuccess(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "data");
                super.handleSuccess(baseResponse);
                // The room state is exited first, then the manager is reopened through openMenu,
                // which does not rebuild the room popup.
                RoomState.INSTANCE.exitRoom();
                RoomMenu.INSTANCE.openMenu(activity);
                ToastUtils.showShort(baseResponse.getMessage());
            }
        });
    }

    /**
     * The view argument is ignored; only the activity is passed on.
     */
    public static final void onAvatarClick(Activity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        RoomState.INSTANCE.openRoom(activity);
    }

    public static final void onNameClick(Activity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        RoomState.INSTANCE.openRoom(activity);
    }
}
