/*
 * On resume, checks that the device can run detection; when it cannot, it reports an environment
 * error and returns true.
 */
package face.detect.core;

import android.app.Activity;

import app.common.util.DeviceUtils;
import face.detect.DetectConfig;
import app.detect.config.ComponentConfig;
import face.detect.ui.UiConfig;

@ComponentPriority(priority = 8)
public class EnvironmentComponent extends BaseComponent {

    public EnvironmentCheck environmentChecker;

    @Override
    public boolean init(Activity activity, ComponentConfig pars, UiConfig uiConfig, DetectConfig config) {
        // Keeps the component config because onResume reads supportX86 from it; init itself
        // returns false.
        this.config = pars;
        this.activity = activity;
        environmentChecker = new EnvironmentChecker(
                activity.getApplicationContext());

        return false;
    }

    @Override
    public boolean onResume() {
                        // The NEON check runs first, so a device that fails it reports only that
                        // error and never reaches the environment checker.
                        if (!DeviceUtils.isNeonSupported()) {
            ErrorReporter.of(EnvironmentError.class)
                    .report(
                            -10100,
                            "EnvironmentComponent ERROR_DEVICE_NOT_SUPPORT_NEON");
            return true;
        }
        boolean supportX86 = config.supportX86;
        // Whether x86 is allowed comes from the config, and the error code is read only after a
        // failed check.
        if (!environmentChecker.checkEnvironment(supportX86)) {
            int errorCode = environmentChecker.getErrorCode();
            ErrorReporter.of(EnvironmentError.class).report(errorCode,"EnvironmentComponent");
            return true;
        }
        return false;
    }

}
