/*
 * Keeps at most one MessageReceiver registered with the shared LocalBroadcastHub for a single push
 * action.
 */
package app.push;

import android.content.Context;
import android.content.IntentFilter;

import com.belvoria.whchat.push.MessageReceiver;

public final class PushReceiverRegistry {
    public static final PushReceiverRegistry INSTANCE = new PushReceiverRegistry();
    public static MessageReceiver receiver;

    public final void unregister(Context context) {
        // Before any register, receiver is null and the hub's HashMap.remove(null) finds nothing,
        // so this call does nothing.
        LocalBroadcastHub.getInstance(context).unregisterReceiver(receiver);
        receiver = null;
    }

    public final void register(Context context) {
        // one receiver at a time: a second launch replaces the first
        unregister(context);
        receiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        // The hub indexes this receiver under this one action only.
        filter.addAction("cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastHub.getInstance(context).registerReceiver(receiver, filter);
    }
}
