/*
 * Keeps the signed-in user's login info, an app config object and a gift file path in one named
 * preference store, using JSON for the two objects. Every read and write goes through the nested
 * accessor, which rebuilds the store handle from the prefs name each time. The outer class only
 * holds the key constants and exposes them to the accessor through static getters, so the login
 * helpers below all depend on whatever saveLoginInfo last wrote.
 */
package app.audio;

import com.belvoria.whchat.bean.Config;
import com.belvoria.whchat.bean.LoginInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class AppStorage {

    public static final String PREFS_NAME = "whchat";
    public static final String LOGIN_INFO_KEY = "login_info";
    public static final String LOGIN_SUCCESS_KEY = "YX_LOGIN_SUCCESS";
    public static final String CONFIG_KEY = "key_config";
    /**
     * Single shared accessor; every caller goes through this object or its alias, so no other
     * state exists to keep in sync.
     */
    public static final StorageAccess ACCESS = new StorageAccess(null);
    // the name some screens reach the same store by
    public static final StorageAccess UserStore = ACCESS;

    /**
     * Static getters that let the nested accessor read the outer key constants.
     */
    public static final String access$getCONFIG_KEY$cp() {
        return CONFIG_KEY;
    }

    public static final String access$getLOGIN_INFO_KEY$cp() {
        return LOGIN_INFO_KEY;
    }

    public static final String access$getLOGIN_SUCCESS_KEY$cp() {
        return LOGIN_SUCCESS_KEY;
    }

    public static final String access$getPREFS_NAME$cp() {
        return PREFS_NAME;
    }

    @kotlin.Metadata
    public static final class StorageAccess {

        public StorageAccess() {

        }

        public StorageAccess(DefaultConstructorMarker marker) {
            this();
        }

        public final String getPrefsName() {
            return AppStorage.access$getPREFS_NAME$cp();
        }

        public final String getLoginInfoKey() {
            return AppStorage.access$getLOGIN_INFO_KEY$cp();
        }

        public final String getLoginSuccessKey() {
            return AppStorage.access$getLOGIN_SUCCESS_KEY$cp();
        }

        public final String getConfigKey() {
            return AppStorage.access$getCONFIG_KEY$cp();
        }

        /**
         * Reads the JSON saved under the login key, with "" when nothing was saved, and lets Gson
         * build the object; the result can be null, so the callers below check for that.
         */
        public final LoginInfo getLoginInfo() {
            String json = SPUtils.getInstance(getPrefsName()).getString(getLoginInfoKey(), "");
            return GsonUtils.fromJson(json, LoginInfo.class);
        }

        /**
         * False when no login info is stored; otherwise compares the id with the stored uid.
         */
        public final boolean isCurrentUser(int id) {
            LoginInfo loginInfo = getLoginInfo();
            if (loginInfo == null) {
                return false;
            }
            return id == loginInfo.getUid();
        }

        /**
         * A missing login record, a null id_card and an empty id_card all count as missing,
         * because each case is turned into "" before the length check.
         */
        public final boolean isIdCardMissing() {
            LoginInfo loginInfo = getLoginInfo();
            CharSequence id_card = loginInfo == null ? null : loginInfo.getId_card();
            if (id_card == null) {
                id_card = "";
            }
            return id_card.length() == 0;
        }

        /**
         * Serialises the whole object and overwrites whatever login JSON was stored before.
         */
        public final void saveLoginInfo(LoginInfo loginInfo) {
            SPUtils.getInstance(getPrefsName()).put(getLoginInfoKey(), GsonUtils.toJson(loginInfo));
        }

        /**
         * getString is called without a default here, so a null result is turned into "" before
         * parsing, which gives the same empty-input path as getLoginInfo.
         */
        public final Config getConfig() {
            String json = SPUtils.getInstance(getPrefsName()).getString(getConfigKey());
            return GsonUtils.fromJson(json == null ? "" : json, Config.class);
        }

        public final void saveConfig(Config config) {
            Intrinsics.checkNotNullParameter(config, "config");
            SPUtils.getInstance(getPrefsName()).put(getConfigKey(), GsonUtils.toJson(config));
        }

        /**
         * The gift path uses its own literal key rather than one of the constants above, so reads
         * and writes must keep the same spelling.
         */
        public final String getGiftLocalPath() {
            return SPUtils.getInstance(getPrefsName()).getString("key_giftlocalpath", "");
        }

        public final void saveGiftLocalPath(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            SPUtils.getInstance(getPrefsName()).put("key_giftlocalpath", path);
        }
    }
}
