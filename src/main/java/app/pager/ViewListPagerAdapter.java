/*
 * Pages through a fixed list of views in a classic ViewPager. Each view is added to the container
 * when its page is instantiated and removed when it is destroyed, and the view itself serves as
 * the page key.
 */
package app.pager;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewListPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final List<View> views;

    @SuppressWarnings("unchecked")
    public ViewListPagerAdapter(List<? extends View> list) {
        this.views = (List<View>) list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Adding a view that still has a parent throws, so destroyItem must have removed it before
        // the same page is instantiated again.
        viewGroup.addView(this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Because instantiateItem returns the view itself, each key matches its page view by
        // equality.
        return view.equals(obj);
    }
}
