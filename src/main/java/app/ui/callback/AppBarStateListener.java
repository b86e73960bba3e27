/*
 * Turns the vertical offsets reported by an AppBarLayout into three states. It calls
 * onStateChanged only when the state differs from the last one stored in currentState.
 */
package app.ui.callback;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 监听 AppBarLayout 的滚动状态
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,   // 展开
        COLLAPSED,  // 折叠
        IDLE        // 中间状态
    }

    /**
     * Starting at IDLE means the first intermediate offset produces no callback, while a first
     * offset of 0 does.
     */
    public State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // With a total scroll range of 300, an offset of 0 gives EXPANDED, -120 gives IDLE, and
        // -300 or beyond gives COLLAPSED.
        if (verticalOffset == 0) {
            // 完全展开
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // 完全折叠
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            // 中间状态
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    /**
     * 状态变化回调
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
