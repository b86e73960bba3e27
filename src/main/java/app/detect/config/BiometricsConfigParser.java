/*
 * Turns a Bundle of settings into typed parameter values through the parent's putValue. The
 * constructor passes the bundle to the parent and then calls applyDefaults. applyDefaults derives
 * stepAdjust, faceImgCheckEnable and faceRecognizeRetry from the config's actionCount, then calls
 * applyConfig. applyConfig runs only when the bundle has a "biometricsConfig" string and the
 * parsed config carries a BiometricsConfig. It copies each numeric field above -1, turns 1 into
 * true and any other non-negative flag into false, and parses "|"-separated lists into int arrays.
 * A conversion that throws is logged, and only its key is skipped.
 */
package app.detect.config;

import android.os.Bundle;

import app.common.log.Logger;
import app.sdk.face.common.util.StringUtil;

import app.sdk.face.biometrics.core.params.parser.ConfigParser;

public class BiometricsConfigParser extends ConfigParser<ComponentConfig> {

    /**
     * Defaults are applied straight after the parent constructor, so constructing the parser is
     * enough to put every derived value.
     */
    public BiometricsConfigParser(Bundle origin) {
        super(origin);
        applyDefaults(origin);
    }

    public final void applyConfig(Bundle origin) {
        // Bundle.getString gives null for a missing key or a non-String value, and in either case
        // nothing is put.
        if (origin == null || origin.getString("biometricsConfig") == null) {
            return;
        }
        ComponentConfig config = getConfig();
        if (config == null || (config.biometricsConfig == null)) {
            return;
        }
        BiometricsConfig bc = config.biometricsConfig;
        // For each int field, -1 means not configured. For flags, 1 becomes true and any other
        // value of 0 or more becomes false, e.g. adjustStep 2 puts false.
        if (bc.adjustStep > -1) {
            putValue("stepAdjust", bc.adjustStep == 1 ? true : false); // 1 true, 0 false
        }
        if (bc.actionCount > -1) {
            putValue("actionCount", bc.actionCount);
        }
        if (bc.actions != null) {
            // Input such as "2|5" becomes {2, 5}; any piece that is not an integer, such as "2|x",
            // throws and is caught, so "strategy" is not put at all rather than put in part.
            try {
                // 动作以"|"分隔
                String[] actions = bc.actions.split("\\|");
                int[] acs = new int[actions.length];
                for (int i = 0; i < actions.length; i++) {
                    acs[i] = Integer.parseInt(actions[i]);
                }
                putValue("strategy", acs);
            } catch (Throwable e) {
                Logger.error("ABParamsHelper", e);
            }
        }
        if (bc.lessImageMode > -1) {
            putValue("lessImageMode", bc.lessImageMode == 1 ? true : false);
        }
        if (bc.bigImageSize > -1) {
            putValue("bigImageSize", bc.bigImageSize);
        }
        if (bc.detectWrongAction > -1) {
            putValue("detectWrongAction", bc.detectWrongAction == 1 ? true : false);
        }
        if (bc.detectOcclusion > -1) {
            putValue("detectOcclusion", bc.detectOcclusion == 1 ? true : false);
        }
        if (bc.imageCount > -1) {
            putValue("imageCount", bc.imageCount);
        }
        if (bc.imageIntervals > -1) {
            putValue("imageIntervals", bc.imageIntervals);
        }
        if (bc.enableRecap > -1) {
            putValue("recapEnable", bc.enableRecap == 1 ? true : false);
        }
        if (bc.recapMode > -1) {
            putValue("recapMode", bc.recapMode);
        }
        if (bc.recapThreshold > -1) {
            putValue("recapThreshold", bc.recapThreshold);
        }
        // recognizeTargetData takes precedence, and recognizeTemplateFeature is used only when it
        // is null.
        String data = bc.recognizeTargetData == null ? bc.recognizeTemplateFeature :
                bc.recognizeTargetData;
        if (data != null) {
            try {
                // A failure in the conversion is logged and leaves only this key unset; the
                // remaining fields are still processed.
                putValue("faceRecognizeTargetData", StringUtil.convert(data));
            } catch (Throwable e) {
                Logger.error("ABParamsHelper", e);
            }
        }
        if (bc.displayWaitingView > -1) {
            putValue("needDisplayWaitingView", bc.displayWaitingView == 1 ? true : false);
        }
        if (bc.enableReflect > -1) {
            putValue("reflectEnable", bc.enableReflect == 1 ? true : false);
        }
        if (bc.reflectMode > -1) {
            putValue("reflectMode", bc.reflectMode);
        }
        if (bc.reflectILThreshold > -1) {
            putValue("reflectILThreshold", bc.reflectILThreshold);
        }
        if (bc.reflectDistanceThreshold > -1) {
            putValue("reflectDistanceThreshold", bc.reflectDistanceThreshold);
        }
        if (bc.reflectPrevFailThreshold > -1) {
            putValue("reflectPrevFailThreshold", bc.reflectPrevFailThreshold);
        }
        if (bc.actionWhileCheckFail > -1) {
            putValue("actionWhileCheckFail", bc.actionWhileCheckFail);
        }
        // Parsed the same way as actions, with all-or-nothing handling of bad pieces, but stored
        // under its own key.
        String afs = bc.strategyWhileCheckFail;
        if (afs != null) {
            try {
                String[] actions = afs.split("\\|");
                int[] acs = new int[actions.length];
                for (int i = 0; i < actions.length; i++) {
                    acs[i] = Integer.parseInt(actions[i]);
                }
                putValue("strategyWhileCheckFail", acs);
            } catch (Throwable e) {
                Logger.error("ABParamsHelper", e);
            }
        }
        if (bc.bgDetectTimeIntervals > -1) {
            putValue("bgDetectTimeIntervals", bc.bgDetectTimeIntervals);
        }
        if (bc.bgDetectColorThreshold > -1) {
            putValue("bgDetectColorThreshold", bc.bgDetectColorThreshold);
        }
        if (bc.needSuccessVideo > -1) {
            putValue("needSuccessVideo", bc.needSuccessVideo == 1 ? true : false);
        }
        if (bc.needFailVideo > -1) {
            putValue("needFailVideo", bc.needFailVideo == 1 ? true : false);
        }
        // License data and license time data are converted in separate try blocks, so a failure in
        // one does not stop the other from being put.
        if (bc.licenseData != null) {
            try {
                putValue("licenseData", StringUtil.convert(bc.licenseData));
            } catch (Throwable e) {
                Logger.error("ABParamsHelper", e);
            }
        }
        if (bc.licenseTimeData != null) {
            try {
                putValue("licenseTimeData", StringUtil.convert(bc.licenseTimeData));
            } catch (Throwable e) {
                Logger.error("ABParamsHelper", e);
            }
        }
    }

