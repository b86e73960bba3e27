/*
 * Receives the outcome of an upload: remote URL, failure message, or byte progress.
 */
package app.net.request;

public interface UploadCallback {
    void onSuccess(String remoteUrl);

    void onFailure(String message);

    void onProgress(long current, long total);
}
