/*
 * Asks for the existing four-digit youth mode password to turn the mode off. A watcher on one
 * hidden EditText moves the highlighted dot as characters arrive. On the fourth character it sends
 * the typed text through setYouthPassword with ClosePasswordCallback. That callback finishes the
 * screen on success, or clears the field on error, which resets the dots. The description line
 * also carries an appeal link that opens a one-to-one chat, and the keyboard is reopened on resume
 * and on touch and hidden on destroy.
 */
package com.belvoria.whchat.activities.main;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;

import app.audio.ChatRoomManager;
import app.http.BaseRequest;

/**
 * 功能: 输入密码关闭
 */
public final class YouthModeOpenV2Activity extends BaseV2Activity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_open_v2;
    }

    @Override
    public void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("青少年模式");
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        // The first part is black, the appeal part is coloured and clickable, and create() applies
        // both to tv_close_desc.
        SpanUtils closeDesc = SpanUtils.with(findViewById(R.id.tv_close_desc));
        closeDesc.append("输入正确密码后，将关闭青少年模式\n       忘记密码？")
                .setForegroundColor(Color.BLACK)
                .append("点击申诉").setForegroundColor(ContextCompat.getColor(this, com.netease.nim.uikit.R.color.color_29ccb1))
                .setClickSpan(ContextCompat.getColor(this, com.netease.nim.uikit.R.color.color_29ccb1), false,
                        view -> {
                            // Opens a P2P session with the account that ChatRoomManager returns
                            // for argument 1.
                            NimUIKit.startP2PSession(view.getContext(),
                                    ChatRoomManager.instance.getAccountId(1));
                        })
                .create();
        EditText edOne = findViewById(R.id.ed_one);
        edOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same dot stepping as the open screen: length n makes dot n hollow and dot n+1
                // solid, so deleting a character moves the marker back.
                switch (String.valueOf(s).length()) {
                    case 1:
                        ((TextView) findViewById(R.id.tv_one)).setBackground(ContextCompat.getDrawable(YouthModeOpenV2Activity.this, R.drawable.hollow_circle));
                        ((TextView) findViewById(R.id.tv_two)).setBackground(ContextCompat.getDrawable(YouthModeOpenV2Activity.this, R.drawable.solid_circle));
                        break;
                    case 2:
                        ((TextView) findViewById(R.id.tv_two)).setBackground(ContextCompat.getDrawable(YouthModeOpenV2Activity.this, R.drawable.hollow_circle));
                        ((TextView) findViewById(R.id.tv_three)).setBackground(ContextCompat.getDrawable(YouthModeOpenV2Activity.this, R.drawable.solid_circle));
                        break;
                    case 3:
                        ((TextView) findViewById(R.id.tv_three)).setBackground(ContextCompat.getDrawable(YouthModeOpenV2Activity.this, R.drawable.hollow_circle));
                        ((TextView) findViewById(R.id.tv_four)).setBackground(ContextCompat.getDrawable(YouthModeOpenV2Activity.this, R.drawable.solid_circle));
                        break;
                    case 4:
                        ((TextView) findViewById(R.id.tv_four)).setBackground(ContextCompat.getDrawable(YouthModeOpenV2Activity.this, R.drawable.hollow_circle));
                        // A single entry is enough here: the fourth character sends the text at
                        // once, with no local check. The field keeps its text until
                        // ClosePasswordCallback clears it on error or finishes the screen on
                        // success.
                        BaseRequest.Companion.getInstance2().setYouthPassword(String.valueOf(s), new ClosePasswordCallback(YouthModeOpenV2Activity.this));
                        break;
                    default:
                        // Covers length 0, reached whenever the callback clears the field after an
                        // error, and restores all four solid dots.
                        resetDotBackgrounds();
                }
            }
        });
    }

    public final void resetDotBackgrounds() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.solid_circle);
        ((TextView) findViewById(R.id.tv_one)).setBackground(drawable);
        ((TextView) findViewById(R.id.tv_two)).setBackground(drawable);
        ((TextView) findViewById(R.id.tv_three)).setBackground(drawable);
        ((TextView) findViewById(R.id.tv_four)).setBackground(drawable);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps the soft keyboard from staying open after this screen is gone.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboardDelayed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by a child view bring the keyboard back.
        showKeyboardDelayed();
        return super.onTouchEvent(event);
    }

    public final boolean showKeyboardDelayed() {
        // Reopens the keyboard on ed_one 200 ms later through iv_right's message queue; the result
        // tells whether the post was queued.
        return findViewById(R.id.iv_right).postDelayed(() -> KeyboardUtils.showSoftInput((EditText) findViewById(R.id.ed_one)), 200L);
    }
}
