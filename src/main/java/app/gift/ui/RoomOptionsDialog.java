/*
 * Offers a small centred dialog with actions to leave the current room. Each leave action then
 * opens another screen through ActivityRouter before it dismisses. The sound icon opens a screen
 * for a result and the video icon opens a video chat room, and both first call leaveRoom.
 * leaveRoom does nothing when no room was given, so the no-argument dialog only navigates.
 */
package app.gift.ui;

import android.view.Gravity;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.UserInRoom;

import java.util.Objects;

import app.audio.RoomState;
import app.chat.room.ActivityRouter;
import app.chat.room.RoomMenu;
import app.share.dialog.SizedDialog;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoomOptionsDialog extends SizedDialog {
    /**
     * May be null, as with the no-argument constructor, in which case leaveRoom skips the logout
     * and the menu.
     */
    public final UserInRoom room;

    public RoomOptionsDialog(UserInRoom room) {
        // all three size arguments keep their defaults
        super(0, 0, 0, 7, null);
        this.room = room;
    }

    // Default-argument bridge: mask bit 0 means no room was given
    public RoomOptionsDialog(UserInRoom room, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : room);
    }

    public RoomOptionsDialog() {
        // Mask 1 sets bit 0, so the room ends up null.
        this(null, 1, null);
    }

    @Override
    public Float[] getPaddingDp() {
        return new Float[]{0.0F, 0.0F, 0.0F, 60.0F};
    }

    @Override
    public void onDialogReady() {
        super.onDialogReady();
        // Leaves the room before opening the next screen, then closes this dialog.
        getView().<ImageView>findViewById(R.id.iv_sound).setOnClickListener(v -> {
            leaveRoom();
            FragmentActivity activity = Objects.requireNonNull(getActivity());
            // request code 101, the third argument keeps its default
            ActivityRouter.openForResult(ActivityRouter.INSTANCE, activity, 101, null, 4, null);
            dismiss();
        });
        getView().<ImageView>findViewById(R.id.iv_dismiss).setOnClickListener(v -> {
            dismiss();
        });

        // Same order as the sound action, but it opens the video chat room with the icon's
        // context.
        getView().<ImageView>findViewById(R.id.iv_video).setOnClickListener(v -> {
            leaveRoom();
            ActivityRouter.INSTANCE.openVideoChatRoom(v.getContext());
            dismiss();
        });

    }

    /**
     * Logs out with the room's ids, exits the room state and opens the room menu. It returns
     * Unit.INSTANCE when a room exists and null when the room is null.
     */
    public final Unit leaveRoom() {
        UserInRoom room = this.room;
        if (room == null) {
            return null;
        }
        RoomState state = RoomState.INSTANCE;
        // The numeric room id is passed as a string, and the other two ids are passed as the room
        // returns them.
        state.logoutRoom(room.getYx_room_id(), room.getStream_id(), String.valueOf(room.getRoom_id()));
        state.exitRoom();
        RoomMenu.INSTANCE.openMenu(Objects.requireNonNull(getActivity()));
        return Unit.INSTANCE;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_options;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    /**
     * Cancelable, with a light 0.3 dim and no animation.
     */
    @Override
    public float getDimAmount() {
        return 0.3F;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

}
