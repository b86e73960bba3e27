/*
 * Bottom dialog with two tabs for one room, an online-user list and a wealth ranking, shown in a
 * ViewPager2 linked to a MagicIndicator tab strip. The constructor builds both child fragments and
 * the titles in matching order. onDialogReady binds the strip to the pager and installs the
 * fragment adapter. The user list receives a DismissListener, so its action callback closes this
 * dialog.
 */
package app.gift.ui;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.R;

import app.chat.room.TabNavigatorHelper;
import app.pager.FragmentListAdapter;
import app.share.dialog.SizedDialog;
import com.blankj.utilcode.util.SizeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Metadata
public final class RoomTabsFragment extends SizedDialog {
    public final ArrayList<Fragment> fragments;
    public final Lazy<RoomUserListFragment> onlineFragment$delegate;
    public final Lazy<WealthRankFragment> richRankFragment$delegate;
    public final String roomId;
    public final int listType;
    /**
     * Tab labels. Index 0 labels the online list and index 1 the ranking, the same order as
     * fragments.
     */
    public final String[] titles;

    /**
     * When bit 2 of the mask is set, listType is 0 whatever i holds.
     */
    public /* synthetic */ RoomTabsFragment(String str, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i2 & 2) != 0 ? 0 : i);
    }

    /**
     * listType defaults to 0, as with the default mask above.
     */
    public RoomTabsFragment(String roomid) {
        this(roomid, 0);
    }

    public RoomTabsFragment(String roomid, int listType) {
        super(0, SizeUtils.dp2px(371.0f), 0, 5, null);
        this.roomId = roomid;
        this.listType = listType;
        // The lambdas capture this. roomId and listType are assigned just above, so both are set
        // when the fragments are built.
        this.onlineFragment$delegate = LazyKt.lazy(() -> new RoomUserListFragment(this.roomId, this.listType, new DismissListener(this)));
        this.richRankFragment$delegate = LazyKt.lazy(() -> new WealthRankFragment(this.roomId));
        this.titles = new String[]{"在线用户", "财富榜"};
        // Reading both lazy values here creates the two fragments during construction, so the lazy
        // holders defer nothing. Indices 0 and 1 must stay aligned with titles.
        this.fragments = CollectionsKt.arrayListOf(getOnlineFragment(), getRichRankFragment());
    }

    public final RoomUserListFragment getOnlineFragment() {
        return this.onlineFragment$delegate.getValue();
    }

    public final WealthRankFragment getRichRankFragment() {
        return this.richRankFragment$delegate.getValue();
    }

    @Override // app.share.dialog.SizedDialog
    public boolean isDialogCancelable() {
        return true;
    }

    @Override // app.share.dialog.SizedDialog
    public int getLayoutId() {
        return 2131493029;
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
        return 0.0f;
    }

    @Override // app.share.dialog.SizedDialog
    public Float[] getPaddingDp() {
        return getPaddingValues();
    }

    @Override // app.share.dialog.SizedDialog
    public void onDialogReady() {
        super.onDialogReady();
        TabNavigatorHelper tabNavigatorHelper = TabNavigatorHelper.INSTANCE;
        String[] strArr = this.titles;
        View view = getView();
        ViewPager2 viewPager2 = null;
        View findViewById = view == null ? null : view.findViewById(R.id.magic_indicator);
        Intrinsics.checkNotNullExpressionValue(findViewById, "magic_indicator");
        MagicIndicator magicIndicator = (MagicIndicator) findViewById;
        View view2 = getView();
        if (view2 != null) {
            viewPager2 = view2.findViewById(R.id.view_pager);
        }
        Intrinsics.checkNotNullExpressionValue(viewPager2, "view_pager");
        // The strip is linked to the pager before the adapter exists. The adapter is installed
        // just below.
        TabNavigatorHelper.buildStringNavigator$default(tabNavigatorHelper, strArr, magicIndicator, viewPager2, false, -1, true, 8, null);
        FragmentActivity activity = getActivity();
        // Without an activity the pager gets no adapter and the tabs show no pages.
        if (activity != null) {
            ArrayList<Fragment> arrayList = this.fragments;
            View view3 = getView();
            ((ViewPager2) (view3 == null ? null : view3.findViewById(R.id.view_pager))).setAdapter(new FragmentListAdapter(arrayList, activity));
        }
    }
}
