/*
 * Collects a four-digit youth mode password twice, through one hidden EditText and four dot views.
 * The watcher tracks the input length to move the highlighted dot. The first complete entry is
 * kept in password and the field is cleared after a delay; the second complete entry is compared
 * with it. A match shows the loading dialog and sends the password with OpenPasswordCallback,
 * which finishes the screen, while a mismatch toasts and clears the field for another try. The
 * keyboard is reopened on resume and on touch, and hidden on destroy.
 */
package com.belvoria.whchat.activities.main;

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
import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;

import app.ui.dialog.LoadingDialog;
import app.http.BaseRequest;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * 功能: 开启
 */
public final class YouthModeOpenActivity extends BaseV2Activity {
    /**
     * Empty until the first four-digit entry is captured. Once set it stays for the life of the
     * screen, so every later entry is checked against it.
     */
    public String password = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_youth_mode_open;
    }

    @Override
    public void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("青少年模式");
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.INVISIBLE);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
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
                // Length n marks dot n hollow and dot n+1 solid, so backspacing walks the marker
                // back too: going from 3 to 2 characters re-runs case 2.
                switch (String.valueOf(s).length()) {
                    case 1:
                        ((TextView) findViewById(R.id.tv_one)).setBackground(ContextCompat.getDrawable(YouthModeOpenActivity.this, R.drawable.hollow_circle));
                        ((TextView) findViewById(R.id.tv_two)).setBackground(ContextCompat.getDrawable(YouthModeOpenActivity.this, R.drawable.solid_circle));
                        break;
                    case 2:
                        ((TextView) findViewById(R.id.tv_two)).setBackground(ContextCompat.getDrawable(YouthModeOpenActivity.this, R.drawable.hollow_circle));
                        ((TextView) findViewById(R.id.tv_three)).setBackground(ContextCompat.getDrawable(YouthModeOpenActivity.this, R.drawable.solid_circle));
                        break;
                    case 3:
                        ((TextView) findViewById(R.id.tv_three)).setBackground(ContextCompat.getDrawable(YouthModeOpenActivity.this, R.drawable.hollow_circle));
                        ((TextView) findViewById(R.id.tv_four)).setBackground(ContextCompat.getDrawable(YouthModeOpenActivity.this, R.drawable.solid_circle));
                        break;
                    case 4:
                        ((TextView) findViewById(R.id.tv_password)).setText("确认密码");
                        ((TextView) findViewById(R.id.tv_four)).setBackground(ContextCompat.getDrawable(YouthModeOpenActivity.this, R.drawable.hollow_circle));
                        // First pass: typing 1234 stores it and clears the field. After that,
                        // typing 1235 fails the comparison below and clears again, while typing
                        // 1234 sends the request.
                        if (getPassword().length() == 0) {
                            setPassword(String.valueOf(s));
                            clearInputDelayed();
                            return;
                        }
                        if (getPassword().equals(String.valueOf(s))) {
                            LoadingDialog.INSTANCE.show(YouthModeOpenActivity.this);
                            BaseRequest.Companion.getInstance2().setYouthPassword(getPassword(), new OpenPasswordCallback(YouthModeOpenActivity.this));
                        } else {
                            ToastUtils.showShort("两次密码输入不一致");
                            clearInputDelayed();
                        }
                        break;
                    // Length 0, reached after every clear, and any other length restore all four
                    // dots to solid.
                    default:
                        resetDotBackgrounds();
                }
            }
        });
    }

    public final void clearInputDelayed() {
        // The 500 ms delay lets the fourth dot show as filled before the text is wiped. The wipe
        // itself re-enters the watcher with length 0.
        ThreadUtils.runOnUiThreadDelayed(() -> ((EditText) findViewById(R.id.ed_one)).setText(""), 500L);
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
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboardDelayed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity, not consumed by a child view, bring the keyboard back.
        showKeyboardDelayed();
        return super.onTouchEvent(event);
    }

    public final boolean showKeyboardDelayed() {
        // Posts the keyboard request through iv_right's message queue 200 ms later; the boolean
        // tells whether the post was queued.
        return findViewById(R.id.iv_right).postDelayed(() -> KeyboardUtils.showSoftInput((EditText) findViewById(R.id.ed_one)), 200L);
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }
}
