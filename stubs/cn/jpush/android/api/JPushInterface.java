// Stand-in for the JPush (Jiguang) Android push client (cn.jiguang.sdk:jpush, not served): there is
// no push server here. It keeps the settings the app makes, and a custom message "pushed" to this
// device in-process (deliverCustomMessage, used by the backend stand-in) reaches the app's local
// receivers for the message action, as the app's own relay of JPush custom messages would pass it on.
package cn.jpush.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.push.LocalBroadcastHub;

public class JPushInterface {
    /** The local action the app listens on for custom messages, with the text and extras keys. */
    public static final String LOCAL_MESSAGE_ACTION = "cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    private static volatile boolean debugMode;
    private static volatile boolean powerSaveMode;
    private static volatile Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setPowerSaveMode(Context context, boolean enable) {
        powerSaveMode = enable;
    }

    /**
     * Stand-in only: a custom message arrives for this device. On the main thread it goes to every
     * receiver the app registered in its LocalBroadcastHub for LOCAL_MESSAGE_ACTION. Nothing
     * happens before init.
     */
    public static void deliverCustomMessage(String message, String extras) {
        Context context = appContext;
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            LocalBroadcastHub hub = LocalBroadcastHub.getInstance(context);
            Intent intent = new Intent(LOCAL_MESSAGE_ACTION);
            intent.putExtra(KEY_MESSAGE, message);
            intent.putExtra(KEY_EXTRAS, extras);
            List<BroadcastReceiver> receivers = new ArrayList<>();
            synchronized (hub.receiverFilters) {
                List<LocalBroadcastHub.FilterRecord> records = hub.actionReceivers.get(LOCAL_MESSAGE_ACTION);
                if (records != null) {
                    for (LocalBroadcastHub.FilterRecord record : records) {
                        receivers.add(record.receiver);
                    }
                }
            }
            for (BroadcastReceiver receiver : receivers) {
                receiver.onReceive(context, intent);
            }
        });
    }
}
