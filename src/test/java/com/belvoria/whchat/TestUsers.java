package com.belvoria.whchat;

import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.bean.LoginInfo;
import com.blankj.utilcode.util.GsonUtils;

import app.audio.AppStorage;
import app.gift.ui.RoomUserMenuDialog;
import app.ui.dialog.LoadingDialog;

/** A user made on the backend stand-in and saved as the app's login, as a finished login leaves it. */
final class TestUsers {
    private TestUsers() {
    }

    static BackendServer.User loggedIn(String mobile) throws Exception {
        BackendServer.start();
        // as in a fresh process: no dialog an earlier test's screens left open is remembered
        LoadingDialog.setInstance(null);
        RoomUserMenuDialog.Companion.setCurrent(null);
        BackendServer.Users users = BackendServer.instance().users;
        BackendServer.User user = users.signIn(users.create(mobile));
        AppStorage.ACCESS.saveLoginInfo(GsonUtils.fromJson(GsonUtils.toJson(user.loginInfo()), LoginInfo.class));
        return user;
    }
}
