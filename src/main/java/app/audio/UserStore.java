package app.audio;

import com.belvoria.whchat.bean.LoginInfo;

/**
 * The signed-in user's saved login, under the name the profile and settings screens use: the same
 * store as AppStorage.
 */
public final class UserStore {
    public static final AppStorage.StorageAccess ACCESS = AppStorage.ACCESS;
    public static final AppStorage.StorageAccess INSTANCE = AppStorage.ACCESS;

    private UserStore() {
    }

    public static void saveLoginInfo(LoginInfo loginInfo) {
        AppStorage.ACCESS.saveLoginInfo(loginInfo);
    }
}
