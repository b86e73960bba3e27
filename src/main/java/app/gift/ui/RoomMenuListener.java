/*
 * Callbacks that RoomMoreDialog fires for its share, put-away, close and management entries.
 */
package app.gift.ui;

import kotlin.Metadata;

@Metadata
public interface RoomMenuListener {
    void onClose();

    void onManagement();

    void onPutAway();

    void onShare();
}
