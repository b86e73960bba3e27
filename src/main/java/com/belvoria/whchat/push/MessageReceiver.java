package com.belvoria.whchat.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import app.share.model.ShareText;

/**
 * Receives the push messages that app.push.PushReceiverRegistry registers it for. A message's text
 * is a JPushBean as JSON (someone to greet); it goes to the open screen as a ShareText event, which
 * shows the greet popup.
 */
public final class MessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_RECEIVED_ACTION = "cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        String message = intent.getStringExtra(KEY_MESSAGE);
        if (message == null || message.isEmpty()) {
            return;
        }
        ShareText event = new ShareText();
        event.setText(message);
        EventBus.getDefault().post(event);
    }
}
