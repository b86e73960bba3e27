package app.chat.room;

import androidx.fragment.app.FragmentManager;

import com.belvoria.whchat.bean.LoginInfo;

import app.audio.AppStorage;
import app.ui.social.YouthModeTipDialog;

/**
 * Checks the signed-in session when the main screen opens: a user whose youth mode is off gets
 * the youth mode tip.
 */
public final class SessionChecker {
    public static final SessionChecker INSTANCE = new SessionChecker();

    private SessionChecker() {
    }

    public final void check(FragmentManager fragmentManager) {
        LoginInfo loginInfo = AppStorage.ACCESS.getLoginInfo();
        if (loginInfo == null) {
            return;
        }
        // youth_model 1: youth mode is on, so there is nothing to suggest
        if (loginInfo.getYouth_model() != 1) {
            new YouthModeTipDialog().show(fragmentManager, "youth_mode_tip");
        }
    }
}
