// Stand-in for the real-person verification SDK (not served): kind of error: the device can't run a scan.
package face.detect.core;

public class EnvironmentError {
}
