/*
 * Shows the user's records in three swipeable tabs, with a MagicIndicator title strip above a
 * ViewPager2 and a clear button in the title bar. onCreate inflates the binding, wires the title
 * bar and calls initNavigator, which builds the strip, creates one fragment per tab in title order
 * and gives them to the pager. Tab clicks move the pager, and pageChangeListener passes scroll
 * state back to the strip and re-evaluates the clear button on each selection. The button shows
 * only on the third tab when that page has items, or after a Tip event. Tapping it asks for
 * confirmation and sends a clear request that ClearHistoryCallback handles.
 */
package com.belvoria.whchat.activities.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.share.bean.Tip;
import app.ui.callback.DialogListener;
import app.databinding.IndicatorPagerBaseBinding;
import app.http.BaseRequest;
import app.popup.RecommendPageOne;
import app.popup.RecommendPageThree;
import app.popup.RecommendPageTwo;
import app.ui.social.TipDialog;

import com.belvoria.whchat.R;
import com.belvoria.whchat.base.BaseActivity;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Metadata
public final class MyNoticeActivity extends BaseActivity {
    /**
     * Set in onCreate. Readers here and in ClearHistoryCallback throw
     * UninitializedPropertyAccessException if it is still null, so no pager or click callback may
     * run before onCreate.
     */
    public IndicatorPagerBaseBinding binding;

    /**
     * Tab titles in page order. Their count drives the navigator's getCount, and index i labels
     * fragments index i.
     */
    public final List<String> tabTitles = CollectionsKt.listOf("收藏", "赞过", "浏览");
    /**
     * Filled by initNavigator in the same order as tabTitles, so a tab index is also a pager
     * position and a fragments index.
     */
    public List<Fragment> fragments = new ArrayList();

    public RecommendPageOne myNoticeFragment;
    public RecommendPageTwo myNoticeV2Fragment;
    /**
     * Page for the third tab. updateRightVisibility finds its position with indexOf and asks
     * hasItems, and ClearHistoryCallback reloads it.
     */
    public RecommendPageThree myNoticeV3Fragment;

    /**
     * Forwards pager scroll events to the indicator so the highlighted tab follows swipes. It is
     * registered in initNavigator before the initial page is set, and unregistered in onDestroy.
     */
    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // The binding is read when the event fires, not captured, because this field is built
            // before onCreate assigns binding.
            IndicatorPagerBaseBinding indicatorPagerBaseBinding = binding;
            if (indicatorPagerBaseBinding != null) {
                indicatorPagerBaseBinding.indicator.onPageScrollStateChanged(state);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityMyNoticeBinding");
                throw null;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            IndicatorPagerBaseBinding indicatorPagerBaseBinding = binding;
            if (indicatorPagerBaseBinding != null) {
                indicatorPagerBaseBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityMyNoticeBinding");
                throw null;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Every selected page, including the first one set from the type extra, re-evaluates
            // the clear button.
            updateRightVisibility(position);
            IndicatorPagerBaseBinding indicatorPagerBaseBinding = binding;
            if (indicatorPagerBaseBinding != null) {
                indicatorPagerBaseBinding.indicator.onPageSelected(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityMyNoticeBinding");
                throw null;
            }
        }
    };

    /**
     * Static accessors let ClearHistoryCallback read private state. They return the raw value,
     * possibly null, and the caller does the null check.
     */
    public static final IndicatorPagerBaseBinding getBinding(MyNoticeActivity activity) {
        return activity.binding;
    }

    public static final RecommendPageThree getMyNoticeV3Fragment(MyNoticeActivity activity) {
        return activity.myNoticeV3Fragment;
    }

    public final List<String> getTabTitles() {
        return tabTitles;
    }

    // The clear button is only shown on the browsing-history tab while it has entries.
    public final void updateRightVisibility(int position) {
        // Both fields must already be set by onCreate and initNavigator, or this throws instead of
        // changing the button.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityMyNoticeBinding");
            throw null;
        }
        if (myNoticeV3Fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myNoticeV3Fragment");
            throw null;
        }
        // Example: fragments holds the three pages in tab order, so indexOf gives 2. At position 2
        // with items the button is VISIBLE. At position 2 with an empty page, or at position 0 or
        // 1, it is GONE and takes no space.
        binding.titleBinding.rightImage.setVisibility(fragments.indexOf(myNoticeV3Fragment) == position && myNoticeV3Fragment.hasItems() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_my_notice);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_my_notice)");
        // The cast assumes the layout's binding class is IndicatorPagerBaseBinding; any other type
        // throws ClassCastException here.
        IndicatorPagerBaseBinding indicatorPagerBaseBinding = (IndicatorPagerBaseBinding) contentView;
        binding = indicatorPagerBaseBinding;

