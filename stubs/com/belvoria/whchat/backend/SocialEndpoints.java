// Part of the backend stand-in (see BackendServer), for runs and tests only.
package com.belvoria.whchat.backend;

import com.belvoria.whchat.backend.BackendServer.ApiException;
import com.belvoria.whchat.backend.BackendServer.Call;
import com.belvoria.whchat.backend.BackendServer.User;
import com.google.gson.Gson;
import com.netease.nimlib.impl.LocalImServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The endpoints of the social and search: follows, fans, visits, blocks, reports, search.
 */
public final class SocialEndpoints {
    public static final int PAGE_SIZE = 10;
    /** The combined search (index/search) answers this many of each kind. */
    public static final int SEARCH_PREVIEW = 3;
    public static final int NO_USER = 100501;
    public static final int BAD_REPORT = 100502;

    /** uid -> (followed uid -> time in ms), in the order they were followed. */
    private static final Map<Integer, Map<Integer, Long>> FOLLOWS = new ConcurrentHashMap<>();
    /** uid -> (blocked uid -> time in ms). */
    private static final Map<Integer, Map<Integer, Long>> BLOCKS = new ConcurrentHashMap<>();
    /** Every visit of a profile: {visitor uid, visited uid, time in ms}, oldest first. */
    private static final List<long[]> VISITS = Collections.synchronizedList(new ArrayList<>());
    /** The reasons a report can give (common/getreport). */
    private static final String[] REASONS = {"色情低俗", "政治敏感", "广告骚扰", "违法犯罪", "侮辱谩骂", "其他"};
    /** Every report made: {reporter uid, reason id, content, scene, scene id}. */
    public static final List<Object[]> REPORTS = Collections.synchronizedList(new ArrayList<>());

    private SocialEndpoints() {
    }

    public static synchronized void clear() {
        FOLLOWS.clear();
        BLOCKS.clear();
        VISITS.clear();
        REPORTS.clear();
    }

    /** Whether uid follows other. */
    public static boolean follows(int uid, int other) {
        Map<Integer, Long> followed = FOLLOWS.get(uid);
        return followed != null && followed.containsKey(other);
    }

    /** Test hook: uid follows other, as user/follow leaves it (without the greeting push). */
    public static void follow(int uid, int other) {
        FOLLOWS.computeIfAbsent(uid, key -> Collections.synchronizedMap(new LinkedHashMap<>()))
                .put(other, System.currentTimeMillis());
    }

    /** Whether uid has blocked other. */
    public static boolean blocked(int uid, int other) {
        Map<Integer, Long> list = BLOCKS.get(uid);
        return list != null && list.containsKey(other);
    }

    public static int followCount(int uid) {
        Map<Integer, Long> followed = FOLLOWS.get(uid);
        return followed == null ? 0 : followed.size();
    }

    public static int fansCount(int uid) {
        int count = 0;
        for (Map<Integer, Long> followed : FOLLOWS.values()) {
            if (followed.containsKey(uid)) {
                count++;
            }
        }
        return count;
    }

