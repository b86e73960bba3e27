package app.widget;

/**
 * Argument-less callback, used by the empty-state views for tap-to-retry.
 */
@h.h_2
public interface ClickListener {
    void onClick();
}
