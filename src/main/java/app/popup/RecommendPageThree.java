/*
 * Recommendation tab 3, which loads pages with fetchNewRecommendList. reload clears the list and
 * fetches page 1 again, hasItems reports whether any rows remain, and showRecommend posts a Tip
 * event after rows are shown. removeItem works like RecommendPageOne's: an item of type 5 removes
 * the forward run of rows sharing its id, other types are removed singly, and an emptied list
 * restarts from page 1.
 */
package app.popup;

import com.belvoria.whchat.bean.Recommend;

import app.share.bean.Tip;
import app.http.BaseRequest;
import app.dynamic.fragment.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class RecommendPageThree extends RecommendFragment {
    public static final Factory FACTORY = new Factory();

    public RecommendPageThree() {
        super(3);
    }

    @Override
    public void loadNextPage() {
        BaseRequest.Companion.getInstance().fetchNewRecommendList(getPage(), getPresenter().newLoadCallback());
    }

    public final void reload() {
        // Clearing and notifying first means the page 1 response fills an empty list instead of
        // following stale rows.
        getAdapter().getData().clear();
        getAdapter().notifyDataSetChanged();
        setPage(1);
        loadNextPage();
    }

    @Override
    public void removeItem(int i) {
        Recommend recommend = (Recommend) getAdapter().getData().get(i);
        if (recommend.getItemType() == 5) {
            // collect the item and the following ones that share its id
            ArrayList arrayList = new ArrayList();
            int size = getAdapter().getData().size();
            if (i < size) {
                // For example, ids [3,5,5] with i=1: positions 1 and 2 are collected, the loop
                // ends at the list end, and the range (1, 2) is notified.
                int i2 = i;
                while (true) {
                    int i3 = i2 + 1;
                    if (recommend.getId() != ((Recommend) getAdapter().getData().get(i2)).getId()) {
                        break;
                    }
                    arrayList.add(getAdapter().getData().get(i2));
                    if (i3 >= size) {
                        break;
                    }
                    i2 = i3;
                }
            }
            getAdapter().getData().removeAll(arrayList);
            getAdapter().notifyItemRangeRemoved(i, arrayList.size());
            arrayList.clear();
        } else {
            getAdapter().remove(recommend);
        }
        if (getAdapter().getData().isEmpty()) {
            setPage(1);
            loadNextPage();
        }
    }

    public final boolean hasItems() {
        // True when the adapter's data holds at least one row.
        return !getAdapter().getData().isEmpty();
    }

    @Override
    public void showRecommend(List<Recommend> list, int i) {
        super.showRecommend(list, i);
        // A Tip is posted on the EventBus only when the list holds rows after super.showRecommend has run.
        if (!getAdapter().getData().isEmpty()) {
            EventBus.getDefault().post(new Tip());
        }
    }

    public static final class Factory {
        public Factory() {
        }

        public final RecommendPageThree create() {
            return new RecommendPageThree();
        }
    }
}
