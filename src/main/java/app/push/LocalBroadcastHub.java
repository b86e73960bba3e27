/*
 * Keeps an in-process table of broadcast receivers, indexed by receiver and by action, and
 * delivers queued broadcasts to them. registerReceiver and unregisterReceiver update both maps
 * together while holding the monitor of receiverFilters, which also guards pendingBroadcasts.
 * dispatchPending drains that queue in batches and calls each listed receiver's onReceive with the
 * hub's context; a Handler on the main looper calls it for messages with what equal to 1.
 * getInstance hands out one shared hub per process.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastHub {
    /**
     * The same record object is stored under every action of its filter.
     */
    public static class FilterRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public FilterRecord(IntentFilter _filter, BroadcastReceiver _receiver) {
            filter = _filter;
            receiver = _receiver;
        }

        @Override
        public String toString() {
            return (new StringBuilder(128)).append("Receiver{").append(this.receiver).append(" filter=").append(this.filter).append("}").toString();
        }
    }

    public static class PendingBroadcast {
        public Intent intent;
        /**
         * Receivers that dispatchPending calls for this intent, in list order.
         */
        public ArrayList<FilterRecord> receivers;
    }

    public final Context context;
    /**
     * Maps each receiver to every filter it registered, so unregisterReceiver knows which action
     * lists to clean without scanning all of them.
     */
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receiverFilters;
    /**
     * Maps an action name to the records registered for it, in registration order.
     */
    public final HashMap<String, ArrayList<FilterRecord>> actionReceivers;

    /**
     * Has no lock of its own; every access holds receiverFilters' monitor.
     */
    public final ArrayList<PendingBroadcast> pendingBroadcasts;

    /**
     * Guards only the creation of instance.
     */
    public static final Object lock;
    public static LocalBroadcastHub instance;

    static {
        lock = new Object();
        instance = null;
    }

    public final void dispatchPending() {
        // Repeats until the queue is empty, so broadcasts queued while receivers run are delivered
        // in a later pass of the same call.
        while (true) {
            int size;
            PendingBroadcast[] broadcasts;
            synchronized (receiverFilters) {
                size = pendingBroadcasts.size();
                if (size <= 0)
                    break;
                broadcasts = new PendingBroadcast[size];
                pendingBroadcasts.toArray(broadcasts);
                pendingBroadcasts.clear();
            }
            for (int i = 0; i < size; i++) {
                PendingBroadcast pb = broadcasts[i];
                for (int j = 0; j < pb.receivers.size(); j++) {
                    pb.receivers.get(j).receiver.onReceive(context, pb.intent);
                }
            }
        }
    }

    public static void flushPending(LocalBroadcastHub broadcastHub) {
        broadcastHub.dispatchPending();
    }

    public LocalBroadcastHub(Context _context) {
        this.receiverFilters = new HashMap<>();
        this.actionReceivers = new HashMap<>();
        this.pendingBroadcasts = new ArrayList<>();
        this.context = _context;

        new Handler(_context.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Only what == 1 flushes the queue; other messages get the default handling.
                if (message.what != 1) {
                    super.handleMessage(message);
                } else {
                    LocalBroadcastHub.flushPending(LocalBroadcastHub.this);
                }
            }
        };
    }

    public static LocalBroadcastHub getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The application context is stored, so the hub does not keep the caller's
                // Activity or Service alive.
                instance = new LocalBroadcastHub(context.getApplicationContext());
            }

            return instance;
        }
    }


    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receiverFilters) {
            LocalBroadcastHub.FilterRecord record = new LocalBroadcastHub.FilterRecord(filter, receiver);
            ArrayList<IntentFilter> filters = receiverFilters.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                receiverFilters.put(receiver, filters);
            }
            // Registering the same receiver twice adds a second filter and a second record per
            // action, so it is then called twice for each matching broadcast.
            filters.add(filter);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<LocalBroadcastHub.FilterRecord> entries = actionReceivers.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    actionReceivers.put(action, entries);
                }
                entries.add(record);
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receiverFilters) {
            // Removing first means a second unregister, or one for a receiver never registered,
            // gets null and does nothing.
            ArrayList<IntentFilter> filters = receiverFilters.remove(receiver);
            if (filters != null) {
                for (int i = 0; i < filters.size(); i++) {
                    IntentFilter filter = filters.get(i);
                    for (int j = 0; j < filter.countActions(); j++) {
                        String action = filter.getAction(j);
                        ArrayList<LocalBroadcastHub.FilterRecord> entries = actionReceivers.get(action);
                        if (entries != null) {
                            for (int k = 0; k < entries.size(); k++) {
                                // Matches by reference; k-- keeps the loop from skipping the
                                // element that shifts into slot k after a removal.
                                if (entries.get(k).receiver == receiver) {
                                    entries.remove(k);
                                    k--;
                                }
                            }
                            // Empty action lists are dropped, so actionReceivers holds only
                            // actions with at least one receiver.
                            if (entries.size() <= 0) {
                                actionReceivers.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }
}
