package app.audio;

/**
 * Reports the outcome of a job as a single int code.
 */
public interface IntCallback {
    void onResult(int code);
}
