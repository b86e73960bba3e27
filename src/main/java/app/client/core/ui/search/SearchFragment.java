package app.client.core.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.belvoria.whchat.R;

import app.chat.room.TabNavigatorHelper;
import app.dynamic.fragment.DynamicDetailFragment;
import app.dynamic.fragment.RecommendFragment;
import app.dynamic.fragment.SelectedFragment;
import app.pager.FragmentListAdapter;
import app.share.dialog.LoadingDialogFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The discover tab: the dynamics feed (RecommendFragment), the selected dynamics grid
 * (SelectedFragment) and the feed of the people one follows (DynamicDetailFragment) as three pages
 * under a title strip. The order of tabTitles is the order of the fragments list and of the
 * pager positions.
 */
public final class SearchFragment extends LoadingDialogFragment {
    public static final SearchFragment.Companion Companion = new SearchFragment.Companion();
    public final ArrayList<LoadingDialogFragment> fragments = new ArrayList<>();
    public final String[] tabTitles = {"推荐", "精选", "关注"};

    public static final class Companion {
        private Companion() {
        }

        public final SearchFragment newInstance() {
            return new SearchFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        MagicIndicator magicIndicator = view.findViewById(R.id.magic_indicator);
        ViewPager2 viewPager = view.findViewById(R.id.view_pager);
        TabNavigatorHelper.buildStringNavigator(tabTitles, magicIndicator, viewPager);
        fragments.clear();
        fragments.add(RecommendFragment.Companion.newInstance());
        fragments.add(SelectedFragment.Companion.create());
        fragments.add(DynamicDetailFragment.companion.newInstance());
        FragmentActivity activity = getActivity();
        if (activity != null) {
            viewPager.setAdapter(new FragmentListAdapter(fragments, activity));
        }
    }

    /**
     * Forwards to the page on screen (tapping the discover tab again).
     */
    @Override
    public void onLoadingHidden() {
        super.onLoadingHidden();
        View view = getView();
        if (view == null || fragments.isEmpty()) {
            return;
        }
        ViewPager2 viewPager = view.findViewById(R.id.view_pager);
        fragments.get(viewPager.getCurrentItem()).onLoadingHidden();
    }
}
