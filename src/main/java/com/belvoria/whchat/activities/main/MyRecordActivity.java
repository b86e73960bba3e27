/*
 * Shows the user's notifications in two swipeable tabs, with a MagicIndicator strip above a
 * ViewPager2. The base class is given the layout through getLayoutId and exposes the binding
 * through getBinding. init sets up the title bar and runs initNavigator. initNavigator builds the
 * strip, creates both pages in title order and sets the pager's adapter, and pageChangeListener
 * passes pager scroll state back to the strip so it follows swipes. Tab clicks move the pager
 * directly, and the title bar's right image stays hidden.
 */
package com.belvoria.whchat.activities.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.IndicatorPagerLayoutBinding;
import app.popup.MyNoticeCommentFragment;
import app.popup.MyNoticeFabulousFragment;

import com.belvoria.whchat.activities.BaseV3Activity;

import com.blankj.utilcode.util.SizeUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@Metadata
public final class MyRecordActivity extends BaseV3Activity<IndicatorPagerLayoutBinding> {
    /**
     * Both page fields are read through their getters, which throw
     * UninitializedPropertyAccessException until initNavigator sets them.
     */
    public MyNoticeCommentFragment myRecordV1Fragment;
    public MyNoticeFabulousFragment myRecordV2Fragment;

    /**
     * Titles in page order. Their count sets the strip's tab count, and index i labels fragments
     * index i.
     */
    public final List<String> tabTitles = CollectionsKt.listOf("评论", "被赞");
    public List<Fragment> fragments = new ArrayList();

    /**
     * Unlike MyNoticeActivity's listener, this one only mirrors scroll state and selection into
     * the strip; no title-bar button depends on the page.
     */
    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // getBinding is called on each event rather than captured, because this field is built
            // before init runs.
            IndicatorPagerLayoutBinding binding = getBinding();
            binding.indicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            IndicatorPagerLayoutBinding binding = getBinding();
            binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            IndicatorPagerLayoutBinding binding = getBinding();
            binding.indicator.onPageSelected(position);
        }
    };

    /**
     * Same setup order as the record screen: navigator, fragments, adapter, the page listener, and
     * the initial page from "type" last.
     */
    public final void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                // 25 dp of padding beside each title, converted to pixels for the screen density.
                wrapPagerIndicator.setHorizontalPadding(SizeUtils.dp2px(25f));
                wrapPagerIndicator.setFillColor(Color.parseColor("#E7FCF7"));
                return wrapPagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                Intrinsics.checkNotNullParameter(context, "context");
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so titles are 16 dp.
                simplePagerTitleView.setTextSize(1, 16f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9B9B9B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#29CCB1"));
                // The captured index is also the pager position, because fragments is filled in
                // tabTitles order.
                simplePagerTitleView.setOnClickListener(v -> onTabClick(MyRecordActivity.this, index, v));
                return simplePagerTitleView;
            }
        });

        IndicatorPagerLayoutBinding indicatorPagerLayoutBinding = getBinding();
        indicatorPagerLayoutBinding.indicator.setNavigator(commonNavigator);

        // Pages are added in tabTitles order, so fragments becomes MyNoticeCommentFragment then
        // MyNoticeFabulousFragment, at positions 0 and 1.
        setMyRecordV1Fragment(MyNoticeCommentFragment.Companion.newInstance());
        fragments.add(getMyRecordV1Fragment());
        setMyRecordV2Fragment(MyNoticeFabulousFragment.Companion.newInstance());
        fragments.add(getMyRecordV2Fragment());

        indicatorPagerLayoutBinding = getBinding();
        // The adapter is set only after both pages are added, so the pager has one page per tab.
        indicatorPagerLayoutBinding.viewPager.setAdapter(new app.pager.FragmentListAdapter(fragments, this));
        // Registered before the initial page is set, so the indicator follows that page too.
        indicatorPagerLayoutBinding.viewPager.registerOnPageChangeCallback(pageChangeListener);

        Intent intent = getIntent();
        if (intent != null) {
            // Example: type 1 opens the second tab. Without the extra, type defaults to 0 and the
            // first tab shows. ViewPager2 clamps larger values to the last page, 1.
            int type = intent.getIntExtra("type", 0);
            indicatorPagerLayoutBinding = getBinding();
            indicatorPagerLayoutBinding.viewPager.setCurrentItem(type, false);
        }
    }

    /**
     * Moves the pager without animation. The strip follows through pageChangeListener and is not
     * updated here.
     */
    public static void onTabClick(MyRecordActivity activity, int index, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        IndicatorPagerLayoutBinding binding = activity.getBinding();
        binding.viewPager.setCurrentItem(index, false);
    }

    @Override
    public int getLayoutId() {
        return 2131492917;
    }

    @Override
    public void init() {
        // The title bar is set before initNavigator. The right image is made INVISIBLE, keeping
        // its space in the bar, and gets no click handler.
        super.init();

        IndicatorPagerLayoutBinding binding = getBinding();
        binding.titleBinding.titleText.setText("我的通知");
        binding.titleBinding.leftImage.setOnClickListener(v -> onBackClick(MyRecordActivity.this, v));
        binding.titleBinding.rightImage.setVisibility(View.INVISIBLE);
        initNavigator();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so the binding is read before the base class's own
        // teardown runs.
        IndicatorPagerLayoutBinding binding = getBinding();
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    public static final void onBackClick(MyRecordActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Returns the stored page, or throws UninitializedPropertyAccessException naming the field if
     * initNavigator has not set it yet.
     */
    public final MyNoticeCommentFragment getMyRecordV1Fragment() {
        MyNoticeCommentFragment myNoticeCommentFragment = myRecordV1Fragment;
        if (myNoticeCommentFragment != null) {
            return myNoticeCommentFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myRecordV1Fragment");
        throw null;
    }

    /**
     * Rejects null through Intrinsics.checkNotNullParameter before storing, so once set the getter
     * never hits its throw branch.
     */
    public final void setMyRecordV1Fragment(MyNoticeCommentFragment myNoticeCommentFragment) {
        Intrinsics.checkNotNullParameter(myNoticeCommentFragment, "<set-?>");
        myRecordV1Fragment = myNoticeCommentFragment;
    }

    public final MyNoticeFabulousFragment getMyRecordV2Fragment() {
        MyNoticeFabulousFragment myNoticeFabulousFragment = myRecordV2Fragment;
        if (myNoticeFabulousFragment != null) {
            return myNoticeFabulousFragment;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myRecordV2Fragment");
        throw null;
    }

    public final void setMyRecordV2Fragment(MyNoticeFabulousFragment myNoticeFabulousFragment) {
        Intrinsics.checkNotNullParameter(myNoticeFabulousFragment, "<set-?>");
        myRecordV2Fragment = myNoticeFabulousFragment;
    }

    public final List<String> getTabTitles() {
        return tabTitles;
    }
}
