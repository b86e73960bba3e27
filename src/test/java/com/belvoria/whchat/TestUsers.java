package com.belvoria.whchat;

import static org.junit.Assert.assertEquals;

import com.belvoria.whchat.backend.BackendServer;
import com.belvoria.whchat.bean.LoginInfo;
import com.blankj.utilcode.util.GsonUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.audio.AppStorage;
import app.gift.ui.RoomUserMenuDialog;
import app.ui.dialog.LoadingDialog;

/** A user made on the backend stand-in and saved as the app's login, as a finished login leaves it; requests sent as a user. */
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

    /** A form POST to the backend as user, as another phone would send it. */
    static void post(BackendServer.User user, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(BackendServer.instance().getBaseUrl() + "api/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty(BackendServer.TOKEN_HEADER, user.token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }
}
