/*
 * Listener with one no-argument method that is called on pause.
 */
package app.detect;

public interface PauseListener {

    void onPause();
}
