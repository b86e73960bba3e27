// Stand-in for the real-person verification SDK (not served): the phases of a face scan.
package app.sdk.face.biometrics.core.model;

public enum DetectMode {
    INIT, DETECTING, ACTION, RECOGNIZE, FINISH
}
