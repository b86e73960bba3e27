// Stand-in for the real-person verification SDK (not served): uploads the scan pictures to object storage, one UrlUploadTask each.
package app.net.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class MidFlow extends CoreFlow {
    public MidFlow(Context context) {
        super(context);
    }

    @Override
    protected BaseFlow newFlow(TaskRequest taskRequest) {
        return new FileUploadTask();
    }

    @Override
    public void runStep(final TaskRequest taskRequest, final TaskCallback taskCallback) {
        final FileUploadTask flow = (FileUploadTask) this.flow;
        List<byte[]> images = taskRequest.biometrics.images;
        if (images.isEmpty()) {
            flow.setUploadErrorCode(-1);
            taskCallback.onCached(flow);
            return;
        }
        ResultData data = taskRequest.getStartData();
        OssCredentials credentials = data != null && data.ossConfig != null ? data.ossConfig : new OssCredentials();
        if (credentials.bucket == null) {
            credentials.bucket = "rpsdk";
        }
        if (credentials.path == null) {
            credentials.path = "face/" + taskRequest.verifyToken;
        }
        int total = images.size();
        AtomicInteger counter = new AtomicInteger(total);
        AtomicIntegerArray flags = new AtomicIntegerArray(total);
        final List<UrlUploadTask> tasks = new ArrayList<>();
        UploadTask2.UploadListener listener = new UploadTask2.UploadListener() {
            @Override
            public void onComplete() {
                for (UrlUploadTask task : tasks) {
                    taskRequest.getImageUrls().add(task.getResultUrl());
                }
                flow.setUploadErrorCode(0);
                taskCallback.onSuccess(flow, true);
            }

            @Override
            public void onError() {
                flow.setUploadErrorCode(-1);
                taskCallback.onCached(flow);
            }
        };
        for (int i = 0; i < total; i++) {
            UrlUploadTask task = new UrlUploadTask(context, credentials.bucket, "face_" + i + ".jpg", credentials.path, images.get(i));
            task.setIndex(i);
            task.setTotal(total);
            task.setCounter(counter);
            task.setFlags(flags);
            task.setListener(listener);
            tasks.add(task);
        }
        flow.setUploadTaskList(tasks);
        for (UrlUploadTask task : tasks) {
            task.execute(credentials);
        }
    }

    @Override
    public TaskType getResultType() {
        return TaskType.UPLOADFILE;
    }

    @Override
    public String getMethodName() {
        return "uploadFileEnd";
    }

    @Override
    public String getService() {
        return "identity";
    }

    @Override
    public String getStartMethod() {
        return "uploadFileBegin";
    }
}
