// Part of the backend stand-in (see BackendServer), for runs and tests only.
package com.belvoria.whchat.backend;

import com.belvoria.whchat.backend.BackendServer.ApiException;
import com.netease.nimlib.impl.LocalImServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The endpoints of the video rooms: catalogue, episodes, playlists.
 *
 * <p>The catalogue is fixed: tags, videos and their episodes, each episode with a play URL below
 * the server's base address (the media player stand-in plays any URL on a clock). Each room keeps a
 * playlist of episode ids and the one that plays. RoomEndpoints (live/create_live, type 2) calls
 * {@link #startPlaylist(String, String)} with the episodes the host picked, and live/intoroom reads
 * {@link #nowPlaying(BackendServer, String)} for video_url and video_episode_name. What a room
 * switches to (video/playvideo, video/playnext) goes to its chat room as code 1005, as the server
 * tells the host and the guests.
 */
public final class VideoEndpoints {
    public static final int NO_VIDEO = 100901;
    public static final int NO_EPISODE = 100902;
    public static final int EMPTY_PLAYLIST = 100903;

    private static final String[][] TAGS = {{"1", "电影"}, {"2", "电视剧"}, {"3", "动漫"}};
    /** Videos: id, tag, name, description, episode count. */
    private static final Object[][] VIDEOS = {
            {1, 1, "星际旅行", "一部关于宇宙的电影", 1},
            {2, 1, "海边的夏天", "温暖的青春故事", 1},
            {3, 2, "城市之光", "都市生活剧", 12},
            {4, 2, "山河故人", "年代情感剧", 8},
            {5, 3, "小猫探险记", "可爱的动画冒险", 6}};

    /** A room's playlist (episode ids, in order) and the id that plays (0 = none). */
    static final class Playlist {
        final List<Integer> episodes = new ArrayList<>();
        int playing;
    }

    private static final Map<String, Playlist> playlists = new ConcurrentHashMap<>();

    private VideoEndpoints() {
    }

    /** Episode id of the video's n-th episode (1-based). */
    static int episodeId(int videoId, int order) {
        return videoId * 1000 + order;
    }

    private static Object[] video(int id) {
        for (Object[] video : VIDEOS) {
            if ((int) video[0] == id) {
                return video;
            }
        }
        return null;
    }

    /** The episode's video, or null when there is no such episode. */
    private static Object[] videoOf(int episodeId) {
        Object[] video = video(episodeId / 1000);
        int order = episodeId % 1000;
        return video == null || order < 1 || order > (int) video[4] ? null : video;
    }

    private static String episodeName(int episodeId) {
        Object[] video = videoOf(episodeId);
        return (int) video[4] > 1 ? video[2] + " 第" + episodeId % 1000 + "集" : (String) video[2];
    }

    private static String playUrl(BackendServer server, int episodeId) {
        return server.getBaseUrl() + "video/" + episodeId + ".mp4";
    }

    private static String image(BackendServer server) {
        return server.getBaseUrl() + "image/head.png";
    }

    private static Map<String, Object> selectVideo(BackendServer server, Object[] video) {
        int count = (int) video[4];
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("category", video[1]);
        item.put("data", count > 1 ? "全" + count + "集" : "电影");
        item.put("name", video[2]);
        item.put("desc", video[3]);
        item.put("vertical_img", image(server));
        item.put("horizontal_img", image(server));
        item.put("video_id", video[0]);
        return item;
    }

    private static List<Integer> parseEpisodes(String episodes) throws ApiException {
        List<Integer> ids = new ArrayList<>();
        if (episodes != null) {
            for (String part : episodes.split(",")) {
                if (part.trim().isEmpty()) {
                    continue;
                }
                int id;
                try {
                    id = Integer.parseInt(part.trim());
                } catch (NumberFormatException e) {
                    throw new ApiException(NO_EPISODE, "剧集不存在");
                }
                if (videoOf(id) == null) {
                    throw new ApiException(NO_EPISODE, "剧集不存在");
                }
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * For live/create_live with type 2: the room's playlist becomes the given episode ids
     * (comma-separated) and the first one plays. Status NO_EPISODE for an unknown id.
     */
    public static void startPlaylist(String roomId, String episodes) throws ApiException {
        Playlist playlist = new Playlist();
        playlist.episodes.addAll(parseEpisodes(episodes));
        playlist.playing = playlist.episodes.isEmpty() ? 0 : playlist.episodes.get(0);
        playlists.put(roomId, playlist);
    }

    /** For live/intoroom: video_url and video_episode_name of what the room plays ("" when nothing). */
    public static Map<String, Object> nowPlaying(BackendServer server, String roomId) {
        Playlist playlist = playlists.get(roomId);
        Map<String, Object> data = new LinkedHashMap<>();
        boolean playing = playlist != null && playlist.playing != 0;
        data.put("video_url", playing ? playUrl(server, playlist.playing) : "");
        data.put("video_episode_name", playing ? episodeName(playlist.playing) : "");
        return data;
    }

    /** The room's playlist, episode ids in order. */
    public static List<Integer> playlist(String roomId) {
        Playlist playlist = playlists.get(roomId);
        return playlist == null ? new ArrayList<>() : new ArrayList<>(playlist.episodes);
    }

    /** Runs the chat-room notices a moment after the reply, as the IM server delivers them. */
    private static final ScheduledExecutorService notices = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "video-notices");
        thread.setDaemon(true);
        return thread;
    });
    /** How long after the reply a chat-room notice arrives (ms). */
    static final long NOTICE_DELAY = 500;

    /**
     * The room plays the episode: the server answers with it and, a moment later, tells everyone in
     * the room's chat room (code 1005 with the play URL and name, the host included).
     */
    private static Map<String, Object> play(BackendServer server, String roomId, Playlist playlist, int episodeId) {
        playlist.playing = episodeId;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("play_url", playUrl(server, episodeId));
        data.put("video_episode_name", episodeName(episodeId));
        RoomEndpoints.Room room = RoomEndpoints.rooms.get(Integer.parseInt(roomId));
        if (room != null) {
            Map<String, Object> extension = new LinkedHashMap<>();
            extension.put("code", 1005);
            extension.put("data", new LinkedHashMap<>(data));
            notices.schedule(() -> LocalImServer.broadcastRoom(BackendServer.Users.YX_USER_PREFIX + room.owner, room.yxRoomId, "", extension), NOTICE_DELAY, TimeUnit.MILLISECONDS);
        }
        return data;
    }

    static void register(BackendServer server) {
        server.route("video/index", call -> {
            call.requireUser();
            int tag = call.intParam("type_id", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] video : VIDEOS) {
                if (tag == 0 || (int) video[1] == tag) {
                    list.add(selectVideo(server, video));
                }
            }
            Map<String, Object> data = BackendServer.page(list, call.intParam("page", 1), 10);
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String[] t : TAGS) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Integer.parseInt(t[0]));
                item.put("name", t[1]);
                tags.add(item);
            }
            data.put("tags", tags);
            return data;
        });
        server.route("video/search", call -> {
            call.requireUser();
            String content = call.param("content") == null ? "" : call.param("content").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] video : VIDEOS) {
                if (!content.isEmpty() && (((String) video[2]).contains(content) || ((String) video[3]).contains(content))) {
                    list.add(selectVideo(server, video));
                }
            }
            Map<String, Object> data = BackendServer.page(list, call.intParam("page", 1), 10);
            data.put("tags", new ArrayList<>());
            return data;
        });
        server.route("video/episodelist", call -> {
            call.requireUser();
            Object[] video = video(call.intParam("video_id", 0));
            if (video == null) {
                throw new ApiException(NO_VIDEO, "视频不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int order = 1; order <= (int) video[4]; order++) {
                int id = episodeId((int) video[0], order);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("duration", "45:00");
                item.put("isSelected", false);
                item.put("horizontal_img", image(server));
                item.put("id", id);
                item.put("order", order);
                item.put("title", episodeName(id));
                item.put("desc", video[3]);
                item.put("video_id", video[0]);
                list.add(item);
            }
            return BackendServer.page(list, call.intParam("page", 1), 10);
        });
        server.route("video/addplaylist", call -> {
            call.requireUser();
            Playlist playlist = playlists.computeIfAbsent(call.require("room_id"), k -> new Playlist());
            synchronized (playlist) {
                for (int id : parseEpisodes(call.require("episodes"))) {
                    if (!playlist.episodes.contains(id)) {
                        playlist.episodes.add(id);
                    }
                }
            }
            call.message("添加成功");
            return null;
        });
        server.route("video/roomplaylist", call -> {
            call.requireUser();
            Playlist playlist = playlists.get(call.require("room_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (playlist != null) {
                synchronized (playlist) {
                    for (int id : playlist.episodes) {
                        Object[] video = videoOf(id);
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("desc", video[3]);
                        item.put("duration", "45:00");
                        item.put("id", id);
                        item.put("name", episodeName(id));
                        item.put("status", id == playlist.playing ? 1 : 0);
                        item.put("title", episodeName(id));
                        item.put("vertical_img", image(server));
                        item.put("horizontal_img", image(server));
                        list.add(item);
                    }
                }
            }
            return list;
        });
        server.route("video/playvideo", call -> {
            call.requireUser();
            Playlist playlist = playlists.get(call.require("room_id"));
            int id = call.intParam("episode_id", 0);
            if (playlist == null || !playlist.episodes.contains(id)) {
                throw new ApiException(NO_EPISODE, "剧集不在播放列表中");
            }
            return play(server, call.require("room_id"), playlist, id);
        });
        server.route("video/playnext", call -> {
            call.requireUser();
            Playlist playlist = playlists.get(call.require("room_id"));
            if (playlist == null || playlist.episodes.isEmpty()) {
                throw new ApiException(EMPTY_PLAYLIST, "播放列表为空");
            }
            synchronized (playlist) {
                int at = playlist.episodes.indexOf(playlist.playing);
                if (at + 1 >= playlist.episodes.size()) {
                    throw new ApiException(EMPTY_PLAYLIST, "已经是最后一集了");
                }
                return play(server, call.require("room_id"), playlist, playlist.episodes.get(at + 1));
            }
        });
        server.route("video/delplaylist", call -> {
            call.requireUser();
            Playlist playlist = playlists.get(call.require("room_id"));
            if (playlist != null) {
                synchronized (playlist) {
                    for (int id : parseEpisodes(call.require("episodes"))) {
                        playlist.episodes.remove(Integer.valueOf(id));
                        if (playlist.playing == id) {
                            playlist.playing = 0;
                        }
                    }
                }
            }
            call.message("删除成功");
            return null;
        });
    }
}
