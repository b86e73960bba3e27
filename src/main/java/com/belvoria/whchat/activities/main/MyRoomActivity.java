/*
 * Shows two room lists, recent visits and favorites, as pages of a ViewPager2 under a
 * MagicIndicator tab strip. init sets up the strip through TabNavigatorHelper, adds both pages in
 * tab-title order, sets the pager's adapter and fills the title bar. Each page is built on first
 * access through a Kotlin lazy delegate backed by a factory singleton, so repeated getter calls
 * return the same fragment.
 */
package com.belvoria.whchat.activities.main;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.chat.room.TabNavigatorHelper;
import app.pager.FragmentListAdapter;
import app.ui.social.FavoriteListFragment;
import app.ui.social.RoomLogFragment;

import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Metadata
public final class MyRoomActivity extends BaseV2Activity {
    public final ArrayList<Fragment> fragments = new ArrayList();

    public final Lazy recentVisitFragment = LazyKt.lazy(RecentVisitFragmentFactory.INSTANCE);
    public final Lazy favoriteFragment = LazyKt.lazy(FavoriteFragmentFactory.INSTANCE);

    public final String[] tabTitles = {"最近访问", "我的收藏"};

    public final RoomLogFragment getRecentVisitFragment() {
        return (RoomLogFragment) recentVisitFragment.getValue();
    }

    public final FavoriteListFragment getFavoriteFragment() {
        return (FavoriteListFragment) favoriteFragment.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131492918;
    }

    @Override
    public void init() {
        TabNavigatorHelper helper = TabNavigatorHelper.INSTANCE;
        String[] titles = this.tabTitles;
        MagicIndicator indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        Intrinsics.checkNotNullExpressionValue(indicator, "magic_indicator");
        ViewPager2 pager = (ViewPager2) findViewById(R.id.view_pager);
        Intrinsics.checkNotNullExpressionValue(pager, "view_pager");
        // The strip is set up from the same two-element titles array before the pages are added
        // and the adapter is set.
        TabNavigatorHelper.initIndicator$default(helper, titles, indicator, pager, false, 0, true, 24, null);

        // Order must match tabTitles: index 0 is the recent-visit page and index 1 the favorites
        // page.
        fragments.add(getRecentVisitFragment());
        fragments.add(getFavoriteFragment());

        ((ViewPager2) findViewById(R.id.view_pager)).setAdapter(new FragmentListAdapter(fragments, this));

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(MyRoomActivity.this, v));
        // Hidden with INVISIBLE, so the right icon keeps its space in the title bar, and it gets
        // no click handler.
        findViewById(R.id.iv_right).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("我的房间");
    }

    public static final void onBackClick(MyRoomActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
