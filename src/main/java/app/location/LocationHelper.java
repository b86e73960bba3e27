package app.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Starts a location client for a screen that wants the current city and address.
 */
public final class LocationHelper {
    private LocationHelper() {
    }

    /**
     * Builds a client that asks for the address once, registers listener on it and starts it. The
     * caller stops it and unregisters the listener when done.
     */
    public static LocationClient getLocationClient(Context context, BDAbstractLocationListener listener) {
        LocationClient client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(listener);
        client.start();
        return client;
    }
}
