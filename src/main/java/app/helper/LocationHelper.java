/*
 * Wraps the caller's listener in one that stops the client and unregisters itself before
 * forwarding. The caller therefore gets one fix and receives the client back.
 */
package app.helper;

import android.app.Activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * One-shot location for a screen: the listener gets the first fix, then the client stops.
 */
public final class LocationHelper {
    private LocationHelper() {
    }

    public static LocationClient requestLocation(Activity activity, BDAbstractLocationListener listener) {
        // The one-slot array lets the anonymous listener reach a client that only exists after the
        // listener has been built.
        LocationClient[] holder = new LocationClient[1];
        BDAbstractLocationListener once = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                holder[0].stop();
                holder[0].unRegisterLocationListener(this);
                listener.onReceiveLocation(location);
            }
        };
        holder[0] = app.location.LocationHelper.getLocationClient(activity, once);
        return holder[0];
    }
}
