/*
 * Listener that receives an integer event code with a data Bundle.
 */
package app.detect;

import android.os.Bundle;

public interface EventListener {

    void onEvent(int code, Bundle data);
}
