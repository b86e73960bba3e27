/*
 * Callback that receives a log entry once a result is available.
 */
package app.net.request;

public interface ProgressListener {
    void onResult(app.common.log.model.LogEntry entry);
}
