package app.net.request;

/**
 * Callback handed one LogEntry per result.
 */
public interface ProgressListener {
    void onResult(app.core.log.model.LogEntry entry);
}
