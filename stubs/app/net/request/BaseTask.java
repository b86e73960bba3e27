// Stand-in for the real-person verification SDK (not served): a local step of a verification (no cloud reply of its own).
package app.net.request;

public abstract class BaseTask extends BaseFlow {
    public abstract boolean canUpload(TaskRequest request);
}
