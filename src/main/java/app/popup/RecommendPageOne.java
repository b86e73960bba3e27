/*
 * Recommendation tab 1, which loads pages with fetchNearbyRecommendList, passing the current page
 * and a fresh presenter callback. removeItem deletes a row. A row of item type 5 also takes the
 * run of following rows with the same id; other types are removed alone through adapter.remove.
 * When the list ends up empty, it restarts from page 1.
 */
package app.popup;

import com.belvoria.whchat.bean.Recommend;

import app.http.BaseRequest;
import app.dynamic.fragment.RecommendFragment;

import java.util.ArrayList;

public class RecommendPageOne extends RecommendFragment {
    public static final Factory FACTORY = new Factory();

    public RecommendPageOne() {
        super(1);
    }

    @Override
    public void loadNextPage() {
        BaseRequest.Companion.getInstance().fetchNearbyRecommendList(getPage(), getPresenter().newLoadCallback());
    }

    @Override
    public void removeItem(int i) {
        Recommend recommend = (Recommend) getAdapter().getData().get(i);
        if (recommend.getItemType() == 5) {
            // collect the item and the following ones that share its id
            ArrayList arrayList = new ArrayList();
            int size = getAdapter().getData().size();
            if (i < size) {
                // Walks forward from i and stops at the first different id or at the end. For
                // example, ids [7,7,7,9] with i=1 collect positions 1 and 2, then
                // notifyItemRangeRemoved(1, 2) is called.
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

    public static final class Factory {
        public Factory() {
        }

        public final RecommendPageOne create() {
            return new RecommendPageOne();
        }
    }
}
