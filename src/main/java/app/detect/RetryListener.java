/*
 * Listener that is called before a retry and given a progress callback.
 */
package app.detect;

import app.callback.ProgressCallback;

public interface RetryListener {

    void onBeforeRetry(ProgressCallback callback);
}
