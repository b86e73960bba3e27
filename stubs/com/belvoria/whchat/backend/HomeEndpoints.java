package com.belvoria.whchat.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the home and room lists (issue 06).
 *
 * <p>It keeps the room store that the room areas share: {@link #createRoom}, {@link #room},
 * {@link #rooms}, {@link #removeRoom}, the room each user is in ({@link #enterRoom},
 * {@link #leaveRoom}, {@link #currentRoom}), the visits and favourites of "my rooms"
 * ({@link #recordVisit}, {@link #collect}, {@link #uncollect}), the categories and the banners.
 */
public final class HomeEndpoints {
    /** Room types: 1 voice room, 2 video room. */
    public static final int VOICE = 1;
    public static final int VIDEO = 2;
    /** Rows per page of every paged list here. */
    public static final int PAGE_SIZE = 10;
    /** Status of the errors the home screens show. */
    public static final int NO_ROOM = 100301;

    /** A room of the stand-in. */
    public static final class Room {
        public int id;
        public int uid;
        public int type;
        public int cate;
        public String title = "";
        public String image = "";
        public String content = "";
        public String yx_room_id = "";
        public String stream_id = "";
        public final Set<Integer> members = Collections.synchronizedSet(new LinkedHashSet<>());
    }

    /** A category of the home screen's strip; the last one is quick match. */
    public static final class Cate {
        public final int id;
        public final String title;

        Cate(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private static final Map<Integer, Room> ROOMS = new ConcurrentHashMap<>();
    private static final Map<Integer, Integer> CURRENT = new ConcurrentHashMap<>();
    private static final Map<Integer, List<Object[]>> VISITS = new ConcurrentHashMap<>();
    private static final Map<Integer, List<Object[]>> FAVOURITES = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> BANNERS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Cate> CATES = Collections.synchronizedList(new ArrayList<>());
    private static int nextRoomId = 10001;

    static {
        clear();
    }

    private HomeEndpoints() {
    }

    // ---------------------------------------------------------------- the store

    /** Forgets every room, visit, favourite and banner; the categories go back to the four defaults. */
    public static synchronized void clear() {
        ROOMS.clear();
        CURRENT.clear();
        VISITS.clear();
        FAVOURITES.clear();
        BANNERS.clear();
        CATES.clear();
        CATES.add(new Cate(1, "交友"));
        CATES.add(new Cate(2, "K歌"));
        CATES.add(new Cate(3, "电影"));
        CATES.add(new Cate(4, "快速匹配"));
        nextRoomId = 10001;
    }

    /** A new room owned by uid, of type VOICE or VIDEO, in category cate. */
    public static synchronized Room createRoom(int uid, int type, int cate, String title) {
        Room room = new Room();
        room.id = nextRoomId++;
        room.uid = uid;
        room.type = type;
        room.cate = cate;
        room.title = title == null ? "" : title;
        room.yx_room_id = "yx_" + room.id;
        room.stream_id = "stream_" + room.id;
        ROOMS.put(room.id, room);
        return room;
    }

    public static Room room(int id) {
        return ROOMS.get(id);
    }

    /** The room whose id is written in the string, or null. */
    public static Room room(String id) {
        try {
            return id == null ? null : ROOMS.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Every room, newest first. */
    public static List<Room> rooms() {
        List<Room> list = new ArrayList<>(ROOMS.values());
        list.sort((a, b) -> Integer.compare(b.id, a.id));
        return list;
    }

    /** The room owned by uid, or null. */
    public static Room roomOf(int uid) {
        for (Room room : ROOMS.values()) {
            if (room.uid == uid) {
                return room;
            }
        }
        return null;
    }

    public static void removeRoom(int id) {
        Room room = ROOMS.remove(id);
        if (room != null) {
            CURRENT.values().removeIf(roomId -> roomId == id);
        }
    }

    /** uid is now in the room (and out of any other); counts as a visit. */
    public static void enterRoom(int uid, int roomId) {
        leaveRoom(uid);
        Room room = ROOMS.get(roomId);
        if (room != null) {
            room.members.add(uid);
            CURRENT.put(uid, roomId);
            recordVisit(uid, roomId);
        }
    }

    public static void leaveRoom(int uid) {
        Integer roomId = CURRENT.remove(uid);
        Room room = roomId == null ? null : ROOMS.get(roomId);
        if (room != null) {
            room.members.remove(uid);
        }
    }

    /** The room uid is in, or null. */
    public static Room currentRoom(int uid) {
        Integer roomId = CURRENT.get(uid);
        return roomId == null ? null : ROOMS.get(roomId);
    }

    /** Puts the room first in uid's recent visits. */
    public static void recordVisit(int uid, int roomId) {
        addFirst(VISITS, uid, roomId);
    }

    public static void collect(int uid, int roomId) {
        addFirst(FAVOURITES, uid, roomId);
    }

    /** False when the room was not among uid's favourites. */
    public static boolean uncollect(int uid, int roomId) {
        List<Object[]> list = FAVOURITES.get(uid);
        return list != null && list.removeIf(entry -> (int) entry[0] == roomId);
    }

    public static boolean isCollected(int uid, int roomId) {
        List<Object[]> list = FAVOURITES.get(uid);
        return list != null && list.stream().anyMatch(entry -> (int) entry[0] == roomId);
    }

    public static void addBanner(String imgUrl, String skipUrl) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("img_url", imgUrl);
        banner.put("skip_url", skipUrl);
        BANNERS.add(banner);
    }

    public static List<Cate> cates() {
        return new ArrayList<>(CATES);
    }

    private static synchronized void addFirst(Map<Integer, List<Object[]>> map, int uid, int roomId) {
        List<Object[]> list = map.computeIfAbsent(uid, key -> Collections.synchronizedList(new ArrayList<>()));
        list.removeIf(entry -> (int) entry[0] == roomId);
        list.add(0, new Object[]{roomId, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date())});
    }

    // ---------------------------------------------------------------- endpoints

    static void register(BackendServer server) {
        // the room list of the home screen, with its banners and categories on page 1
        server.route("index/home", call -> {
            call.requireUser();
            int page = Math.max(1, call.intParam("page", 1));
            List<Room> all = rooms();
            List<Object> roomList = new ArrayList<>();
            for (Room room : page(all, page)) {
                roomList.add(roomRow(server, room));
            }
            List<Object> cateList = new ArrayList<>();
            for (Cate cate : cates()) {
                int num = 0;
                for (Room room : all) {
                    if (room.cate == cate.id) {
                        num += room.members.size();
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", cate.id);
                row.put("title", cate.title);
                row.put("num", num + "人在线");
                row.put("type", 0);
                row.put("url", "");
                row.put("bg_big", "");
                row.put("bg_small", "");
                cateList.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cateList", cateList);
            data.put("banner_list", new ArrayList<>(BANNERS));
            data.put("isDataEnd", isEnd(all.size(), page));
            data.put("nowPage", String.valueOf(page));
            data.put("roomList", roomList);
            return data;
        });

        // a room of the category to speed-date into
        server.route("index/speeddating", call -> {
            BackendServer.User user = call.requireUser();
            int cate = call.intParam("id", 0);
            Room best = null;
            for (Room room : rooms()) {
                if (room.cate == cate && room.uid != user.uid && (best == null || room.members.size() > best.members.size())) {
                    best = room;
                }
            }
            if (best == null) {
                throw new BackendServer.ApiException(NO_ROOM, "暂无可匹配的房间");
            }
            return userInRoom(server, best, user.uid);
        });

        // the room the user is in (room_id 0: none)
        server.route("index/userinroom", call -> {
            BackendServer.User user = call.requireUser();
            Room room = currentRoom(user.uid);
            if (room == null) {
                Map<String, Object> none = new LinkedHashMap<>();
                none.put("room_id", 0);
                none.put("type", 0);
                none.put("yx_room_id", "");
                none.put("room_head", "");
                none.put("room_name", "");
                none.put("stream_id", "");
                none.put("owner", false);
                return none;
            }
            return userInRoom(server, room, user.uid);
        });

        // recommended users: everyone but the asker
        server.route("index/seek_user", call -> {
            BackendServer.User user = call.requireUser();
            int page = Math.max(1, call.intParam("page", 1));
            List<BackendServer.User> others = new ArrayList<>();
            for (BackendServer.User other : server.users.all()) {
                if (other.uid != user.uid) {
                    others.add(other);
                }
            }
            List<Object> list = new ArrayList<>();
            for (BackendServer.User other : page(others, page)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("age", age(other.birth));
                row.put("birth", birthYear(other.birth));
                row.put("constellation", "");
                row.put("last_time_text", currentRoom(other.uid) != null ? "在房间中" : "最近在线");
                row.put("head", other.head);
                row.put("id", other.uid);
                row.put("is_follow", 0);
                row.put("nick_name", other.nick_name);
                row.put("person_sign", other.person_sign);
                row.put("sex", other.sex);
                row.put("uid", other.uid);
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isDataEnd", isEnd(others.size(), page));
            data.put("list", list);
            data.put("nowPage", page);
            return data;
        });

        // the type of a room (1 voice, 2 video)
        server.route("live/livetype", call -> {
            call.requireUser();
            Room room = room(call.require("room_id"));
            if (room == null) {
                throw new BackendServer.ApiException(NO_ROOM, "房间不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", room.type);
            data.put("room_id", room.id);
            data.put("uid", room.uid);
            return data;
        });

        // my rooms: type 1 recent visits, 2 favourites
        server.route("member/myroomlog", call -> {
            BackendServer.User user = call.requireUser();
            int page = Math.max(1, call.intParam("page", 1));
            int type = call.intParam("type", 1);
            List<Object[]> entries = new ArrayList<>();
            List<Object[]> stored = (type == 2 ? FAVOURITES : VISITS).get(user.uid);
            if (stored != null) {
                synchronized (stored) {
                    for (Object[] entry : stored) {
                        if (ROOMS.containsKey((int) entry[0])) {
                            entries.add(entry);
                        }
                    }
                }
            }
            List<Object> list = new ArrayList<>();
            for (Object[] entry : page(entries, page)) {
                Room room = ROOMS.get((int) entry[0]);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("add_time", entry[1]);
                row.put("image", room.image);
                row.put("room_type", room.type);
                row.put("now_member_num", String.valueOf(room.members.size()));
                row.put("room_id", String.valueOf(room.id));
                row.put("title", room.title);
                list.add(row);
            }
            Room mine = roomOf(user.uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isDataEnd", isEnd(entries.size(), page));
            data.put("list", list);
            data.put("myRoomId", mine == null ? "" : String.valueOf(mine.id));
            data.put("myRoomImage", mine == null ? "" : mine.image);
            data.put("myRoomOnlineNumber", mine == null ? "0" : String.valueOf(mine.members.size()));
            data.put("myRoomTitle", mine == null ? "" : mine.title);
            data.put("nowPage", page);
            return data;
        });

        server.route("user/collectroom", call -> {
            BackendServer.User user = call.requireUser();
            Room room = room(call.require("room_id"));
            if (room == null) {
                throw new BackendServer.ApiException(NO_ROOM, "房间不存在");
            }
            collect(user.uid, room.id);
            call.message("收藏成功");
            return null;
        });

        server.route("user/cancelcollectroom", call -> {
            BackendServer.User user = call.requireUser();
            String roomId = call.require("room_id");
            Room room = room(roomId);
            if (room == null || !uncollect(user.uid, room.id)) {
                throw new BackendServer.ApiException(NO_ROOM, "未收藏该房间");
            }
            call.message("已取消收藏");
            return null;
        });
    }

    // ---------------------------------------------------------------- rows

    private static Map<String, Object> roomRow(BackendServer server, Room room) {
        BackendServer.User owner = server.users.byUid(room.uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("age", owner == null ? 0 : age(owner.birth));
        row.put("frame", "");
        row.put("head", room.image.isEmpty() && owner != null ? owner.head : room.image);
        row.put("id", room.id);
        row.put("uid", room.uid);
        row.put("room_number", room.id);
        row.put("sex", owner == null ? 0 : owner.sex);
        row.put("title", room.title);
        row.put("film_type", "");
        row.put("last_time_text", "");
        row.put("type", room.type);
        row.put("online", room.members.isEmpty() ? 0 : 1);
        row.put("nick_name", owner == null ? "" : owner.nick_name);
        row.put("constellation", "");
        row.put("content", room.content);
        row.put("person_sign", owner == null ? "" : owner.person_sign);
        return row;
    }

    private static Map<String, Object> userInRoom(BackendServer server, Room room, int uid) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("room_id", room.id);
        data.put("type", room.type);
        data.put("yx_room_id", room.yx_room_id);
        BackendServer.User owner = server.users.byUid(room.uid);
        data.put("room_head", room.image.isEmpty() && owner != null ? owner.head : room.image);
        data.put("room_name", room.title);
        data.put("stream_id", room.stream_id);
        data.put("owner", room.uid == uid);
        return data;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** -1 when this page is the last one, 1 when more follow. */
    private static int isEnd(int total, int page) {
        return page * PAGE_SIZE >= total ? -1 : 1;
    }

    private static int birthYear(String birth) {
        try {
            return birth == null || birth.length() < 4 ? 0 : Integer.parseInt(birth.substring(0, 4));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int age(String birth) {
        int year = birthYear(birth);
        return year == 0 ? 0 : Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - year);
    }
}
