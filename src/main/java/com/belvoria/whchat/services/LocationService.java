/*
 * Declares an Android service that does not support binding: onBind returns null, so clients
 * cannot bind to it.
 */
package com.belvoria.whchat.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 位置服务
 */
public final class LocationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