        indicatorPagerBaseBinding.titleBinding.titleText.setText("我的记录");
        indicatorPagerBaseBinding.titleBinding.leftImage.setOnClickListener(view -> onBackClick(MyNoticeActivity.this, view));
        indicatorPagerBaseBinding.titleBinding.rightImage.setImageResource(2131624085);
        indicatorPagerBaseBinding.titleBinding.rightImage.setOnClickListener(view -> onClearClick(MyNoticeActivity.this, view));
        // Must run after binding is assigned above, because initNavigator reads binding and throws
        // if it is null.
        initNavigator();
    }

    /**
     * Back arrow handler; it only finishes the activity.
     */
    public static final void onBackClick(MyNoticeActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Nothing is cleared until the user confirms. onConfirm sends the request, whose success
     * ClearHistoryCallback handles, and onCancel leaves everything unchanged.
     */
    public static final void onClearClick(MyNoticeActivity activity, View ignored) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new TipDialog("确定清空浏览记录？", new DialogListener() {
            @Override
            public void onConfirm() {
                BaseRequest.getInstance2().updateUserSetting(
                        0,
                        1,
                        new ClearHistoryCallback(activity));
            }

            @Override
            public void onCancel() {

            }
        }).show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Order matters: navigator, then fragments in tab order, then adapter, then the page listener,
     * and the initial page from the "type" extra last.
     */
    public final void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from tabTitles, so the strip and the fragments added below
                // must stay the same length.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                // 25 dp of padding beside each title, converted to pixels for the current screen
                // density.
                wrapPagerIndicator.setHorizontalPadding(SizeUtils.dp2px(25f));
                wrapPagerIndicator.setFillColor(Color.parseColor("#E7FCF7"));
                return wrapPagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                Intrinsics.checkNotNullParameter(context, "context");
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 16 dp.
                simplePagerTitleView.setTextSize(1, 16f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#9B9B9B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#29CCB1"));
                // The lambda captures this title's index. It equals the pager position because
                // fragments follows tabTitles order.
                simplePagerTitleView.setOnClickListener(v -> onTabClick(MyNoticeActivity.this, index, v));
                return simplePagerTitleView;
            }
        });

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityMyNoticeBinding");
            throw null;
        }
        binding.indicator.setNavigator(commonNavigator);

        // Each page comes from its class's FACTORY. A null result throws before it can be added to
        // fragments.
        myNoticeFragment = RecommendPageOne.FACTORY.create();
        if (myNoticeFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myNoticeFragment");
            throw null;
        }
        fragments.add(myNoticeFragment);

        myNoticeV2Fragment = RecommendPageTwo.FACTORY.create();
        if (myNoticeV2Fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myNoticeV2Fragment");
            throw null;
        }
        fragments.add(myNoticeV2Fragment);

        myNoticeV3Fragment = RecommendPageThree.FACTORY.create();
        if (myNoticeV3Fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myNoticeV3Fragment");
            throw null;
        }
        // Now fragments holds the first, second and third pages, matching the three tabTitles
        // entries one for one.
        fragments.add(myNoticeV3Fragment);

        binding.viewPager.setAdapter(new app.pager.FragmentListAdapter(fragments, this));
        // Registered before the initial page is set, so the indicator and the clear button follow
        // that page too.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);

        Intent intent = getIntent();
        if (intent != null) {
            // Example: an intent with type 2 opens the third tab, and onPageSelected(2) then
            // decides the clear button for it. Without the extra, type is 0. ViewPager2 clamps a
            // larger value to the last page, 2.
            int type = intent.getIntExtra("type", 0);
            binding.viewPager.setCurrentItem(type, false);
        }
    }

    /**
     * Tab click handler. It refreshes the clear button directly, so the button is updated even if
     * the pager reports no new selection for this tap, then jumps to the page without animation.
     */
    public static void onTabClick(MyNoticeActivity activity, int index, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.updateRightVisibility(index);
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityMyNoticeBinding");
            throw null;
        }
        activity.binding.viewPager.setCurrentItem(index, false);
    }

    /**
     * EventBus delivers each Tip on the main thread. The clear button is shown whatever tab is
     * selected, and the next page selection re-evaluates it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void initRight(Tip tip) {
        Intrinsics.checkNotNullParameter(tip, "event");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityMyNoticeBinding");
            throw null;
        }
        binding.titleBinding.rightImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener so later pager events do not reach this finished activity.
        // binding must still be set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityMyNoticeBinding");
            throw null;
        }
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }
}
