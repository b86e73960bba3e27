/*
 * Listener with one no-argument method that is called on completion.
 */
package app.detect;

public interface CompleteListener {

    void onComplete();
}
