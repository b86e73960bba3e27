// Stand-in for the real-person verification SDK (not served): where batches of log records go.
package app.common.log.sink;

import java.util.List;

import app.common.log.model.LogEntry;

public interface LogSink {
    void upload(List<LogEntry> logEntries);
}
