/*
 * Supplies pages to a ViewPager2 from a fixed list of fragments, returning the fragment at each
 * position and using the list size as the page count.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    @SuppressWarnings("unchecked")
    public FragmentListAdapter(List<? extends Fragment> list, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // The list is kept by reference through a cast, so later changes to it show up in
        // getItemCount and createFragment.
        this.fragments = (List<Fragment>) list;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for the position; an index outside the list throws.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
