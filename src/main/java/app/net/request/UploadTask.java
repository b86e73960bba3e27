/*
 * Abstract task that permits upload for every request and holds a list of URL upload tasks plus an
 * error code for subclasses to fill.
 */
package app.net.request;

import java.util.List;

public abstract class UploadTask extends BaseTask {

    public List<UrlUploadTask> uploadTaskList;
    /**
     * Only has a setter here; it is 0 until set.
     */
    public int mUploadErrorCode;

    @Override
    public boolean canUpload(TaskRequest request) {
        return true;
    }

    public void setUploadErrorCode(int uploadErrorCode) {
        mUploadErrorCode = uploadErrorCode;
    }

    public List<UrlUploadTask> getUploadTaskList() {
        return uploadTaskList;
    }

    public void setUploadTaskList(List<UrlUploadTask> uploadTaskList) {
        this.uploadTaskList = uploadTaskList;
    }
}
