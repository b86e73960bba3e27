/*
 * Static builders that gather device and client details, pulling the app and context data from the
 * ReportManager singleton. buildDeviceInfo fills a TokenInfo, and buildClientInfo fills a
 * ResponseWrapper with a security token, Wi-Fi identifiers and fixed SDK labels.
 */
package app.net.request;

import android.content.Context;
import android.os.Build;

import app.common.util.CodecUtils;
import app.common.util.DeviceUtils;
import app.common.util.NetworkUtils;
import com.alibaba.security.biometrics.jni.ALBiometricsJni;

/**
 * Collects device and client information.
 */
public class DeviceInfoFactory {

    public static TokenInfo buildDeviceInfo() {
        TokenInfo tokenInfo = new TokenInfo();
        tokenInfo.setModel(Build.MODEL);
        // This call replaces the Build.MODEL value set just above, so the stored model comes from
        // DeviceUtils.
        tokenInfo.setModel(DeviceUtils.getDeviceModel());
        tokenInfo.setOsName("Android");
        tokenInfo.setOsVersion(Build.VERSION.RELEASE);
        tokenInfo.setAppName(ReportManager.getInstance().getAppName());
        tokenInfo.setAppVersion(ReportManager.getInstance().getAppVersion());
        return tokenInfo;
    }




    public static ResponseWrapper buildClientInfo() {
        Context context = ReportManager.getInstance().getContext();
        String apdId = ReportManager.getInstance().getApdId();
        ResponseWrapper wrapper = new ResponseWrapper();
        // The token is computed before the null check below, so it is requested even when the
        // context is null.
        wrapper.setSecurityToken(CodecUtils.encode(ALBiometricsJni.h(context, apdId)));

        // Without a context, bssid and ssid stay unset.
        if (context != null) {
            wrapper.setBssid(NetworkUtils.getBssid(context));
            wrapper.setSsid(NetworkUtils.getSsid(context));
        }
        // The SDK and algorithm fields are fixed strings, not read from the build.
        wrapper.setSdkVersion("4.8.2-open");
        wrapper.setSdkName("rpsdk");

        wrapper.setAlgorithmVendor("Hisign");
        wrapper.setAlgorithmVersion("3.3.0");

        return wrapper;
    }

}
