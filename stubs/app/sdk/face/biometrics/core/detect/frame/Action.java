// Stand-in for the real-person verification SDK (not served): the actions a face scan asks for.
package app.sdk.face.biometrics.core.detect.frame;

public enum Action {
    NONE, BLINK, MOUTH, YAW, PITCH, DONE
}
