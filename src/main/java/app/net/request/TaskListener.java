/*
 * Receives the outcome of a TrackTask run, tagged with the task's TaskType and the resulting
 * BaseFlow.
 */
package app.net.request;

public interface TaskListener {
    void onCached(TaskType taskType, BaseFlow baseFlow);

    void onError(TaskType taskType, BaseFlow baseFlow, String errorMessage, boolean dismissible);

    void onSuccess(TaskType taskType, BaseFlow baseFlow, boolean dismissible);
}
