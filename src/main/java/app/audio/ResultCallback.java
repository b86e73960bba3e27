package app.audio;

/**
 * Outcome of a real-name verification.
 */
public interface ResultCallback {
    void onSuccess();

    void onError();
}
