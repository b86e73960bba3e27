/*
 * Listener with one no-argument method that is called on failure.
 */
package app.detect;

public interface FailListener {

    void onFail();
}
