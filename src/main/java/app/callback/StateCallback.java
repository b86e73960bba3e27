/*
 * Callback that is told when some operation starts and when it stops.
 */
package app.callback;

public interface StateCallback {

    void onStart();

    void onStop();
}
