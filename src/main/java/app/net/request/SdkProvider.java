/*
 * Exposes one process-wide SdkProvider that forwards each backend call to whichever SdkBackend was
 * installed, answering null while none is set. Installing a backend also rebuilds the handler
 * registry: it is cleared, four built-in handler classes are registered, and then the backend's
 * own types are registered after them.
 */
package app.net.request;

import android.content.Context;

import com.alibaba.security.realidentity.build._b;

public class SdkProvider implements SdkBackend {

    public SdkBackend provider;

    public static SdkProvider getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Setting the provider at once re-registers handlers through getTypes; passing null returns
     * early there and leaves the registry as it was.
     */
    public void setProvider(SdkBackend provider) {
        this.provider = provider;
        getTypes();
    }

    @Override
    public ApiHolder getApiHolder() {
        return provider != null ? provider.getApiHolder() : null;
    }

    @Override
    public Class<? extends BaseFlow>[] getFilters() {
        return provider != null ? provider.getFilters() : null;
    }

    public ApiProxy getClient() {
        ApiHolder holder = getApiHolder();
        return holder != null ? holder.getProxy() : null;
    }

    @Override
    public TrackLogger getConfig() {
        return provider != null ? provider.getConfig() : null;
    }

    @Override
    public SdkSession createSession(Context context) {
        return provider != null ? provider.createSession(context) : null;
    }

    @Override
    public Class<? extends BaseWebModule>[] getTypes() {
        if (provider == null) {
            return null;
        }
        HandlerRegistry.clearHandlers();
        Class<? extends BaseWebModule>[] builtins = new Class[]{
                ViewHandler.class,
                OptionHandler.class,
                FileHandler.class,
                _b.class
        };
        Class<? extends BaseWebModule>[] types = provider.getTypes();
        HandlerRegistry.registerHandlers(builtins);
        HandlerRegistry.registerHandlers(types);
        return types;
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when getInstance first touches this
     * class.
     */
    public static final class Holder {
        public static final SdkProvider INSTANCE = new SdkProvider();
    }
}
