// Stand-in for the real-person verification SDK (not served): whether the device can run a scan.
package face.detect.core;

public interface EnvironmentCheck {
    boolean checkEnvironment(boolean supportX86);

    int getErrorCode();
}
