// Part of the backend stand-in (see BackendServer), for runs and tests only.
package com.belvoria.whchat.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The endpoints of the account screens: bind phone, tags, profile-security, cancel account.
 */
public final class AccountEndpoints {
    static final int MOBILE_TAKEN = 100207;
    static final int ACCOUNT_TAKEN = 100208;
    static final int NOT_BOUND = 100209;
    static final int NO_TAGS = 100210;

    /** The interest tags a new user picks from (id, name). */
    static final String[][] TAGS = {
            {"1", "唱歌"}, {"2", "游戏"}, {"3", "聊天"}, {"4", "交友"}, {"5", "电影"}, {"6", "音乐"}, {"7", "情感"}, {"8", "二次元"}
    };
    static final String[][] SEXES = {{"1", "男"}, {"2", "女"}};

    /** Tags chosen, by uid. */
    static final Map<Integer, List<Integer>> chosenTags = new ConcurrentHashMap<>();
    /** Uids of cancelled accounts. */
    static final Set<Integer> cancelled = ConcurrentHashMap.newKeySet();

    private AccountEndpoints() {
    }

    /** Test hook: the tag ids the user saved with user/add_tag (empty while none). */
    public static List<Integer> chosenTags(int uid) {
        return chosenTags.getOrDefault(uid, new ArrayList<>());
    }

    static void register(BackendServer server) {
        server.route("member/bandmobile", call -> {
            BackendServer.User user = call.requireUser();
            String mobile = call.param("mobile");
            BackendServer.checkMobile(mobile);
            BackendServer.User owner = server.users.byMobile(mobile);
            if (owner != null && owner != user) {
                throw new BackendServer.ApiException(MOBILE_TAKEN, "该手机号已绑定其他账号");
            }
            server.useCode(mobile, call.require("code"));
            user.mobile = mobile;
            call.message("绑定成功");
            return user.loginInfo();
        });
        server.route("user/get_reg_tag", call -> {
            BackendServer.User user = call.requireUser();
            List<Integer> chosen = chosenTags.getOrDefault(user.uid, new ArrayList<>());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] tag : TAGS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("cate_name", tag[1]);
                item.put("id", Integer.parseInt(tag[0]));
                item.put("isSelected", chosen.contains(Integer.parseInt(tag[0])));
                list.add(item);
            }
            List<Map<String, Object>> sexs = new ArrayList<>();
            for (String[] sex : SEXES) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Integer.parseInt(sex[0]));
                item.put("sex", sex[1]);
                sexs.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("sexs", sexs);
            return data;
        });
        server.route("user/add_tag", call -> {
            BackendServer.User user = call.requireUser();
            List<Integer> cates = new ArrayList<>();
            for (String value : call.list("cates[]")) {
                try {
                    int id = Integer.parseInt(value.trim());
                    if (id >= 1 && id <= TAGS.length && !cates.contains(id)) {
                        cates.add(id);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            if (cates.isEmpty()) {
                throw new BackendServer.ApiException(NO_TAGS, "请选择标签");
            }
            int sex = call.intParam("sex", 0);
            if (sex != 1 && sex != 2) {
                throw new BackendServer.ApiException(BackendServer.MISSING_FIELD, "请选择性别");
            }
            chosenTags.put(user.uid, cates);
            user.sex = sex;
            user.check = 1;
            call.message("保存成功");
            return null;
        });
        server.route("common/sendmycode", call -> {
            BackendServer.User user = call.requireUser();
            if (user.mobile.isEmpty()) {
                throw new BackendServer.ApiException(BackendServer.BAD_MOBILE, "请先绑定手机号");
            }
            // No SMS goes out here: sendCode only stores the code and prints it on standard
            // output, where a real backend would text it to the number.
            server.sendCode(user.mobile);
            call.message("验证码已发送");
            return null;
        });
        server.route("member/changemobile", call -> {
            BackendServer.User user = call.requireUser();
            String newMobile = call.param("new_mobile");
            BackendServer.checkMobile(newMobile);
            BackendServer.User owner = server.users.byMobile(newMobile);
            if (owner != null && owner != user) {
                throw new BackendServer.ApiException(MOBILE_TAKEN, "该手机号已绑定其他账号");
            }
            String oldCode = call.require("old_code");
            String newCode = call.require("new_code");
            server.checkCode(user.mobile, oldCode);
            server.useCode(newMobile, newCode);
            server.useCode(user.mobile, oldCode);
            user.mobile = newMobile;
            call.message("手机号更换成功");
            return null;
        });
        server.route("member/unsubscribe", call -> {
            BackendServer.User user = call.requireUser();
            server.useCode(user.mobile, call.require("code"));
            // The account can no more be reached: its token, number and third-party links go.
            user.token = "";
            user.mobile = "";
            user.qq_openid = "";
            user.wx_openid = "";
            chosenTags.remove(user.uid);
            cancelled.add(user.uid);
            call.message("账号已注销");
            return null;
        });
        server.route("member/privacyandsafe", call -> {
            BackendServer.User user = call.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", user.mobile);
            data.put("is_bind_wx", user.wx_openid.isEmpty() ? 0 : 1);
            data.put("is_bind_qq", user.qq_openid.isEmpty() ? 0 : 1);
            return data;
        });
        server.route("member/unbindwxorqq", call -> {
            BackendServer.User user = call.requireUser();
            int type = call.intParam("type", 0);
            if (type == 1 && !user.wx_openid.isEmpty()) {
                user.wx_openid = "";
            } else if (type == 2 && !user.qq_openid.isEmpty()) {
                user.qq_openid = "";
            } else {
                throw new BackendServer.ApiException(NOT_BOUND, "未绑定");
            }
            call.message("解绑成功");
            return null;
        });
        server.route("member/bindqq", call -> {
            BackendServer.User user = call.requireUser();
            String openid = call.require("openid_qq");
            call.require("access_token");
            BackendServer.User owner = server.users.byQq(openid);
            if (owner != null && owner != user) {
                throw new BackendServer.ApiException(ACCOUNT_TAKEN, "该QQ已绑定其他账号");
            }
            user.qq_openid = openid;
            call.message("绑定成功");
            return null;
        });
        server.route("member/bindwx", call -> {
            BackendServer.User user = call.requireUser();
            // As login/wx_login: with no WeChat to swap the code with, the code names the account.
            String openid = "wx_" + call.require("code");
            BackendServer.User owner = server.users.byWx(openid);
            if (owner != null && owner != user) {
                throw new BackendServer.ApiException(ACCOUNT_TAKEN, "该微信已绑定其他账号");
            }
            user.wx_openid = openid;
            call.message("绑定成功");
            return null;
        });
    }
}
