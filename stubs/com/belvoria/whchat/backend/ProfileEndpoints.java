// Part of the backend stand-in (see BackendServer), for runs and tests only.
package com.belvoria.whchat.backend;

import com.belvoria.whchat.backend.BackendServer.ApiException;
import com.belvoria.whchat.backend.BackendServer.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The endpoints of the profile, settings, youth mode, feedback.
 */
public final class ProfileEndpoints {
    public static final int BAD_PROFILE = 100601;
    public static final int BAD_YOUTH_PASS = 100602;
    public static final int EMPTY_FEEDBACK = 100603;

    /** Every feedback sent: {uid, content, time in ms}. */
    public static final List<Object[]> FEEDBACK = Collections.synchronizedList(new ArrayList<>());

    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private ProfileEndpoints() {
    }

    public static void clear() {
        FEEDBACK.clear();
    }

    static void register(BackendServer server) {
        // A profile (touid 0 = my own); someone else's profile counts as a visit
        server.route("member/core", call -> {
            User me = call.requireUser();
            int touid = call.intParam("touid", 0);
            User user = touid == 0 ? me : server.users.byUid(touid);
            if (user == null) {
                throw new ApiException(SocialEndpoints.NO_USER, "用户不存在");
            }
            SocialEndpoints.recordVisit(me.uid, user.uid);
            List<Map<String, Object>> dynamics = DynamicEndpoints.postsOf(me, user.uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("album", new ArrayList<>());
            data.put("dynamicTotal", String.valueOf(dynamics.size()));
            data.put("isDataEnd", -1);
            data.put("list", dynamics);
            data.put("nowPage", 1);
            data.put("userInfo", userInfo(me, user));
            data.put("gift_wall", WalletEndpoints.giftWall(user.uid));
            return data;
        });
        // Only the fields sent non-empty (sex and birth non-zero) change
        server.route("user/personalData", call -> {
            User me = call.requireUser();
            String nick = call.param("nick_name");
            String sign = call.param("person_sign");
            int sex = call.intParam("sex", 0);
            if (sex != 0 && sex != 1 && sex != 2) {
                throw new ApiException(BAD_PROFILE, "性别有误");
            }
            String head = call.param("head");
            if (head != null && !head.trim().isEmpty()) {
                me.head = DynamicEndpoints.address(call, head.trim());
            }
            if (nick != null && !nick.trim().isEmpty()) {
                me.nick_name = nick.trim();
            }
            if (sex != 0) {
                me.sex = sex;
            }
            String birth = call.param("birth");
            if (birth != null && !birth.trim().isEmpty() && !"0".equals(birth.trim())) {
                long seconds;
                try {
                    seconds = Long.parseLong(birth.trim());
                } catch (NumberFormatException e) {
                    throw new ApiException(BAD_PROFILE, "生日有误");
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                format.setTimeZone(TimeZone.getDefault());
                me.birth = format.format(new Date(seconds * 1000));
            }
            if (sign != null && !sign.trim().isEmpty()) {
                me.person_sign = sign.trim();
            }
            call.message("修改成功");
            return me.loginInfo();
        });
        // With youth mode off the password turns it on; with it on the same password turns it off
        server.route("member/setyouth", call -> {
            User me = call.requireUser();
            String pass = call.require("youth_pass");
            if (!pass.matches("\\d{4}")) {
                throw new ApiException(BAD_YOUTH_PASS, "请输入4位数字密码");
            }
            if (me.youth_model == 1) {
                if (!pass.equals(me.youth_pass)) {
                    throw new ApiException(BAD_YOUTH_PASS, "密码错误");
                }
                me.youth_model = 0;
                me.youth_pass = "";
                call.message("青少年模式已关闭");
            } else {
                me.youth_model = 1;
                me.youth_pass = pass;
                call.message("青少年模式已开启");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("youth_model", me.youth_model);
            return data;
        });
        // feedback
        server.route("member/feedback", call -> {
            User me = call.requireUser();
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiException(EMPTY_FEEDBACK, "请输入反馈内容");
            }
            FEEDBACK.add(new Object[]{me.uid, content.trim(), System.currentTimeMillis()});
            call.message("感谢您的反馈");
            return null;
        });
    }

    /** The profile (bean UserInfo) of user as me sees it. */
    private static Map<String, Object> userInfo(User me, User user) {
        WalletEndpoints.Wallet wallet = WalletEndpoints.wallet(user.uid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("charm", 0);
        info.put("charmInfo", level("魅力"));
        info.put("diamonds", String.valueOf(wallet.diamonds));
        info.put("exp", 0);
        info.put("age", age(user.birth));
        info.put("expInfo", level("等级"));
        info.put("fans", SocialEndpoints.fansCount(user.uid));
        info.put("follow", SocialEndpoints.followCount(user.uid));
        info.put("head", user.head);
        info.put("birth", user.birth);
        info.put("constellation", constellation(user.birth));
        info.put("uid", user.uid);
        info.put("integral", String.valueOf(wallet.integral));
        info.put("is_real_auth", user.id_card.isEmpty() ? 0 : 1);
        info.put("jindou", String.valueOf(wallet.jindou));
        info.put("medal", new ArrayList<>());
        info.put("member_id", user.uid);
        info.put("mobile", user == me ? user.mobile : "");
        info.put("nick_name", user.nick_name);
        info.put("person_sign", user.person_sign);
        info.put("wealth_background", "");
        info.put("charm_background", "");
        info.put("exp_background", "");
        info.put("see", SocialEndpoints.seeCount(user.uid, false));
        info.put("sex", user.sex);
        info.put("today_see", SocialEndpoints.seeCount(user.uid, true));
        info.put("userTags", new ArrayList<>());
        info.put("wealth", 0);
        info.put("wealthInfo", level("财富"));
        info.put("is_follow", SocialEndpoints.follows(me.uid, user.uid) ? 1 : 0);
        return info;
    }

    private static Map<String, Object> level(String name) {
        Map<String, Object> level = new LinkedHashMap<>();
        level.put("auth_config", "");
        level.put("end", 100);
        level.put("icon", "");
        level.put("name", name + "1级");
        level.put("start", 0);
        return level;
    }

    /** Whole years since a "yyyy-MM-dd" birthday, 0 when there is none. */
    public static int age(String birth) {
        int[] date = parse(birth);
        if (date == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - date[0];
        int month = now.get(Calendar.MONTH) + 1;
        if (month < date[1] || (month == date[1] && now.get(Calendar.DAY_OF_MONTH) < date[2])) {
            age--;
        }
        return Math.max(0, age);
    }

    /** The star sign of a "yyyy-MM-dd" birthday, "" when there is none. */
    public static String constellation(String birth) {
        int[] date = parse(birth);
        if (date == null) {
            return "";
        }
        int index = date[2] >= SIGN_START_DAY[date[1] - 1] ? date[1] % 12 : date[1] - 1;
        return SIGNS[index];
    }

    private static int[] parse(String birth) {
        if (birth == null) {
            return null;
        }
        String[] parts = birth.split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            int[] date = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
            return date[1] >= 1 && date[1] <= 12 ? date : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
