/*
 * Shows a profile screen filled from the fetchMyInfo response: a collapsing app bar header with
 * avatar, nickname, ID and counters, above a ViewPager2 with a dynamics page and a gift-wall page.
 * onActivityCreated wires the header clicks, pull-to-refresh, both child pages and two app bar
 * offset listeners. A pull, the auto-refresh in onCreate2 or an EventBus event calls loadMyInfo.
 * Its success callback hands data to the gift-wall page, fills the header through bindUserInfo
 * and, in mode 0, retitles and refills the dynamics page. The fields userBean, titles and
 * fragments are shared by these callbacks, and EventBus registration lasts from onActivityCreated
 * to onDestroyView.
 */
package app.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.MyBean;
import com.belvoria.whchat.bean.UserBean;
import com.belvoria.whchat.bean.UserInfo;

import app.audio.ImageLoader;
import app.chat.room.ActivityRouter;
import app.chat.room.TabNavigatorHelper;
import app.event.RefreshEvent;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.pager.FragmentListAdapter;
import app.ui.BaseLoadingFragment;
import app.share.dialog.LoadingFragment;
import app.ui.callback.ActionListener;
import app.ui.callback.AppBarStateListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public final class MeFragment extends BaseLoadingFragment {
    /**
     * Holds a static-style factory whose newInstance just forwards the listener to the
     * one-argument constructor.
     */
    public static final Companion Companion = new Companion();
    /**
     * Both child pages stay null until onActivityCreated creates them, and the success path of
     * loadMyInfo dereferences both, so it relies on that wiring having run.
     */
    public MyDynamicFragment myDynamicFragment;
    public GiftWallFragment aboutMeFragment;
    /**
     * May be null, as it is when the no-argument constructor is used, so both "more" icons check
     * it before calling onAction.
     */
    public final ActionListener onMeClickListener;
    /**
     * List order is page order: index 0 is the dynamics page and index 1 the gift-wall page, and
     * onLoadingHidden indexes this list by the pager's current item.
     */
    public final ArrayList<LoadingFragment> fragments = new ArrayList<>();
    /**
     * Slot 0 gets the dynamic count appended on each mode 0 load, so a total of 12 makes it "动态
     * 12"; slot 1 never changes after construction.
     */
    public final String[] titles = new String[2];
    /**
     * Created once and overwritten field by field in bindUserInfo, so the edit screen gets the
     * last loaded values, or a fresh empty bean if no load has succeeded yet.
     */
    public final UserBean userBean;

    public static final class Companion {
        public Companion() {
        }

        public final MeFragment newInstance(ActionListener onMeClickListener) {
            return new MeFragment(onMeClickListener);
        }
    }

    public MeFragment(ActionListener actionListener) {
        this.onMeClickListener = actionListener;
        this.titles[0] = "动态";
        this.titles[1] = "关于";
        this.userBean = new UserBean();
    }

    /**
     * Android recreates fragments through a public no-argument constructor; an instance built this
     * way has no listener, so the two "more" icons do nothing.
     */
    public MeFragment() {
        this(null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131492991, viewGroup, false);
    }

    /**
     * The noble icon and the user row only show a short toast and open no screen.
     */
    public static final void onNobleClick(View view) {
        ToastUtils.showShort("敬请期待");
    }

    public static final void onUserClick(View view) {
        ToastUtils.showShort("敬请期待");
    }

    /**
     * The count and its label open the same screen, as do the follow pair and the fans pair below.
     */
    public static final void onSeeClick(View view) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        activityRouter.openSeeToMe(context);
    }

    /**
     * onMoreClick and onMyMoreClick behave the same way, both handing the click to the listener
     * supplied by the caller.
     */
    public static final void onMoreClick(MeFragment fragment, View view) {
        ActionListener actionListener = fragment.onMeClickListener;
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    public static final void onMyMoreClick(MeFragment fragment, View view) {
        ActionListener actionListener = fragment.onMeClickListener;
        if (actionListener != null) {
            actionListener.onAction();
        }
    }

    public static final void onEditClick(MeFragment fragment, View view) {
        // Passes the shared userBean, so the edit screen shows what bindUserInfo last copied into
        // it.
        ActivityRouter.openEditUserInfo$default(ActivityRouter.INSTANCE, fragment.userBean, 0, 2, null);
    }

    /**
     * Pull-to-refresh always uses mode 0, so the dynamics tab title, list and selection are
     * reloaded along with the header.
     */
    public static final void onRefresh(MeFragment fragment, RefreshLayout refreshLayout) {
        fragment.loadMyInfo(0);
    }

    /**
     * The offset is 0 when the bar is fully expanded and falls to minus the total scroll range
     * when fully collapsed, so alpha goes from 0 to 1; with a range of 400 and an offset of -100
     * the toolbar alpha is 0.25.
     */
    public static final void onAppBarOffsetChanged(MeFragment fragment, AppBarLayout appBarLayout, int offset) {
        View view = fragment.getView();
        ((Toolbar) (view == null ? null : view.findViewById(R.id.AppFragment_Toolbar)))
                .setAlpha(Math.abs(offset * 1.0F) / appBarLayout.getTotalScrollRange());
    }

    /**
     * Opens the level screen only while the fragment is attached to an activity; otherwise the
     * click is ignored.
     */
    public static final void linearClick(MeFragment fragment, View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ActivityRouter.INSTANCE.openMyLevel(activity);
        }
    }

    public static final void onDynamicClick(View view) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        activityRouter.openDynamic(context);
    }

    public static final void onFollowTextClick(View view) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        // Follow opens the fans/follow screen with its default tab, while the fans handlers below
        // pass 1 explicitly to choose the other tab.
        ActivityRouter.openFansFollow$default(activityRouter, context, 0, 2, null);
    }

    public static final void onFollowClick(View view) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        ActivityRouter.openFansFollow$default(activityRouter, context, 0, 2, null);
    }

    public static final void onFansTextClick(View view) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        activityRouter.openFansFollow(context, 1);
    }

    public static final void onFansClick(View view) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        activityRouter.openFansFollow(context, 1);
    }

    public static final void onSeeTextClick(View view) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        activityRouter.openSeeToMe(context);
    }

    /**
     * Previews a one-element list holding the avatar URL, starting at index 0; the user is
     * captured at bind time, so a later load rebinds it.
     */
    public static final void onHeaderClick(UserInfo user, View view) {
        ActivityRouter activityRouter = ActivityRouter.INSTANCE;
        Context context = view.getContext();
        activityRouter.previewImages(context, kotlin.collections.CollectionsKt.arrayListOf(new String[]{user.getHead()}), 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void autoRefresh(RefreshEvent messageEvent) {
        // Starting the refresh animation fires the listener set in onActivityCreated, which runs
        // loadMyInfo(0); the app bar is also expanded so the header is visible.
        View view = getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).autoRefresh();
        View view2 = getView();
        ((AppBarLayout) (view2 == null ? null : view2.findViewById(R.id.appbar))).setExpanded(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void userInfo(UserBean userBean2) {
        // The event payload is ignored; mode 1 reloads the header and gift wall but leaves the
        // dynamics title, list and selected page alone.
        loadMyInfo(1);
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        // Starts the first load through the same auto-refresh path that a pull gesture uses.
        View view = getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).autoRefresh();
    }

    @Override
    public void onLoadingHidden() {
        super.onLoadingHidden();
        // Expands the header, then forwards the call only to the page currently shown in the
        // pager.
        View view = getView();
        ((AppBarLayout) (view == null ? null : view.findViewById(R.id.appbar))).setExpanded(true);
        ArrayList<LoadingFragment> arrayList = this.fragments;
        View view2 = getView();
        arrayList.get(((ViewPager2) (view2 == null ? null : view2.findViewById(R.id.view_pager))).getCurrentItem()).onLoadingHidden();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first; it is undone in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = getView();
        ((ImageView) (view == null ? null : view.findViewById(R.id.iv_noble))).setOnClickListener(v -> onNobleClick(v));
        View view2 = getView();
        ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.ll))).setOnClickListener(v -> onUserClick(v));
        View view3 = getView();
        ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.linearLayout2))).setOnClickListener(v -> linearClick(this, v));
        View view4 = getView();
        ((ImageView) (view4 == null ? null : view4.findViewById(R.id.iv_dynamic))).setOnClickListener(v -> onDynamicClick(v));
        View view5 = getView();
        ((TextView) (view5 == null ? null : view5.findViewById(R.id.tv_text_follow))).setOnClickListener(v -> onFollowTextClick(v));
        View view6 = getView();
        ((TextView) (view6 == null ? null : view6.findViewById(R.id.tv_follow))).setOnClickListener(v -> onFollowClick(v));
        View view7 = getView();
        ((TextView) (view7 == null ? null : view7.findViewById(R.id.tv_text_fans))).setOnClickListener(v -> onFansTextClick(v));
        View view8 = getView();
        ((TextView) (view8 == null ? null : view8.findViewById(R.id.tv_fans))).setOnClickListener(v -> onFansClick(v));
        View view9 = getView();
        ((TextView) (view9 == null ? null : view9.findViewById(R.id.tv_text_see))).setOnClickListener(v -> onSeeTextClick(v));
        View view10 = getView();
        ((TextView) (view10 == null ? null : view10.findViewById(R.id.tv_see))).setOnClickListener(v -> onSeeClick(v));
        View view11 = getView();
        ((ImageView) (view11 == null ? null : view11.findViewById(R.id.iv_more))).setOnClickListener(v -> onMoreClick(this, v));
        View view12 = getView();
        ((ImageView) (view12 == null ? null : view12.findViewById(R.id.iv_my_more))).setOnClickListener(v -> onMyMoreClick(this, v));
        View view13 = getView();
        ((ImageView) (view13 == null ? null : view13.findViewById(R.id.iv_my_edit))).setOnClickListener(v -> onEditClick(this, v));
        View view14 = getView();
        ((SmartRefreshLayout) (view14 == null ? null : view14.findViewById(R.id.srl))).setEnableLoadMore(false);
        View view15 = getView();
        ((SmartRefreshLayout) (view15 == null ? null : view15.findViewById(R.id.srl))).setOnRefreshListener(refreshLayout -> onRefresh(this, refreshLayout));
        // Fresh child pages are created on each call, and the list is cleared first so a repeated
        // call cannot leave four pages in it.
        this.myDynamicFragment = MyDynamicFragment.newInstance();
        this.aboutMeFragment = GiftWallFragment.newInstance();
        ArrayList<LoadingFragment> arrayList = this.fragments;
        arrayList.clear();
        arrayList.add(this.myDynamicFragment);
        ArrayList<LoadingFragment> arrayList2 = this.fragments;
        arrayList2.add(this.aboutMeFragment);
        FragmentActivity activity = getActivity();
        // The adapter needs a FragmentActivity, so without one the pager stays without pages.
        if (activity != null) {
            View view16 = getView();
            ((ViewPager2) (view16 == null ? null : view16.findViewById(R.id.view_pager))).setAdapter(new FragmentListAdapter(this.fragments, activity));
        }
        // Two listeners share this app bar: this one fades the toolbar in as the bar collapses,
        // and the next one switches its visibility by state.
        View view17 = getView();
        ((AppBarLayout) (view17 == null ? null : view17.findViewById(R.id.appbar)))
                .addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> onAppBarOffsetChanged(this, appBarLayout, offset));
        View view18 = getView();
        ((AppBarLayout) (view18 == null ? null : view18.findViewById(R.id.appbar))).addOnOffsetChangedListener(new AppBarStateListener() {
            // The toolbar is hidden while the app bar is fully expanded
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state) {
                View view = null;
                if (AppBarStateListener.State.EXPANDED == state) {
                    View view2 = MeFragment.this.getView();
                    if (view2 != null) {
                        view = view2.findViewById(R.id.AppFragment_Toolbar);
                    }
                    ((Toolbar) view).setVisibility(View.GONE);
                    return;
                }
                View view3 = MeFragment.this.getView();
                if (view3 != null) {
                    view = view3.findViewById(R.id.AppFragment_Toolbar);
                }
                ((Toolbar) view).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in onActivityCreated so events stop reaching this fragment
        // once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    // mode 0 also refreshes the dynamic tab title, list and selection
    public final Observable<MyBean> loadMyInfo(int mode) {
        // The observer does the work; the returned Observable is not used by any caller in this
        // class.
        return BaseRequest.INSTANCE.getInstance2().fetchMyInfo(0, new DefaultApiObserver<MyBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                // A failed request only stops the refresh spinner, so the header and tabs keep
                // whatever they showed before.
                super.onFailure(data);
                View view = MeFragment.this.getView();
                ((SmartRefreshLayout) (view == null ? null : view.findViewById(R.id.srl))).finishRefresh();
            }

            @Override
            public void onSuccess(MyBean data) {
                super.onSuccess(data);
                // The response can arrive after the view has been destroyed, and everything below
                // looks views up through getView.
                if (MeFragment.this.getView() == null) {
                    return;
                }
                // Each successful load replaces the gift-wall page's arguments with a new bundle
                // holding the three background image strings.
                Fragment fragment = MeFragment.this.aboutMeFragment;
                Bundle bundle = new Bundle();
                UserInfo userInfo = data.getData().getUserInfo();
                bundle.putString("wealth_background", userInfo.getWealth_background());
                bundle.putString("charm_background", userInfo.getCharm_background());
                bundle.putString("exp_background", userInfo.getExp_background());
                fragment.setArguments(bundle);
                MeFragment.this.aboutMeFragment.updateGiftWall(data.getData().getUserInfo().getPerson_sign(), data.getData().getGift_wall());
                MeFragment.this.bindUserInfo(data.getData().getUserInfo());
                // Mode 0 covers pull-to-refresh and auto-refresh; mode 1 comes from the user info
                // event.
                if (mode == 0) {
                    MeFragment.this.titles[0] = "动态 " + data.getData().getDynamicTotal();
                    View view1 = MeFragment.this.getView();
                    MagicIndicator indicator = (MagicIndicator) (view1 == null ? null : view1.findViewById(R.id.magic_indicator));
                    View view2 = MeFragment.this.getView();
                    ViewPager2 viewPager = (ViewPager2) (view2 == null ? null : view2.findViewById(R.id.view_pager));
                    // The indicator is rebuilt from the titles array so the new count shows in the
                    // first tab.
                    TabNavigatorHelper.setupIndicator$default(TabNavigatorHelper.INSTANCE, MeFragment.this.titles, indicator, viewPager, false, 0, false, 56, null);
                    MeFragment.this.myDynamicFragment.showDynamics(data.getData().getList());
                    View view3 = MeFragment.this.getView();
                    ViewPager2 pager = (ViewPager2) (view3 == null ? null : view3.findViewById(R.id.view_pager));
                    // Moves back to the dynamics page, index 0 in fragments, after each full
                    // refresh.
                    pager.setCurrentItem(MeFragment.this.fragments.indexOf(MeFragment.this.myDynamicFragment));
                }
                View view4 = MeFragment.this.getView();
                ((SmartRefreshLayout) (view4 == null ? null : view4.findViewById(R.id.srl))).finishRefresh();
            }
        });
    }

    /**
     * Loads the avatar, re-binds its click to this userInfo, copies the profile fields into the
     * shared userBean, then writes nickname, ID and counters into the header.
     */
    public final void bindUserInfo(UserInfo userInfo) {
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        String head = userInfo.getHead();
        View view = getView();
        imageLoader.loadImage(head, (ImageView) (view == null ? null : view.findViewById(R.id.iv_header)));
        View view3 = getView();
        ((RoundedImageView) (view3 == null ? null : view3.findViewById(R.id.iv_header))).setOnClickListener(v -> onHeaderClick(userInfo, v));
        UserBean userBean2 = this.userBean;
        userBean2.setHeader(userInfo.getHead());
        userBean2.setSex(userInfo.getSex());
        userBean2.setPerson_sign(userInfo.getPerson_sign());
        // The bean's setter spells the name field differently from the source getter, so a search
        // for one spelling will miss the other.
        userBean2.setNike_name(userInfo.getNick_name());
        userBean2.setAge(userInfo.getAge());
        userBean2.setConstellation(userInfo.getConstellation());
        userBean2.setBirth(userInfo.getBirth());
        onUidChanged(userInfo.getUid());
        View view4 = getView();
        ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_nick))).setText(userInfo.getNick_name());
        View view5 = getView();
        ((TextView) (view5 == null ? null : view5.findViewById(R.id.tv_my_title))).setText(userInfo.getNick_name());
        View view6 = getView();
        ((TextView) (view6 == null ? null : view6.findViewById(R.id.tv_userid))).setText("ID: " + userInfo.getUid());
        View view7 = getView();
        ((TextView) (view7 == null ? null : view7.findViewById(R.id.tv_follow))).setText(String.valueOf(userInfo.getFollow()));
        View view8 = getView();
        ((TextView) (view8 == null ? null : view8.findViewById(R.id.tv_fans))).setText(String.valueOf(userInfo.getFans()));
        View view9 = getView();
        ((TextView) (view9 == null ? null : view9.findViewById(R.id.tv_see))).setText(String.valueOf(userInfo.getSee()));
        View view10 = getView();
        ((TextView) (view10 == null ? null : view10.findViewById(R.id.tv_jindou))).setText(String.valueOf(userInfo.getJindou()));
        View view11 = getView();
        ((TextView) (view11 == null ? null : view11.findViewById(R.id.tv_diamonds))).setText(String.valueOf(userInfo.getDiamonds()));
        View view12 = getView();
        ((ImageView) (view12 == null ? null : view12.findViewById(R.id.iv_sex))).setImageResource(userInfo.getSex() == 1 ? 2131624043 : 2131624050);
    }

    public final void onUidChanged(int uid) {
    }
}
