// Stand-in for the Baidu location SDK (not served). Location is a device: this client answers each
// start() with one fix made from settings (system properties), posted on the main thread:
//   whchat.location.city (default 深圳市), whchat.location.address (default the city),
//   whchat.location.latitude / whchat.location.longitude (default 22.5431 / 114.0579).
// Setting whchat.location.city to an empty value makes the fix come without a city.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String CITY_PROPERTY = "whchat.location.city";
    public static final String ADDRESS_PROPERTY = "whchat.location.address";
    public static final String LATITUDE_PROPERTY = "whchat.location.latitude";
    public static final String LONGITUDE_PROPERTY = "whchat.location.longitude";

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.post(this::deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation location = currentFix();
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    /** The fix the settings describe. */
    public static BDLocation currentFix() {
        BDLocation location = new BDLocation();
        String city = System.getProperty(CITY_PROPERTY, "深圳市");
        location.setCity(city);
        location.setAddrStr(System.getProperty(ADDRESS_PROPERTY, city));
        location.setLatitude(parse(System.getProperty(LATITUDE_PROPERTY), 22.5431));
        location.setLongitude(parse(System.getProperty(LONGITUDE_PROPERTY), 114.0579));
        return location;
    }

    private static double parse(String value, double otherwise) {
        try {
            return value == null ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
