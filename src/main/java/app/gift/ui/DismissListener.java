/*
 * Turns the ActionCallback finish event into a dismiss of the RoomTabsFragment it was built with,
 * so that tab dialog closes when the user-list action completes.
 */
package app.gift.ui;

import kotlin.Metadata;

@Metadata
public final class DismissListener implements ActionCallback {
    /**
     * The dialog to close. RoomTabsFragment passes itself here when it builds its online-user tab.
     */
    public final RoomTabsFragment fragment;

    public DismissListener(RoomTabsFragment roomTabsFragment) {
        this.fragment = roomTabsFragment;
    }

    @Override // app.gift.ui.ActionCallback
    public void onFinished() {
        this.fragment.dismiss();
    }
}
