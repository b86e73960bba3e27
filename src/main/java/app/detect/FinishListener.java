/*
 * Listener with one no-argument method that is called on finish.
 */
package app.detect;

public interface FinishListener {

    void onFinish();
}
