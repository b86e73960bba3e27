/*
 * Listener that receives an integer message code with a data Bundle.
 */
package app.detect;

import android.os.Bundle;

public interface MessageListener {

    void onMessage(int code, Bundle data);
}
