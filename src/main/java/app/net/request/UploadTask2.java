/*
 * Uploads one image in the background, then counts it toward a batch shared with other tasks.
 * doInBackground fetches the bytes, writes them to a local file under the app's images folder,
 * uploads that file with the first OssCredentials passed to execute, and waits for the result URL.
 * onPostExecute records success or failure in a shared flag array at this task's index and
 * decrements a shared counter. The task that brings the counter to zero tells the listener whether
 * the whole batch succeeded. setCounter, setFlags, setIndex and setTotal must be called before
 * execute.
 */
package app.net.request;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import app.core.util.FileUtils;

public abstract class UploadTask2 extends AsyncTask<OssCredentials, Void, String> {

    /**
     * Remote URL on success, null on failure, or empty when allowEmptyResult permits missing
     * bytes; onPostExecute reads this field, not its argument.
     */
    public String resultUrl;
    public String baseUrl;
    public String bucket;
    public int index;
    public int total;
    public String fileName;
    public byte[] data;
    public UploadClient client;
    public ExecutorService executor;
    public UploadListener listener;
    /**
     * Shared by every task in a batch and starting at the batch size.
     */
    public AtomicInteger counter;
    /**
     * Shared success flags, one slot per task index; a slot stays 0 until its task succeeds.
     */
    public AtomicIntegerArray flags;

    public UploadTask2(Context context, String bucket, String fileName, String baseUrl, byte[] bytes) {
        this.data = bytes;
        init(context, bucket, fileName, baseUrl);
    }

    @Override
    public String doInBackground(OssCredentials... credentialsArray) {

        final String folder = FileUtils.resolveDir(ReportManager.getInstance().getContext()) + "/images";
        final String localName = fileName;
        final String filePath = StringBuilders.create(folder).append(File.separator).append(localName).toString();

        // Fetch the image bytes on the executor, giving up after one second
        FutureTask<byte[]> task = null;
        byte[] imageBytes = null;
        try {
            task = new FutureTask<>(new Callable<byte[]>() {
                @Override
                public byte[] call() {
                    return getData();
                }
            });
            executor.execute(task);
            // A timeout or any exception from getData leaves imageBytes null, and cancel(true)
            // interrupts the fetch if it is still running.
            imageBytes = task.get(1, TimeUnit.SECONDS);
        } catch (Exception e) {
            if (task != null) {
                task.cancel(true);
            }
        }
        // With no bytes, an empty string counts as success in onPostExecute, while null counts as
        // failure.
        if (imageBytes == null) {
            if (allowEmptyResult()) {
                resultUrl = "";
            } else {
                resultUrl = null;
            }
            return resultUrl;
        }
        // If the write fails, the result is null.
        boolean writeBytes = FileUtils.writeBytes(folder, imageBytes, localName);
        if (!writeBytes) {
            resultUrl = null;
            return resultUrl;
        }

        ImageUploadParams params = new ImageUploadParams();
        params.setType("jpeg");
        params.setFilePath(filePath);
        params.setUploadPath(getUploadPath());

        // execute must receive at least one credentials object; only the first is used.
        OssCredentials credentials = credentialsArray[0];
        OssRequest ossRequest = new OssRequest();
        ossRequest.setContentType("image/jpeg");
        ossRequest.setBucket(credentials.bucket);
        ossRequest.setEndPoint(credentials.endPoint);
        ossRequest.setExpired(credentials.expired);
        ossRequest.setKey(credentials.key);
        ossRequest.setPath(credentials.path);
        ossRequest.setSecret(credentials.secret);
        ossRequest.setToken(credentials.token);

        final CountDownLatch latch = new CountDownLatch(1);
        Object upload = client.upload(ossRequest, params, new UploadCallback() {
            @Override
            public void onSuccess(String remoteUrl) {
                // The local file is deleted on either outcome; only success sets resultUrl, so a
                // failure leaves it null.
                resultUrl = remoteUrl;
                FileUtils.deleteFile(filePath);
                latch.countDown();
            }

            @Override
            public void onFailure(String s) {
                FileUtils.deleteFile(filePath);
                latch.countDown();
            }

            @Override
            public void onProgress(long uploaded, long total) {
            }
        });

        // Wait up to 15 seconds for the upload to finish
        try {
            // If the wait times out, the upload is left running and the method returns whatever
            // resultUrl holds; only an interrupt cancels it.
            latch.await(15, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
            client.cancel(upload);
        }
        return resultUrl;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public final void init(Context context, String bucket,
              String fileName, String baseUrl) {
        this.bucket = bucket;
        // A non-null baseUrl is made to end with a slash: "photos" becomes "photos/", and
        // "photos/" is kept as is.
        boolean emptyUrl = ((baseUrl == null || baseUrl.endsWith("/")));
        this.baseUrl = emptyUrl ? baseUrl : (baseUrl + "/");
        this.fileName = fileName;
        this.client = new UploadClient(context);
        this.executor = Executors.newSingleThreadExecutor();
    }

    public boolean allowEmptyResult() {
        return false;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (resultUrl == null) {
            markFailed();
        } else {
            markSucceeded();
        }
        // Example: three tasks share a counter of 3 and flags [0,0,0]; results of success, failure
        // and success give [1,0,1], and the third decrement reaches 0 and calls onError.
        if (counter.decrementAndGet() == 0 && listener != null) {
            if (allSucceeded()) {
                listener.onComplete();
            } else {
                listener.onError();
            }
        }
    }

    public void setCounter(AtomicInteger counter) {
        this.counter = counter;
    }

    public void setFlags(AtomicIntegerArray flags) {
        this.flags = flags;
    }

    public String getBucket() {
        return bucket;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public byte[] getData() {
        return data;
    }

    public abstract String getUploadPath();

    public final void markFailed() {
        // Adding zero leaves the slot unchanged, so it stays 0.
        flags.addAndGet(index, 0b0);
    }

    public final void markSucceeded() {
        flags.addAndGet(index, 0b1);
    }

    /**
     * Checks only the first total slots, so total must not exceed the flag array's length.
     */
    public final boolean allSucceeded() {
        for (int i = 0; i < total; i++) {
            if (flags.get(i) == 0b0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Without bytes, data stays null, so unless getData is overridden the task ends with a null or
     * empty URL.
     */
    public UploadTask2(Context context, String bucket, String fileName, String baseUrl) {
        init(context, bucket, fileName, baseUrl);
    }

    public interface UploadListener {
        void onComplete();

        void onError();
    }
}
