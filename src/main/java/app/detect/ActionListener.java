/*
 * Listener that is told of an action change along with two integer values.
 */
package app.detect;

import app.sdk.face.biometrics.core.detect.frame.Action;

public interface ActionListener {

    void onActionChanged(Action action, int first, int second);
}
