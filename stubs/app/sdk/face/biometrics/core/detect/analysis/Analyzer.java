// Stand-in for the real-person verification SDK (not served): the liveness analysis, which is native code; it finds nothing here.
package app.sdk.face.biometrics.core.detect.analysis;

public class Analyzer {
}
