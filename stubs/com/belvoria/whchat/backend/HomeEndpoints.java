// Part of the backend stand-in (see BackendServer), for runs and tests only.
package com.belvoria.whchat.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The endpoints of the home and room lists.
 *
 * <p>The rooms are the ones RoomEndpoints keeps ({@link RoomEndpoints#rooms}: members online,
 * visits, favourites); this class adds what only the home screen has: the category strip, voice
 * rooms under the first category and video rooms under the third.
 */
public final class HomeEndpoints {
    /** Rows per page of every paged list here. */
    public static final int PAGE_SIZE = 10;
    /** Status of the errors the home screens show. */
    public static final int NO_ROOM = 100301;

    /** A category of the home screen's strip; the last one is quick match. */
    public static final class Cate {
        public final int id;
        public final String title;

        Cate(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private static final List<Cate> CATES = List.of(new Cate(1, "交友"), new Cate(2, "K歌"), new Cate(3, "电影"), new Cate(4, "快速匹配"));

    private HomeEndpoints() {
    }

    // ---------------------------------------------------------------- home data

    /** The room's category: 1 for a voice room, 3 for a video room. */
    static int cateOf(RoomEndpoints.Room room) {
        return room.type == 2 ? 3 : 1;
    }

    /** Whether speed dating in the category picks from the room: quick match (the last one) from any, never the asker's own. */
    static boolean matches(int cate, RoomEndpoints.Room room, int uid) {
        return (CATES.get(CATES.size() - 1).id == cate || cateOf(room) == cate) && room.owner != uid;
    }

    public static List<Cate> cates() {
        return new ArrayList<>(CATES);
    }

    /** Every room, newest first. */
    static List<RoomEndpoints.Room> rooms() {
        List<RoomEndpoints.Room> list = new ArrayList<>(RoomEndpoints.rooms.values());
        list.sort((a, b) -> Integer.compare(b.id, a.id));
        return list;
    }

    /** The room uid is online in, or null. */
    static RoomEndpoints.Room currentRoom(int uid) {
        for (RoomEndpoints.Room room : RoomEndpoints.rooms.values()) {
            synchronized (room) {
                if (room.online.contains(uid)) {
                    return room;
                }
            }
        }
        return null;
    }

    static RoomEndpoints.Room roomOf(int uid) {
        for (RoomEndpoints.Room room : rooms()) {
            if (room.owner == uid) {
                return room;
            }
        }
        return null;
    }

    static int online(RoomEndpoints.Room room) {
        synchronized (room) {
            return room.online.size();
        }
    }

    // ---------------------------------------------------------------- test hooks

    /** Puts uid online in the room and logs the visit, as entering it does. */
    public static void enter(int uid, int roomId) {
        RoomEndpoints.Room room = RoomEndpoints.rooms.get(roomId);
        synchronized (room) {
            room.online.add(uid);
            room.visits.remove(uid);
            room.visits.put(uid, System.currentTimeMillis());
        }
    }

    public static void favourite(int uid, int roomId) {
        RoomEndpoints.favourites.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(roomId);
    }

    // ---------------------------------------------------------------- endpoints

    static void register(BackendServer server) {
        // the room list of the home screen, with its category strip (each counts who is online in the rooms it matches; there are no banners)
        server.route("index/home", call -> {
            BackendServer.User user = call.requireUser();
            List<RoomEndpoints.Room> all = rooms();
            List<Object> roomList = new ArrayList<>();
            for (RoomEndpoints.Room room : all) {
                roomList.add(roomRow(server, room));
            }
            List<Object> cateList = new ArrayList<>();
            for (Cate cate : cates()) {
                int num = 0;
                for (RoomEndpoints.Room room : all) {
                    if (matches(cate.id, room, user.uid)) {
                        num += online(room);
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
            Map<String, Object> data = BackendServer.page(roomList, call.intParam("page", 1), PAGE_SIZE);
            data.put("cateList", cateList);
            data.put("banner_list", new ArrayList<>());
            data.put("nowPage", String.valueOf(data.get("nowPage")));
            data.put("roomList", data.remove("list"));
            return data;
        });

        // the busiest room of the category (quick match, the last one: of any), not the asker's own, to speed-date into
        server.route("index/speeddating", call -> {
            BackendServer.User user = call.requireUser();
            int cate = call.intParam("id", 0);
            RoomEndpoints.Room best = null;
            for (RoomEndpoints.Room room : rooms()) {
                if (matches(cate, room, user.uid) && (best == null || online(room) > online(best))) {
                    best = room;
                }
            }
            if (best == null) {
                throw new BackendServer.ApiException(NO_ROOM, "暂无可匹配的房间");
            }
            return userInRoom(best, user.uid);
        });

        // the room the user is in (room_id 0: none)
        server.route("index/userinroom", call -> {
            BackendServer.User user = call.requireUser();
            RoomEndpoints.Room room = currentRoom(user.uid);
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
            return userInRoom(room, user.uid);
        });

        // recommended users: everyone but the asker
        server.route("index/seek_user", call -> {
            BackendServer.User user = call.requireUser();
            List<Object> list = new ArrayList<>();
            for (BackendServer.User other : server.users.all()) {
                if (other.uid == user.uid) {
                    continue;
                }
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
            return BackendServer.page(list, call.intParam("page", 1), PAGE_SIZE);
        });

        // the type of a room (1 voice, 2 video)
        server.route("live/livetype", call -> {
            call.requireUser();
            RoomEndpoints.Room room = RoomEndpoints.room(call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("type", room.type);
            data.put("room_id", room.id);
            data.put("uid", room.owner);
            return data;
        });

        // my rooms: type 1 recent visits (latest first), 2 favourites
        server.route("member/myroomlog", call -> {
            BackendServer.User user = call.requireUser();
            int type = call.intParam("type", 1);
            List<RoomEndpoints.Room> entries = new ArrayList<>();
            Map<Integer, Long> times = new LinkedHashMap<>();
            if (type == 2) {
                Set<Integer> ids = RoomEndpoints.favourites.get(user.uid);
                if (ids != null) {
                    for (Integer id : ids) {
                        RoomEndpoints.Room room = RoomEndpoints.rooms.get(id);
                        if (room != null) {
                            entries.add(room);
                        }
                    }
                }
            } else {
                for (RoomEndpoints.Room room : RoomEndpoints.rooms.values()) {
                    synchronized (room) {
                        Long time = room.visits.get(user.uid);
                        if (time != null) {
                            entries.add(room);
                            times.put(room.id, time);
                        }
                    }
                }
                entries.sort((a, b) -> Long.compare(times.get(b.id), times.get(a.id)));
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            List<Object> list = new ArrayList<>();
            for (RoomEndpoints.Room room : entries) {
                Long time = times.get(room.id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("add_time", time == null ? "" : format.format(new Date(time)));
                row.put("image", room.head);
                row.put("room_type", room.type);
                row.put("now_member_num", String.valueOf(online(room)));
                row.put("room_id", String.valueOf(room.id));
                row.put("title", room.name);
                list.add(row);
            }
            RoomEndpoints.Room mine = roomOf(user.uid);
            Map<String, Object> data = BackendServer.page(list, call.intParam("page", 1), PAGE_SIZE);
            data.put("myRoomId", mine == null ? "" : String.valueOf(mine.id));
            data.put("myRoomImage", mine == null ? "" : mine.head);
            data.put("myRoomOnlineNumber", mine == null ? "0" : String.valueOf(online(mine)));
            data.put("myRoomTitle", mine == null ? "" : mine.name);
            return data;
        });
        // user/collectroom and user/cancelcollectroom: RoomEndpoints (its favourites)
    }

    // ---------------------------------------------------------------- rows

    private static Map<String, Object> roomRow(BackendServer server, RoomEndpoints.Room room) {
        BackendServer.User owner = server.users.byUid(room.owner);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("age", owner == null ? 0 : age(owner.birth));
        row.put("frame", "");
        row.put("head", room.head.isEmpty() && owner != null ? owner.head : room.head);
        row.put("id", room.id);
        row.put("uid", room.owner);
        row.put("room_number", room.id);
        row.put("sex", owner == null ? 0 : owner.sex);
        row.put("title", room.name);
        row.put("film_type", "");
        row.put("last_time_text", "");
        row.put("type", room.type);
        row.put("online", online(room) == 0 ? 0 : 1);
        row.put("nick_name", owner == null ? "" : owner.nick_name);
        row.put("constellation", "");
        row.put("content", room.theme);
        row.put("person_sign", owner == null ? "" : owner.person_sign);
        return row;
    }

    private static Map<String, Object> userInRoom(RoomEndpoints.Room room, int uid) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("room_id", room.id);
        data.put("type", room.type);
        data.put("yx_room_id", room.yxRoomId);
        data.put("room_head", room.head);
        data.put("room_name", room.name);
        synchronized (room) {
            data.put("stream_id", room.streamId(Math.max(room.seatOf(uid), 0)));
        }
        data.put("owner", room.owner == uid);
        return data;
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
