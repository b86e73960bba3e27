/*
 * Callbacks for a verification step: a result carrying an encoded value, completion of the step,
 * or an error.
 */
package app.net.request;

public interface VerifyListener {

    void onStepResult(TaskType taskType, TaskRequest taskRequest, String encodedValue);

    void onStepDone(TaskType taskType, TaskRequest taskRequest);

    void onError(TaskRequest taskRequest);
}
