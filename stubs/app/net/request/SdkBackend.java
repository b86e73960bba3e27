// Stand-in for the real-person verification SDK (not served): what the SDK is wired to: cloud API, steps, tracking, web modules.
package app.net.request;

import android.content.Context;

public interface SdkBackend {
    ApiHolder getApiHolder();
    Class<? extends BaseFlow>[] getFilters();
    TrackLogger getConfig();
    SdkSession createSession(Context context);
    Class<? extends BaseWebModule>[] getTypes();
}
