// Part of the backend stand-in (see BackendServer), for runs and tests only.
package com.belvoria.whchat.backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoRoomServer;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * The endpoints of the voice rooms: seats, members, roles, mutes, kicks, favourites.
 *
 * <p>Rooms are kept here by room id (a user's own room is made by live/create_live). Member types in a
 * room: 89 owner, 79 super admin, 69 admin, 9 everyone else. Seat status: 0 empty, 1 open mic,
 * 2 mic closed, 3 locked; seat 0 is the owner's. After a change the server tells the room's users
 * through the Zego stand-in, as the real server does with Zego's server API: custom command 107
 * (seats changed), 100 (users changed), 105 to a kicked user, 104 when the owner closes the room.
 *
 * <p>common/getUploadToken hands out a token for the upload route, which stores the file posted
 * to it (Qiniu form upload: fields token, key, file) and serves it back at image/&lt;key&gt;.
 */
public final class RoomEndpoints {
    static final int OWNER = 89;
    static final int SUPER_ADMIN = 79;
    static final int ADMIN = 69;
    static final int MEMBER = 9;
    static final int SEATS = 9;
    /** The system property app.media.UploadManagerProvider reads the upload host from. */
    static final String UPLOAD_HOST_PROPERTY = "whchat.upload.host";

    static final int NOT_IN_ROOM = 100631;
    static final int KICKED = 100634;
    static final int NO_ROOM = 100630;
    static final int NO_POWER = 100632;
    static final int SEAT_TAKEN = 100633;

    /** One seat of a room. */
    static final class Seat {
        int uid;
        int status;
    }

    /** One voice room. */
    static final class Room {
        int id;
        int owner;
        int type = 1;
        String name = "";
        String head = "";
        String theme = "";
        String welcome = "";
        String yxRoomId = "";
        final Seat[] seats = new Seat[SEATS];
        final Set<Integer> online = new LinkedHashSet<>();
        final Map<Integer, Integer> roles = new LinkedHashMap<>();
        final Set<Integer> muted = new LinkedHashSet<>();
        final Set<Integer> kicked = new LinkedHashSet<>();
        final Map<Integer, Long> visits = new LinkedHashMap<>();
        final Map<Integer, Integer> giftValue = new LinkedHashMap<>();

        Room() {
            for (int i = 0; i < SEATS; i++) {
                seats[i] = new Seat();
            }
        }

        int memberType(int uid) {
            if (uid == owner) {
                return OWNER;
            }
            Integer role = roles.get(uid);
            return role == null ? MEMBER : role;
        }

        boolean manager(int uid) {
            return memberType(uid) != MEMBER;
        }

        int seatOf(int uid) {
            for (int i = 0; i < SEATS; i++) {
                if (seats[i].uid == uid) {
                    return i;
                }
            }
            return -1;
        }

        String streamId(int seat) {
            return "room" + id + "_" + seat;
        }
    }

    static final Map<Integer, Room> rooms = new ConcurrentHashMap<>();
    /** Favourite room ids by uid. */
    static final Map<Integer, Set<Integer>> favourites = new ConcurrentHashMap<>();
    /** Uploaded files by key. */
    static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static int nextRoomId = 10001;
    private static HttpServer uploadServer;

    private RoomEndpoints() {
    }

    // ---------------------------------------------------------------- test hooks

    /** The user's own voice room (made on first use), with the owner in it on seat 0; its id. */
    public static int openRoom(BackendServer.User owner) {
        Room room = ownRoom(owner);
        enter(room, owner);
        return room.id;
    }

    /** Uid on seat mike of the room (0 empty). */
    public static int seatUid(int roomId, int mike) {
        return rooms.get(roomId).seats[mike].uid;
    }

    /** Status of seat mike: 0 empty, 1 open mic, 2 mic closed, 3 locked. */
    public static int seatStatus(int roomId, int mike) {
        return rooms.get(roomId).seats[mike].status;
    }

    public static boolean isOnline(int roomId, int uid) {
        return rooms.get(roomId).online.contains(uid);
    }

    public static boolean isFavourite(int uid, int roomId) {
        Set<Integer> mine = favourites.get(uid);
        return mine != null && mine.contains(roomId);
    }

    /** 89 owner, 79 super admin, 69 admin, 9 everyone else. */
    public static int memberType(int roomId, int uid) {
        return rooms.get(roomId).memberType(uid);
    }

    public static boolean isMuted(int roomId, int uid) {
        return rooms.get(roomId).muted.contains(uid);
    }

    public static String roomName(int roomId) {
        return rooms.get(roomId).name;
    }

    public static String roomWelcome(int roomId) {
        return rooms.get(roomId).welcome;
    }

    /** The room's cover picture address. */
    public static String roomCover(int roomId) {
        return rooms.get(roomId).head;
    }

    /** The file uploaded under key, or null. */
    public static byte[] upload(String key) {
        return uploads.get(key);
    }

    /** Drops every room, favourite and upload. */
    public static synchronized void clear() {
        rooms.clear();
        favourites.clear();
        uploads.clear();
    }

    static void register(BackendServer server) {
        server.route("live/create_live", call -> {
            BackendServer.User user = call.requireUser();
            int type = call.intParam("type", 1);
            Room room = ownRoom(user, type);
            if (type == 2) {
                VideoEndpoints.startPlaylist(String.valueOf(room.id), call.param("episodes"));
            }
            return enter(room, user);
        });
        server.route("live/intoroom", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            if (room.kicked.contains(user.uid)) {
                throw new BackendServer.ApiException(KICKED, "你已被踢出该房间");
            }
            return enter(room, user);
        });
        server.route("live/exitroom", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            exit(room, user.uid);
            call.message(user.uid == room.owner ? "房间已关闭" : "已退出房间");
            return null;
        });
        server.route("live/roommike", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", seats(room, server, user.uid));
            return data;
        });
        server.route("live/roomuserlist", call -> {
            call.requireUser();
            Room room = room(call);
            List<Object> users = new ArrayList<>();
            List<Integer> online;
            synchronized (room) {
                online = new ArrayList<>(room.online);
            }
            for (int uid : online) {
                BackendServer.User u = server.users.byUid(uid);
                if (u != null) {
                    Map<String, Object> row = userRow(u);
                    row.put("member_type", room.memberType(uid));
                    row.put("mike_no", room.seatOf(uid));
                    row.put("status", room.muted.contains(uid) ? 2 : 1);
                    row.put("gift_num", room.giftValue.getOrDefault(uid, 0));
                    users.add(row);
                }
            }
            Map<String, Object> data = BackendServer.page(users, call.intParam("page", 1), call.intParam("page_size", 10));
            data.put("count", users.size());
            return data;
        });
        server.route("live/upmike", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int mike = seatNo(call);
            synchronized (room) {
                member(room, user.uid);
                Seat seat = room.seats[mike];
                if (seat.status == 3 && !room.manager(user.uid)) {
                    throw new BackendServer.ApiException(SEAT_TAKEN, "该麦位已锁定");
                }
                if (seat.uid != 0 && seat.uid != user.uid) {
                    throw new BackendServer.ApiException(SEAT_TAKEN, "该麦位已有人");
                }
                takeSeat(room, user.uid, mike);
            }
            command(room, 107, "", null);
            call.message("上麦成功");
            return null;
        });
        server.route("live/downmike", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            synchronized (room) {
                int seat = room.seatOf(user.uid);
                if (seat >= 0) {
                    room.seats[seat].uid = 0;
                    room.seats[seat].status = 0;
                }
            }
            command(room, 107, "", null);
            call.message("下麦成功");
            return null;
        });
        server.route("live/changemeup", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int mike = seatNo(call);
            synchronized (room) {
                member(room, user.uid);
                Seat seat = room.seats[mike];
                if (seat.uid != 0 && seat.uid != user.uid) {
                    throw new BackendServer.ApiException(SEAT_TAKEN, "该麦位已有人");
                }
                takeSeat(room, user.uid, mike);
            }
            command(room, 107, "", null);
            call.message("上麦成功");
            return null;
        });
        server.route("live/pullmike", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int uid = call.intParam("uid", 0);
            int mike = seatNo(call);
            synchronized (room) {
                manager(room, user.uid);
                if (!room.online.contains(uid)) {
                    throw new BackendServer.ApiException(NOT_IN_ROOM, "该用户不在房间");
                }
                if (room.seats[mike].uid != 0) {
                    throw new BackendServer.ApiException(SEAT_TAKEN, "该麦位已有人");
                }
                takeSeat(room, uid, mike);
            }
            command(room, 107, "", null);
            call.message("抱麦成功");
            return null;
        });
        server.route("live/pushmike", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int uid = call.intParam("uid", 0);
            synchronized (room) {
                manager(room, user.uid);
                int seat = room.seatOf(uid);
                if (seat >= 0) {
                    room.seats[seat].uid = 0;
                    room.seats[seat].status = 0;
                }
            }
            command(room, 107, "", null);
            call.message("已抱下麦");
            return null;
        });
        server.route("live/unlockandup", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int mike = seatNo(call);
            synchronized (room) {
                manager(room, user.uid);
                room.seats[mike].status = 0;
                takeSeat(room, user.uid, mike);
            }
            command(room, 107, "", null);
            call.message("上麦成功");
            return null;
        });
        server.route("live/lockmike", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int mike = seatNo(call);
            boolean locked;
            synchronized (room) {
                manager(room, user.uid);
                Seat seat = room.seats[mike];
                locked = seat.status != 3;
                seat.uid = 0;
                seat.status = locked ? 3 : 0;
            }
            command(room, 107, "", null);
            call.message(locked ? "锁麦成功" : "解麦成功");
            return null;
        });
        server.route("live/setmike", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int mike = seatNo(call);
            int status = call.intParam("action_type", 1);
            synchronized (room) {
                manager(room, user.uid);
                Seat seat = room.seats[mike];
                seat.status = status == 2 ? 2 : (seat.uid == 0 ? 0 : 1);
            }
            command(room, 107, "", null);
            call.message(status == 2 ? "闭麦成功" : "开麦成功");
            return null;
        });
        server.route("live/forbiddenspeech", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int uid = call.intParam("uid", 0);
            int action = call.intParam("action_type", 1);
            synchronized (room) {
                manager(room, user.uid);
                if (action == 2) {
                    room.muted.add(uid);
                } else {
                    room.muted.remove(uid);
                }
            }
            command(room, 100, "", null);
            call.message(action == 2 ? "禁言成功" : "已解除禁言");
            return null;
        });
        server.route("live/kickuser", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int uid = call.intParam("uid", 0);
            synchronized (room) {
                manager(room, user.uid);
                if (uid == room.owner || (room.manager(uid) && room.memberType(user.uid) != OWNER)) {
                    throw new BackendServer.ApiException(NO_POWER, "不能踢出该用户");
                }
                leave(room, uid);
                room.kicked.add(uid);
            }
            command(room, 105, "你已被踢出房间", uid);
            command(room, 107, "", null);
            call.message("已踢出房间");
            return null;
        });
        server.route("live/setmanage", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            int uid = call.intParam("uid", 0);
            int action = call.intParam("action_type", 1);
            int type = call.intParam("member_type", ADMIN);
            synchronized (room) {
                int mine = room.memberType(user.uid);
                if (mine != OWNER && !(mine == SUPER_ADMIN && type == ADMIN)) {
                    throw new BackendServer.ApiException(NO_POWER, "没有权限");
                }
                if (uid == room.owner) {
                    throw new BackendServer.ApiException(NO_POWER, "不能修改房主");
                }
                if (action == 2) {
                    room.roles.remove(uid);
                } else {
                    room.roles.put(uid, type == SUPER_ADMIN ? SUPER_ADMIN : ADMIN);
                }
            }
            command(room, 100, "", null);
            call.message(action == 2 ? "已解除权限" : "设置成功");
            return null;
        });
        server.route("live/setroom", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            synchronized (room) {
                manager(room, user.uid);
                String title = call.param("title");
                String welcome = call.param("welcome_msg");
                String image = call.param("image");
                if (title != null && !title.isEmpty()) {
                    room.name = title;
                }
                if (welcome != null && !welcome.isEmpty()) {
                    room.welcome = welcome;
                }
                if (image != null && !image.isEmpty()) {
                    room.head = image.startsWith("http") ? image : server.getBaseUrl() + "image/" + image;
                }
            }
            call.message("修改成功");
            return null;
        });
        server.route("list/livevisited", call -> {
            call.requireUser();
            Room room = room(call);
            List<Object> rows = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            List<Map.Entry<Integer, Long>> visits;
            synchronized (room) {
                visits = new ArrayList<>(room.visits.entrySet());
            }
            Collections.reverse(visits);
            for (Map.Entry<Integer, Long> visit : visits) {
                BackendServer.User u = server.users.byUid(visit.getKey());
                if (u != null) {
                    Map<String, Object> row = personRow(u);
                    row.put("last_login_time", format.format(new Date(visit.getValue())));
                    rows.add(row);
                }
            }
            return BackendServer.page(rows, call.intParam("page", 1), 10);
        });
        server.route("list/liveforbidden", call -> {
            call.requireUser();
            Room room = room(call);
            List<Object> rows = new ArrayList<>();
            List<Integer> muted;
            synchronized (room) {
                muted = new ArrayList<>(room.muted);
            }
            for (int uid : muted) {
                BackendServer.User u = server.users.byUid(uid);
                if (u != null) {
                    Map<String, Object> row = personRow(u);
                    row.put("last_login_time", "");
                    rows.add(row);
                }
            }
            return BackendServer.page(rows, call.intParam("page", 1), 10);
        });
        server.route("list/livemanage", call -> {
            call.requireUser();
            Room room = room(call);
            List<Object> rows = new ArrayList<>();
            Map<Integer, Integer> roles;
            synchronized (room) {
                roles = new LinkedHashMap<>(room.roles);
            }
            for (Map.Entry<Integer, Integer> role : roles.entrySet()) {
                BackendServer.User u = server.users.byUid(role.getKey());
                if (u != null) {
                    Map<String, Object> row = personRow(u);
                    row.put("member_type", role.getValue());
                    row.put("power", role.getValue() == SUPER_ADMIN ? 1 : 0);
                    row.put("desc", role.getValue() == SUPER_ADMIN ? "超级管理员" : "管理员");
                    rows.add(row);
                }
            }
            return BackendServer.page(rows, call.intParam("page", 1), 10);
        });
        server.route("list/livewealth", call -> {
            call.requireUser();
            Room room = room(call);
            List<Map.Entry<Integer, Integer>> values;
            synchronized (room) {
                values = new ArrayList<>(room.giftValue.entrySet());
            }
            values.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> value : values) {
                BackendServer.User u = server.users.byUid(value.getKey());
                if (u != null) {
                    Map<String, Object> row = userRow(u);
                    row.put("num", value.getValue());
                    row.put("member_type", room.memberType(u.uid));
                    row.put("tag_list", new ArrayList<>());
                    rows.add(row);
                }
            }
            return BackendServer.page(rows, call.intParam("page", 1), 10);
        });
        server.route("user/collectroom", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            favourites.computeIfAbsent(user.uid, k -> ConcurrentHashMap.newKeySet()).add(room.id);
            call.message("收藏成功");
            return null;
        });
        server.route("user/cancelcollectroom", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call);
            favourites.computeIfAbsent(user.uid, k -> ConcurrentHashMap.newKeySet()).remove(room.id);
            call.message("已取消收藏");
            return null;
        });
        server.route("common/getUploadToken", call -> {
            call.requireUser();
            try {
                System.setProperty(UPLOAD_HOST_PROPERTY, uploadHost());
            } catch (IOException e) {
                throw new BackendServer.ApiException(500, "上传服务不可用");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", uploadToken());
            data.put("domain", server.getBaseUrl() + "image/");
            return data;
        });
    }

    // ---------------------------------------------------------------- rooms

    /** Adds value to the sender's wealth in the room of roomId (a room id, or none), after a gift given there. */
    static void gave(String roomId, int uid, int value) {
        Room room;
        try {
            room = roomId == null ? null : rooms.get(Integer.parseInt(roomId.trim()));
        } catch (NumberFormatException e) {
            room = null;
        }
        if (room != null) {
            synchronized (room) {
                room.giftValue.merge(uid, value, Integer::sum);
            }
        }
    }

    /** The room of the "room_id" field; NO_ROOM when there is none. */
    static Room room(BackendServer.Call call) throws BackendServer.ApiException {
        int id = call.intParam("room_id", 0);
        Room room = rooms.get(id);
        if (room == null) {
            throw new BackendServer.ApiException(NO_ROOM, "房间不存在");
        }
        return room;
    }

    /** Test hook: the user's video room playing the episodes (comma-separated ids), as live/create_live type 2 leaves it; its id. */
    public static int openVideoRoom(BackendServer.User user, String episodes) throws BackendServer.ApiException {
        Room room = ownRoom(user, 2);
        VideoEndpoints.startPlaylist(String.valueOf(room.id), episodes);
        return room.id;
    }

    /** The user's own voice room, made on first use. */
    static synchronized Room ownRoom(BackendServer.User user) {
        return ownRoom(user, 1);
    }

    /** The user's own room of the type (1 voice, 2 video), made on first use. */
    static synchronized Room ownRoom(BackendServer.User user, int type) {
        for (Room room : rooms.values()) {
            if (room.owner == user.uid && room.type == type) {
                return room;
            }
        }
        Room room = new Room();
        room.type = type;
        room.id = nextRoomId++;
        room.owner = user.uid;
        room.name = (user.nick_name == null || user.nick_name.isEmpty() ? "用户" + user.uid : user.nick_name) + "的房间";
        room.head = user.head;
        room.yxRoomId = "yx" + room.id;
        room.welcome = "欢迎来到" + room.name;
        rooms.put(room.id, room);
        return room;
    }

    /** Puts the user in the room, out of the room they were in: one user is in one room at a time. */
    private static Map<String, Object> enter(Room room, BackendServer.User user) {
        for (Room other : rooms.values()) {
            if (other != room && isOnline(other.id, user.uid)) {
                exit(other, user.uid);
            }
        }
        synchronized (room) {
            room.online.add(user.uid);
            room.visits.remove(user.uid);
            room.visits.put(user.uid, System.currentTimeMillis());
            if (user.uid == room.owner && room.seats[0].uid == 0) {
                takeSeat(room, user.uid, 0);
            }
        }
        command(room, 100, "", null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("room_id", room.id);
        data.put("room_type", room.type);
        Set<Integer> mine = favourites.get(user.uid);
        data.put("is_collect", mine != null && mine.contains(room.id) ? 1 : 0);
        data.put("room_name", room.name);
        data.put("streamid", room.streamId(Math.max(room.seatOf(user.uid), 0)));
        if (room.type == 2) {
            data.putAll(VideoEndpoints.nowPlaying(BackendServer.instance(), String.valueOf(room.id)));
        } else {
            data.put("video_episode_name", "");
            data.put("video_url", "");
        }
        data.put("room_head", room.head);
        data.put("room_theme", room.theme);
        data.put("yx_room_id", room.yxRoomId);
        BackendServer.User owner = BackendServer.instance().users.byUid(room.owner);
        Map<String, Object> infouser = new LinkedHashMap<>();
        infouser.put("head_pic", user.head);
        infouser.put("id", user.uid);
        infouser.put("name", user.nick_name);
        infouser.put("user_level_icon_arr", new ArrayList<>());
        infouser.put("member_type", room.memberType(user.uid));
        data.put("infouser", infouser);
        Map<String, Object> infoowner = new LinkedHashMap<>();
        infoowner.put("id", room.owner);
        infoowner.put("nick_name", owner == null ? "" : owner.nick_name);
        data.put("infoowner", infoowner);
        data.put("video_power_user", infoowner);
        List<Object> notices = new ArrayList<>();
        notices.add(Collections.singletonMap("content", "系统公告：请文明聊天，禁止发布违规内容"));
        notices.add(Collections.singletonMap("content", room.welcome));
        data.put("notices", notices);
        return data;
    }

    /** Takes uid out of the room as live/exitroom does: the owner closes it, anyone else leaves it. */
    private static void exit(Room room, int uid) {
        if (uid != room.owner) {
            leave(room, uid);
            command(room, 100, "", null);
            return;
        }
        synchronized (room) {
            room.online.clear();
            for (Seat seat : room.seats) {
                seat.uid = 0;
                if (seat.status != 3) {
                    seat.status = 0;
                }
            }
        }
        command(room, 104, "房间已关闭", null);
    }

    private static void leave(Room room, int uid) {
        synchronized (room) {
            room.online.remove(uid);
            int seat = room.seatOf(uid);
            if (seat >= 0) {
                room.seats[seat].uid = 0;
                room.seats[seat].status = 0;
            }
        }
    }

    /** Moves uid to seat mike (leaving any other seat), mic open. */
    private static void takeSeat(Room room, int uid, int mike) {
        int old = room.seatOf(uid);
        if (old >= 0 && old != mike) {
            room.seats[old].uid = 0;
            room.seats[old].status = 0;
        }
        room.seats[mike].uid = uid;
        room.seats[mike].status = 1;
    }

    private static void member(Room room, int uid) throws BackendServer.ApiException {
        if (!room.online.contains(uid)) {
            throw new BackendServer.ApiException(NOT_IN_ROOM, "你不在该房间");
        }
    }

    private static void manager(Room room, int uid) throws BackendServer.ApiException {
        if (!room.manager(uid)) {
            throw new BackendServer.ApiException(NO_POWER, "没有权限");
        }
    }

    private static int seatNo(BackendServer.Call call) throws BackendServer.ApiException {
        int mike = call.intParam("mike_no", -1);
        if (mike < 0 || mike >= SEATS) {
            throw new BackendServer.ApiException(BackendServer.MISSING_FIELD, "麦位不存在");
        }
        return mike;
    }

    /** The seats as the viewer sees them (is_follow: whether the viewer follows the one seated). */
    private static List<Object> seats(Room room, BackendServer server, int viewer) {
        List<Object> list = new ArrayList<>();
        synchronized (room) {
            for (int i = 0; i < SEATS; i++) {
                Seat seat = room.seats[i];
                BackendServer.User u = seat.uid == 0 ? null : server.users.byUid(seat.uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", u == null ? 0 : u.uid);
                row.put("member_type", u == null ? 0 : room.memberType(u.uid));
                row.put("mike_no", i);
                row.put("status", seat.status);
                row.put("is_follow", u != null && SocialEndpoints.follows(viewer, u.uid) ? 1 : 0);
                row.put("nick_name", u == null ? "" : u.nick_name);
                row.put("person_sign", u == null ? "" : u.person_sign);
                row.put("head", u == null ? "" : u.head);
                row.put("streamid", room.streamId(i));
                row.put("user_level_icon_arr", new ArrayList<>());
                row.put("gift_num", u == null ? 0 : room.giftValue.getOrDefault(u.uid, 0));
                row.put("sex", u == null ? 0 : u.sex);
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> userRow(BackendServer.User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", u.uid);
        row.put("head", u.head);
        row.put("nick_name", u.nick_name);
        row.put("sex", u.sex);
        row.put("user_level_icon_arr", new ArrayList<>());
        return row;
    }

    private static Map<String, Object> personRow(BackendServer.User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", u.uid);
        row.put("head", u.head);
        row.put("nick_name", u.nick_name);
        row.put("sex", u.sex);
        return row;
    }

    /**
     * Tells the room's users (or only toUid) through the Zego stand-in, as the server does. A
     * short-lived server user logs in, sends and leaves. Without a main looper nothing is sent.
     */
    private static void command(Room room, int status, String message, Integer toUid) {
        try {
            String json = "{\"status\":" + status + ",\"uid\":0,\"nike_name\":\"\",\"message\":\""
                    + message.replace("\"", "") + "\",\"progress\":0}";
            ZegoExpressEngine server = ZegoRoomServer.createUserEngine(null);
            String roomId = String.valueOf(room.id);
            server.loginRoom(roomId, new ZegoUser("server", "server"), null);
            ArrayList<ZegoUser> to = null;
            if (toUid != null) {
                to = new ArrayList<>();
                to.add(new ZegoUser(String.valueOf(toUid), ""));
            }
            server.sendCustomCommand(roomId, json, to, null);
            server.logoutRoom(roomId);
        } catch (RuntimeException e) {
            // No looper (server run on its own): the apps reload on their own actions.
        }
    }

    // ---------------------------------------------------------------- uploads

    /**
     * An upload token in Qiniu's form (access key : sign : base64 policy), for the local upload
     * route only.
     */
    static String uploadToken() {
        String policy = "{\"scope\":\"whchat\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String encoded = java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        // The middle part is a random UUID rather than the URL-safe base64 HMAC-SHA1 signature of
        // the encoded policy that a Qiniu upload token carries, and the access key is the fixed
        // word local, so the token cannot be verified; the policy's deadline is one hour after
        // now, in seconds.
        return "local:" + UUID.randomUUID().toString().replace("-", "") + ":" + encoded;
    }

    /**
     * Host:port of the upload route (a second local HTTP server, since Qiniu posts to the root
     * path of its upload host), started on first use. Uploaded files are served by BackendServer
     * at image/&lt;key&gt;.
     */
    static synchronized String uploadHost() throws IOException {
        if (uploadServer == null) {
            uploadServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            uploadServer.createContext("/", exchange -> {
                byte[] reply;
                int code = 200;
                try (InputStream in = exchange.getRequestBody()) {
                    byte[] body = in.readAllBytes();
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    Map<String, byte[]> parts = multipart(body, type);
                    byte[] file = parts.get("file");
                    // With no key field the file is stored under a random UUID, where Qiniu, with
                    // no save key in the policy, names the stored file by its content hash.
                    String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8)
                            : UUID.randomUUID().toString();
                    // Only the presence of a token field is checked: unlike Qiniu, which answers
                    // 401 when a token's signature or deadline fails, this route takes any token
                    // value; a missing file or token gives 400 here.
                    if (file == null || !parts.containsKey("token")) {
                        code = 400;
                        reply = "{\"error\":\"file or token missing\"}".getBytes(StandardCharsets.UTF_8);
                    } else {
                        uploads.put(key, file);
                        BackendServer running = BackendServer.instance();
                        if (running != null) {
                            running.putFile("image/" + key, file, "image/jpeg");
                        }
                        // The hash returned is the hex of Arrays.hashCode over the bytes, not
                        // Qiniu's content etag, so two different files can give the same value.
                        reply = ("{\"key\":\"" + key.replace("\"", "") + "\",\"hash\":\"" + Integer.toHexString(java.util.Arrays.hashCode(file)) + "\"}")
                                .getBytes(StandardCharsets.UTF_8);
                    }
                }
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
                exchange.sendResponseHeaders(code, reply.length);
                exchange.getResponseBody().write(reply);
                exchange.close();
            });
            uploadServer.start();
        }
        return "127.0.0.1:" + uploadServer.getAddress().getPort();
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2;
                parts.put(name, java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd)));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
