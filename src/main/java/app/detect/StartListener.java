/*
 * Listener with one no-argument method that is called on start.
 */
package app.detect;

public interface StartListener {

    void onStart();
}
