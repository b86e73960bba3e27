// Stand-in for the real-person verification SDK (not served): listener of scan state changes; does nothing by default.
package app.sdk.face.biometrics.core.detect.analysis;

public class StateListener {
}
