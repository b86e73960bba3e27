package app.ui.callback;

/**
 * Callback reporting success with no arguments and no result.
 */
public interface SuccessCallback {
    void onSuccess();
}
