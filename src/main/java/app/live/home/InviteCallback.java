/*
 * A dialog listener that holds the room data fetched by MatchFragment.checkRoom. Confirming does
 * nothing. The cancel path shows a RoomOptionsDialog built from that data, hosted by the
 * fragment's child fragment manager.
 */
package app.live.home;

import com.belvoria.whchat.bean.UserInRoomBean;

import app.ui.callback.DialogListener;
import app.gift.ui.RoomOptionsDialog;

public final class InviteCallback implements DialogListener {
    public final UserInRoomBean bean;
    public final MatchFragment fragment;

    public InviteCallback(UserInRoomBean userInRoomBean, MatchFragment matchFragment) {
        this.bean = userInRoomBean;
        this.fragment = matchFragment;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        new RoomOptionsDialog(this.bean.getData()).show(this.fragment.getChildFragmentManager(), "看电影或者视频房");
    }
}