    public final void applyDefaults(Bundle origin) {
        if (origin == null) {
            return;
        }
        // Unlike applyConfig, this dereferences the config without a null check, so getConfig must
        // return non-null here.
        ComponentConfig config = getConfig();
        // actionCount 为 1 时 stepAdjust 未配置则默认为 false，为 0 时强制为 true
        if (config.actionCount == 1) {
            // Any other actionCount, such as 3, leaves stepAdjust untouched here, and applyConfig
            // may still put it from adjustStep.
            if (!origin.containsKey("stepAdjust")) {
                putValue("stepAdjust", Boolean.FALSE);
            }
        } else if (config.actionCount == 0) {
            putValue("stepAdjust", Boolean.TRUE);
        }
        // Set only if the caller did not supply the key: true when actionCount is 1 or more, e.g.
        // 2, and false for 0 or negative values.
        if (!origin.containsKey("faceImgCheckEnable")) {
            if (config.actionCount >= 1) {
                putValue("faceImgCheckEnable", Boolean.TRUE);
            } else {
                putValue("faceImgCheckEnable", Boolean.FALSE);
            }
        }
        if (!origin.containsKey("faceRecognizeRetry")) {
            if (config.actionCount >= 1) {
                putValue("faceRecognizeRetry", Boolean.TRUE);
            } else {
                putValue("faceRecognizeRetry", Boolean.FALSE);
            }
        }
        // Runs last, so every key it puts is put after the defaults above.
        applyConfig(origin);
    }
}
