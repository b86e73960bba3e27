/*
 * Listener that is handed each frame once it is ready.
 */
package app.detect;

import app.detect.frame.Frame;

public interface FrameListener {

    void onFrameReady(Frame frame);
}
