/*
 * Shows the two visitor lists as tabs. A ViewPager2 pages between two fragments through
 * FragmentListAdapter. TabNavigatorHelper builds the indicator from titles and links it to the
 * pager, so tapping a tab and swiping stay in step.
 */
package com.belvoria.whchat.activities.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;

import app.chat.room.TabNavigatorHelper;
import app.pager.FragmentListAdapter;
import app.ui.social.AttentionListFragment;
import app.ui.social.AttentionTabFragment;

/**
 * Visitors: who viewed my profile (list type 1) and whose profiles I viewed (type 2).
 */
public final class SeeToMeActivity extends BaseV2Activity {
    /**
     * Tab titles pair with fragments by index: titles[0] labels fragments.get(0), and titles[1]
     * labels fragments.get(1).
     */
    public final String[] titles = {"谁看过我", "我看过谁"};
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_to_me;
    }

    @Override
    public void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("访客");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(android.view.View.INVISIBLE);
        // The add order must match the titles' order, since nothing else links a fragment to its
        // tab.
        fragments.add(new AttentionTabFragment());
        fragments.add(new AttentionListFragment());
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentListAdapter(fragments, this));
        TabNavigatorHelper.buildStringNavigator(titles, (MagicIndicator) findViewById(R.id.magic_indicator), viewPager);
    }
}
