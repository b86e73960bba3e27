/*
 * Listener with one no-argument method that is called on cancellation.
 */
package app.detect;

public interface CancelListener {

    void onCancel();
}
