/*
 * Listener that receives one detection result on each call.
 */
package app.detect;

import app.sdk.face.biometrics.core.detect.analysis.DetectResult;

public interface DataListener {

    void onData(DetectResult result);
}
