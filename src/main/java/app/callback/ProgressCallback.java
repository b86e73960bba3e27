/*
 * Callback that receives progress as an integer tick count.
 */
package app.callback;

public interface ProgressCallback {

    void onProgress(int ticks);
}
