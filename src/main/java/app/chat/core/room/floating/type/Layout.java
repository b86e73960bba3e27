package app.chat.core.room.floating.type;

/**
 * Where a floating window settles after the user lets go of it.
 */
public enum Layout {
    /**
     * Free while dragged; on release it slides to the nearer of the left and right screen edges.
     */
    RESULT_HORIZONTAL
}
