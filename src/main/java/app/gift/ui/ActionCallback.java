/*
 * Single no-argument hook, fired after a room timer request finishes either way.
 */
package app.gift.ui;

public interface ActionCallback {
    void onFinished();
}
