/*
 * Loads pages of recommendations from followed users: it reuses RecommendFragment and only
 * overrides loadNextPage to call fetchFollowedRecommendList with the current page and the
 * presenter's load callback.
 */
package app.dynamic.fragment;

import app.http.BaseRequest;

public final class DynamicDetailFragment extends RecommendFragment {

    public static final Companion companion = new Companion();

    @Override
    public void  loadNextPage() {
        BaseRequest.getInstance2().fetchFollowedRecommendList(this.getPage(), this.getPresenter().newLoadCallback());
    }


    public static final class Companion {
        public Companion() {
        }

        public final DynamicDetailFragment newInstance() {
            return new DynamicDetailFragment();
        }

    }
}
