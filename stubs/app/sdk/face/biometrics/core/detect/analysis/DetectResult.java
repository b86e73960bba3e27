// Stand-in for the real-person verification SDK (not served): what one analysed frame showed.
package app.sdk.face.biometrics.core.detect.analysis;

public class DetectResult {
}
