// Stand-in for the real-person verification SDK (not served): checks the ABI and the camera of the device.
package face.detect.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class EnvironmentChecker implements EnvironmentCheck {
    public final Context context;
    public int errorCode;

    public EnvironmentChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean checkEnvironment(boolean supportX86) {
        String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        if (!supportX86 && abi.startsWith("x86")) {
            errorCode = -10101;
            return false;
        }
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            errorCode = -10102;
            return false;
        }
        errorCode = 0;
        return true;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }
}