    /** How many visits uid's profile has had (all, or since the start of today). */
    public static int seeCount(int uid, boolean today) {
        long since = today ? startOfToday() : 0;
        int count = 0;
        synchronized (VISITS) {
            for (long[] visit : VISITS) {
                if (visit[1] == uid && visit[2] >= since) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Records that visitor opened uid's profile. */
    public static void recordVisit(int visitor, int uid) {
        if (visitor != uid) {
            VISITS.add(new long[]{visitor, uid, System.currentTimeMillis()});
        }
    }

    /**
     * Tells user toUid's device that from is someone to greet (a JPushBean as JSON). The only
     * device here is this process, so the message goes to it through the JPush stand-in, when it is
     * signed in (to the IM) as toUid.
     */
    public static void pushGreeting(int toUid, User from) {
        if (!(BackendServer.Users.YX_USER_PREFIX + toUid).equals(LocalImServer.currentAccount())) {
            return;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", from.uid);
        bean.put("head", from.head);
        bean.put("sex", from.sex);
        bean.put("nick_name", from.nick_name);
        bean.put("person_sign", from.person_sign);
        Map<String, Object> extras = new LinkedHashMap<>();
        extras.put("to_uid", toUid);
        Gson gson = new Gson();
        cn.jpush.android.api.JPushInterface.deliverCustomMessage(gson.toJson(bean), gson.toJson(extras));
    }

    static void register(BackendServer server) {
        // Follow when not following, else unfollow
        server.route("user/follow", call -> {
            User me = call.requireUser();
            User other = otherUser(server, call, "uid");
            if (other.uid == me.uid) {
                throw new ApiException(NO_USER, "不能关注自己");
            }
            Map<Integer, Long> followed = FOLLOWS.computeIfAbsent(me.uid, key -> Collections.synchronizedMap(new LinkedHashMap<>()));
            if (followed.remove(other.uid) != null) {
                call.message("已取消关注");
            } else {
                followed.put(other.uid, System.currentTimeMillis());
                call.message("关注成功");
                pushGreeting(other.uid, me);
            }
            return null;
        });
        // The users I follow and the users who follow me
        server.route("member/myFollow", call -> {
            User me = call.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<Integer, Long> followed = FOLLOWS.getOrDefault(me.uid, Collections.emptyMap());
            synchronized (followed) {
                for (Map.Entry<Integer, Long> entry : followed.entrySet()) {
                    User other = server.users.byUid(entry.getKey());
                    if (other != null) {
                        rows.add(attention(me.uid, other, me.uid, other.uid, entry.getValue()));
                    }
                }
            }
            Collections.reverse(rows);
            return BackendServer.page(rows, call.intParam("page", 1), PAGE_SIZE);
        });
        server.route("member/myFans", call -> {
            User me = call.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (User other : server.users.all()) {
                Map<Integer, Long> followed = FOLLOWS.get(other.uid);
                Long time = followed == null ? null : followed.get(me.uid);
                if (time != null) {
                    rows.add(attention(me.uid, other, other.uid, me.uid, time));
                }
            }
            rows.sort((a, b) -> Long.compare((Long) b.get("time_ms"), (Long) a.get("time_ms")));
            return BackendServer.page(rows, call.intParam("page", 1), PAGE_SIZE);
        });
        // Type 1 who viewed me, type 2 whom I viewed; the newest visit of each user once
        server.route("member/see", call -> {
            User me = call.requireUser();
            boolean visitors = call.intParam("type", 1) == 1;
            Map<Integer, Long> latest = new LinkedHashMap<>();
            synchronized (VISITS) {
                for (int i = VISITS.size() - 1; i >= 0; i--) {
                    long[] visit = VISITS.get(i);
                    if (visitors ? visit[1] == me.uid : visit[0] == me.uid) {
                        latest.putIfAbsent((int) (visitors ? visit[0] : visit[1]), visit[2]);
                    }
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, Long> entry : latest.entrySet()) {
                User other = server.users.byUid(entry.getKey());
                if (other != null) {
                    rows.add(attention(me.uid, other, visitors ? other.uid : me.uid, visitors ? me.uid : other.uid, entry.getValue()));
                }
            }
            return BackendServer.page(rows, call.intParam("page", 1), PAGE_SIZE);
        });
        // Block a user, the black list, unblock
        server.route("user/userBlack", call -> {
            User me = call.requireUser();
            User other = otherUser(server, call, "uid");
            if (other.uid == me.uid) {
                throw new ApiException(NO_USER, "不能拉黑自己");
            }
            BLOCKS.computeIfAbsent(me.uid, key -> Collections.synchronizedMap(new LinkedHashMap<>()))
                    .put(other.uid, System.currentTimeMillis());
            call.message("已加入黑名单");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_black", 1);
            return data;
        });
        server.route("member/blackList", call -> {
            User me = call.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<Integer, Long> list = BLOCKS.getOrDefault(me.uid, Collections.emptyMap());
            synchronized (list) {
                int id = 1;
                for (Map.Entry<Integer, Long> entry : list.entrySet()) {
                    User other = server.users.byUid(entry.getKey());
                    if (other == null) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("add_time_text", dateText(entry.getValue()));
                    row.put("age", ProfileEndpoints.age(other.birth));
                    row.put("black_uid", String.valueOf(other.uid));
                    row.put("constellation", ProfileEndpoints.constellation(other.birth));
                    row.put("create_time", String.valueOf(entry.getValue() / 1000));
                    row.put("head", other.head);
                    row.put("id", String.valueOf(id++));
                    row.put("last_modify_time", String.valueOf(entry.getValue() / 1000));
                    row.put("nick_name", other.nick_name);
                    row.put("sex", other.sex);
                    row.put("uid", other.uid);
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            return BackendServer.page(rows, call.intParam("page", 1), PAGE_SIZE);
        });
        server.route("user/unsetuserblack", call -> {
            User me = call.requireUser();
            int uid = call.intParam("uid", 0);
            Map<Integer, Long> list = BLOCKS.get(me.uid);
            if (list == null || list.remove(uid) == null) {
                throw new ApiException(NO_USER, "该用户不在黑名单中");
            }
            call.message("已移出黑名单");
            return null;
        });
        // Report reasons and a report of a user (scene 1), room (2) or dynamic (3)
        server.route("common/getreport", call -> {
            call.requireUser();
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (int i = 0; i < REASONS.length; i++) {
                Map<String, Object> reason = new LinkedHashMap<>();
                reason.put("id", i + 1);
                reason.put("title", REASONS[i]);
                reason.put("isSelected", false);
                reasons.add(reason);
            }
            return reasons;
        });
        server.route("common/report", call -> {
            User me = call.requireUser();
            int id = call.intParam("id", 0);
            if (id < 1 || id > REASONS.length) {
                throw new ApiException(BAD_REPORT, "请选择举报类型");
            }
            int scene = call.intParam("scene", 0);
            if (scene < 1 || scene > 3) {
                throw new ApiException(BAD_REPORT, "举报对象有误");
            }
            String content = call.param("content");
            REPORTS.add(new Object[]{me.uid, id, content == null ? "" : content, scene, call.intParam("scene_id", 0)});
            call.message("举报成功，我们会尽快处理");
            return null;
        });
        // Search users (by id or nickname) and rooms (by id or title)
        server.route("index/search", call -> {
            call.requireUser();
            String text = searchText(call);
            List<Map<String, Object>> users = findUsers(server, text);
            List<Map<String, Object>> rooms = findRooms(text);
            Map<String, Object> data = searchData(users.subList(0, Math.min(SEARCH_PREVIEW, users.size())),
                    rooms.subList(0, Math.min(SEARCH_PREVIEW, rooms.size())), 1, -1);
            // 1: there are more than shown, the section's header offers the full list
            data.put("user_code", users.size() > SEARCH_PREVIEW ? 1 : 0);
            data.put("room_code", rooms.size() > SEARCH_PREVIEW ? 1 : 0);
            return data;
        });
        server.route("index/searchuser", call -> {
            call.requireUser();
            return searchPage(call, "user_list", findUsers(server, searchText(call)));
        });
        server.route("index/searchroom", call -> {
            call.requireUser();
            return searchPage(call, "room_list", findRooms(searchText(call)));
        });
    }

    private static User otherUser(BackendServer server, Call call, String field) throws ApiException {
        User other = server.users.byUid(call.intParam(field, 0));
        if (other == null) {
            throw new ApiException(NO_USER, "用户不存在");
        }
        return other;
    }

    /** A row of the follow, fans and visitor lists (bean Attention); uid is the other user. */
    private static Map<String, Object> attention(int me, User other, int from, int to, long time) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("add_time_text", dateText(time));
        row.put("age", ProfileEndpoints.age(other.birth));
        row.put("constellation", ProfileEndpoints.constellation(other.birth));
        row.put("create_time", String.valueOf(time / 1000));
        row.put("follow_uid", to);
        row.put("number", fansCount(other.uid));
        row.put("mutual", follows(me, other.uid) && follows(other.uid, me) ? 1 : 0);
        row.put("head", other.head);
        row.put("nick_name", other.nick_name);
        row.put("id", from * 100000 + to);
        row.put("is_push", 0);
        row.put("last_modify_time", String.valueOf(time / 1000));
        row.put("nickname", other.nick_name);
        row.put("push_time", 0);
        row.put("sex", other.sex);
        row.put("uid", other.uid);
        row.put("is_follow", follows(me, other.uid) ? 1 : 0);
        row.put("time_ms", time);
        return row;
    }

    /** One page of a full search list: its rows under key, the other list empty. */
    private static Map<String, Object> searchPage(Call call, String key, List<Map<String, Object>> rows) {
        Map<String, Object> page = BackendServer.page(rows, call.intParam("page", 1), PAGE_SIZE);
        Map<String, Object> data = searchData(new ArrayList<>(), new ArrayList<>(), (int) page.get("nowPage"), (int) page.get("isDataEnd"));
        data.put(key, page.get("list"));
        return data;
    }

    private static String searchText(Call call) throws ApiException {
        String text = call.param("search");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiException(BackendServer.MISSING_FIELD, "搜索内容不能为空");
        }
        return text.trim();
    }

    /** Users whose uid is the text or whose nickname holds it; item type 1 rows (bean User). */
    private static List<Map<String, Object>> findUsers(BackendServer server, String text) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (User user : server.users.all()) {
            if (String.valueOf(user.uid).equals(text) || user.nick_name.contains(text)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", user.uid);
                row.put("image", user.head);
                row.put("name", user.nick_name);
                // the row shows num 1 as male
                row.put("num", user.sex);
                row.put("itemType", 1);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Rooms whose id is the text or whose title holds it; item type 2 rows (bean RoomBean). */
    private static List<Map<String, Object>> findRooms(String text) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (RoomEndpoints.Room room : RoomEndpoints.rooms.values()) {
            if (String.valueOf(room.id).equals(text) || room.name.contains(text)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", room.id);
                row.put("image", room.head);
                row.put("name", room.name);
                row.put("num", room.online.size());
                row.put("type", room.type);
                row.put("itemType", 2);
                rows.add(row);
            }
        }
        return rows;
    }

    private static Map<String, Object> searchData(List<Map<String, Object>> users, List<Map<String, Object>> rooms, int page, int dataEnd) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("room_list", rooms);
        data.put("user_list", users);
        data.put("nowPage", page);
        data.put("user_code", 0);
        data.put("room_code", 0);
        data.put("isDataEnd", dataEnd);
        return data;
    }

    static String dateText(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
