/*
 * Receives the numeric action chosen in a popup.
 */
package app.popup2;

public interface ActionListener {
    void onAction(int action);
}
