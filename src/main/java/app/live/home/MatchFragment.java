/*
 * Hosts two pages in a ViewPager2 that a tab indicator drives: SeekUserFragment at position 0 and
 * LiveHomeFragment at position 1, with the pager opening on position 1. Two things run checkRoom:
 * the add button, and an "inRoom" value under the "data" argument. checkRoom shows loading, asks
 * the server for the user's current room, and then offers either a RoomOptionsDialog or a
 * ConfirmDialog backed by InviteCallback. tabTitles, fragments and the pager positions share one
 * order, and selectVideoTab and onLoadingHidden rely on it when they address pages by index.
 */
package app.live.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.UserInRoomBean;

import app.pager.FragmentListAdapter;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.dialog.LoadingDialogFragment;
import app.ui.social.ConfirmDialog;
import app.gift.ui.RoomOptionsDialog;
import app.chat.room.TabNavigatorHelper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MatchFragment extends LoadingDialogFragment {
    public static final MatchFragment.Factory FACTORY = new MatchFragment.Factory();
    /**
     * Pages in pager order, filled in initView. onLoadingHidden indexes this list with the pager's
     * current item, so both pages must be in it before that call.
     */
    public final ArrayList<LoadingDialogFragment> fragments = new ArrayList<>();
    public LiveHomeFragment playFragment;
    /**
     * Tab labels, index for index with fragments: the first labels position 0 and the second
     * labels position 1.
     */
    public final String[] tabTitles = {"找人玩", "观影"};
    public SeekUserFragment videoFragment;

    public static final void onSearchClick(MatchFragment matchFragment, View view) {
        matchFragment.checkRoom();
    }

    public static final class Factory {
        public Factory() {
        }

        public final MatchFragment create() {
            return new MatchFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131492998, viewGroup, false);
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        this.videoFragment = SeekUserFragment.FACTORY.create();
        this.playFragment = LiveHomeFragment.Companion.newInstance();
        TabNavigatorHelper tabNavigatorHelper = TabNavigatorHelper.INSTANCE;
        String[] strArr = this.tabTitles;
        View view = getView();
        View view2 = null;
        View findViewById = view == null ? null : view.findViewById(R.id.magic_indicator);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById;
        View view3 = getView();
        View findViewById2 = view3 == null ? null : view3.findViewById(R.id.view_pager);
        // mask 56: the last three arguments fall back to their default values
        TabNavigatorHelper.buildStringNavigator(tabNavigatorHelper, strArr, magicIndicator, (ViewPager2) findViewById2, false, 0, false, 56, null);
        // Adding videoFragment first puts it at position 0, matching the first tab title;
        // playFragment lands at position 1.
        ArrayList<LoadingDialogFragment> arrayList = this.fragments;
        arrayList.add(this.videoFragment);
        ArrayList<LoadingDialogFragment> arrayList2 = this.fragments;
        arrayList2.add(this.playFragment);
        FragmentActivity activity = getActivity();
        // Without an activity, neither the pager adapter nor the add-button listener is set, but
        // the argument check below still runs.
        if (activity != null) {
            View view4 = getView();
            ((ViewPager2) (view4 == null ? null : view4.findViewById(R.id.view_pager))).setAdapter(new FragmentListAdapter(this.fragments, activity));
            // The pager opens on position 1 (playFragment) with no scroll animation.
            View view5 = getView();
            ((ViewPager2) (view5 == null ? null : view5.findViewById(R.id.view_pager))).setCurrentItem(1, false);
            View view6 = getView();
            if (view6 != null) {
                view2 = view6.findViewById(R.id.iv_add);
            }
            ((ImageView) view2).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    MatchFragment.onSearchClick(MatchFragment.this, clickedView);
                }
            });
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields the "" default, so only an explicit "inRoom" value triggers the
            // check.
            String string = arguments.getString("data", "");
            boolean isNotEmpty = string.length() > 0;
            // opened with "inRoom": check the user's room right away
            if (isNotEmpty && "inRoom".equals(string)) {
                checkRoom();
            }
        }
    }

    public final void checkRoom() {
        // Loading is shown before the request and dismissed in both callbacks, so a failed request
        // does not leave it on screen.
        showLoading();
        BaseRequest.Companion.getInstance().fetchCurrentRoomUser(new DefaultApiObserver<UserInRoomBean>() {
            @Override
            public void handleError(BaseResponse baseResponse) {
                super.handleError(baseResponse);
                MatchFragment.this.dismissLoading();
            }

            @Override
            public void handleSuccess(UserInRoomBean userInRoomBean) {
                super.handleSuccess(userInRoomBean);
                MatchFragment.this.dismissLoading();
                // A room_id of 0 takes the no-room branch: a fresh RoomOptionsDialog opens with
                // its first argument left at its default (mask 1).
                if (userInRoomBean.getData().getRoom_id() == 0) {
                    new RoomOptionsDialog(null, 1, null).show(MatchFragment.this.getChildFragmentManager(), "看电影或者视频房");
                } else {
                    // Any other room_id asks for confirmation first. InviteCallback carries the
                    // fetched bean so that its cancel path can open the options with this room's
                    // data.
                    new ConfirmDialog("你已在房间中，确认发起房间?", new InviteCallback(userInRoomBean, MatchFragment.this), "重新发起", null, 8, null).show(MatchFragment.this.getChildFragmentManager(), "");
                }
            }
        });
    }

    /**
     * Switches the pager to position 0, the SeekUserFragment page, using the default animated
     * scroll.
     */
    public final void selectVideoTab() {
        View view = getView();
        ((ViewPager2) (view == null ? null : view.findViewById(R.id.view_pager))).setCurrentItem(0);
    }

    @Override
    public void onLoadingHidden() {
        super.onLoadingHidden();
        // Forwards the event to the page on screen. For example, current item 1 calls
        // LiveHomeFragment.onLoadingHidden, and item 0 scrolls the seek list to the top.
        ArrayList<LoadingDialogFragment> arrayList = this.fragments;
        View view = getView();
        arrayList.get(((ViewPager2) (view == null ? null : view.findViewById(R.id.view_pager))).getCurrentItem()).onLoadingHidden();
    }
}
