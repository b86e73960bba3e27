/*
 * Drives the send-code label on BindPhoneActivity. Each tick shows the remaining whole seconds,
 * and the finish restores the resend text and clears the tag so a new code can be requested.
 */
package com.belvoria.whchat.activities.mine;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.belvoria.whchat.R;

public class CodeCountdownTimer extends CountDownTimer {

    private final BindPhoneActivity owner;

    public CodeCountdownTimer(BindPhoneActivity bindPhoneActivity, long p1, long p2) {
        super(p1, p2);
        this.owner = bindPhoneActivity;

    }

    @Override
    public void onFinish() {
        ((TextView) owner.findViewById(R.id.tv_send_code)).setText(owner.getString(R.string.string_resend));
        ((TextView) owner.findViewById(R.id.tv_send_code)).setTag(null);

    }

    @Override
    public void onTick(long p1) {
        if (p1 != 0) {
            ((TextView) owner.findViewById(R.id.tv_send_code)).setText("获取(" + (p1 / 1000) + ")");

        }

    }
}
