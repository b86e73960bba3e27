/*
 * Reuses ActionPopup's behaviour with its own layout resource and the shared dy_popwin_anim_style
 * animation.
 */
package app.popup2;

import com.netease.nim.uikit.R;

public final class SimpleActionPopup extends ActionPopup {
    public SimpleActionPopup(int ownerUid, int favoriteState, ActionListener listener) {
        super(ownerUid, favoriteState, listener);
    }

    @Override
    public int getLayoutId() {
        return 2131492970;
    }

    @Override
    public int getAnimationStyleRes() {
        return R.style.dy_popwin_anim_style;
    }
}
