/*
 * Callback that reports either a failure as a log entry or a result Bundle.
 */
package app.callback;

import android.os.Bundle;

import app.common.log.model.LogEntry;

public interface ResultCallback {

    void onError(LogEntry entry);

    void onResult(Bundle bundle);
}
