/*
 * Callback with separate methods for a confirm outcome and a cancel outcome.
 */
package app.ui.callback;

public interface DialogListener {
    void onConfirm();

    void onCancel();
}
