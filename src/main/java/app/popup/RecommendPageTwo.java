/*
 * Recommendation tab 2, which loads pages with fetchHotRecommendList. removeItem deletes a row. An
 * item of type 8 removes the run of rows before it that share its id, itself included, walking
 * backward; other types are removed singly. An emptied list restarts from page 1.
 */
package app.popup;

import com.belvoria.whchat.bean.Recommend;

import app.http.BaseRequest;
import app.dynamic.fragment.RecommendFragment;

import java.util.ArrayList;

public final class RecommendPageTwo extends RecommendFragment {
    public static final Factory FACTORY = new Factory();

    public RecommendPageTwo() {
        super(2);
    }

    @Override
    public void loadNextPage() {
        BaseRequest.Companion.getInstance().fetchHotRecommendList(getPage(), getPresenter().newLoadCallback());
    }

    @Override
    public void removeItem(int i) {
        Recommend recommend = (Recommend) getAdapter().getData().get(i);
        if (recommend.getItemType() == 8) {
            // collect the item and the preceding ones that share its id
            ArrayList arrayList = new ArrayList();
            // startPosition ends at the lowest collected position. For example, ids [4,6,6,6] with
            // i=3 collect positions 3, 2 and 1, stop at 0, and notify the range (1, 3).
            int startPosition = 0;
            if (i >= 0) {
                while (true) {
                    int i2 = i - 1;
                    if (recommend.getId() != ((Recommend) getAdapter().getData().get(i)).getId()) {
                        break;
                    }
                    arrayList.add(getAdapter().getData().get(i));
                    startPosition = i;
                    if (i2 < 0) {
                        break;
                    }
                    // The parameter i is reused as the loop cursor, so after the loop it no longer
                    // holds the tapped position.
                    i = i2;
                }
            }
            getAdapter().getData().removeAll(arrayList);
            getAdapter().notifyItemRangeRemoved(startPosition, arrayList.size());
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

        public final RecommendPageTwo create() {
            return new RecommendPageTwo();
        }
    }
}
