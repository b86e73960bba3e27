package app.audio;

import com.belvoria.whchat.bean.ConfigBean;
import com.blankj.utilcode.util.DeviceUtils;

import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

/**
 * Fetches the global config (login/getconfig) and keeps it in AppStorage.
 */
public final class ConfigLoader {
    public static final ConfigLoader instance = new ConfigLoader();

    private ConfigLoader() {
    }

    /**
     * Fetches the config for this device and saves it; onLoaded (may be null) runs after a save.
     */
    public final void fetchConfig(Runnable onLoaded) {
        String uuid;
        try {
            uuid = DeviceUtils.getAndroidID();
        } catch (RuntimeException e) {
            uuid = "";
        }
        BaseRequest.Companion.getInstance().fetchConfig(uuid == null ? "" : uuid, new DefaultApiObserver<ConfigBean>() {
            @Override
            public void handleSuccess(ConfigBean data) {
                super.handleSuccess(data);
                AppStorage.ACCESS.saveConfig(data.getData());
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
            }
        });
    }

    /** fetchConfig with its argument left out (bit 0 of mask). */
    public static void fetchConfig$default(ConfigLoader loader, Runnable onLoaded, int mask, Object unused) {
        loader.fetchConfig((mask & 1) != 0 ? null : onLoaded);
    }
}
