// Part of the backend stand-in (see BackendServer), for runs and tests only.
package com.belvoria.whchat.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The endpoints of the dynamics: posts, likes, collections, comments, views, notices.
 * Posts, likes, collections, comments, replies, views and notices are kept here and every list is
 * made from this store. Media keys from the uploads are turned into addresses below the base URL.
 */
public final class DynamicEndpoints {
    /** Rows per page of every list. */
    static final int PAGE_SIZE = 10;
    /** Status of a dynamic that no longer exists; the detail screen closes on it. */
    static final int DYNAMIC_GONE = 100524;
    static final int NOT_OWNER = 100525;
    static final int BAD_DYNAMIC = 100526;

    static final class Post {
        int id;
        int uid;
        int type;
        String content = "";
        List<String> images = new ArrayList<>();
        String video = "";
        String audio = "";
        String duration = "";
        String region = "";
        String street = "";
        long addTime;
        int isKeep;
        int see;
        final Map<Integer, Long> likes = new LinkedHashMap<>();
    }

    static final class CommentRow {
        int id;
        int postId;
        /** The top-level comment this one belongs to, 0 for a top-level comment. */
        int rootId;
        int uid;
        /** The user answered, 0 for a top-level comment. */
        int toUid;
        String content = "";
        long addTime;
    }

    static final class Store {
        int nextPostId = 1;
        int nextCommentId = 1;
        final Map<Integer, Post> posts = new LinkedHashMap<>();
        final List<CommentRow> comments = new ArrayList<>();
        /** uid -> ids of the posts collected, oldest first. */
        final Map<Integer, LinkedHashSet<Integer>> collections = new LinkedHashMap<>();
        /** uid -> post id -> time last seen, oldest first. */
        final Map<Integer, LinkedHashMap<Integer, Long>> views = new LinkedHashMap<>();
    }

    /** The store of the running server; a new server starts with an empty one. */
    static Store store = new Store();

    private DynamicEndpoints() {
    }

    // ---------------------------------------------------------------- test hooks

    /** A text post (type 3) by the user, as addDynamic stores it; returns its id. */
    public static int addTextPost(int uid, String content) {
        synchronized (store) {
            Post post = new Post();
            post.uid = uid;
            post.type = 3;
            post.content = content;
            post.id = store.nextPostId++;
            post.addTime = System.currentTimeMillis();
            store.posts.put(post.id, post);
            return post.id;
        }
    }

    /**
     * A post with media as addDynamic stores it (type 1 photos, 2 a voice clip, 4 a video; media
     * are full addresses); returns its id.
     */
    public static int addPost(int uid, int type, String content, String... media) {
        synchronized (store) {
            int id = addTextPost(uid, content);
            Post post = store.posts.get(id);
            post.type = type;
            if (type == 1) {
                post.images.addAll(java.util.Arrays.asList(media));
            } else if (type == 2) {
                post.audio = media[0];
                post.duration = "5";
            } else if (type == 4) {
                post.video = media[0];
            }
            return id;
        }
    }

    /** Type of a stored post (1 photos, 2 voice, 3 text, 4 video), 0 when there is none. */
    public static int type(int postId) {
        synchronized (store) {
            Post post = store.posts.get(postId);
            return post == null ? 0 : post.type;
        }
    }

    /** Addresses of a stored post's media: its photos, its voice clip or its video. */
    public static List<String> media(int postId) {
        synchronized (store) {
            Post post = store.posts.get(postId);
            List<String> list = new ArrayList<>();
            if (post != null) {
                list.addAll(post.images);
                if (!post.audio.isEmpty()) {
                    list.add(post.audio);
                }
                if (!post.video.isEmpty()) {
                    list.add(post.video);
                }
            }
            return list;
        }
    }

    /** Id of the post stored last, 0 when there is none. */
    public static int newestPost() {
        synchronized (store) {
            return store.nextPostId - 1;
        }
    }

    /** Number of posts stored. */
    public static int postCount() {
        synchronized (store) {
            return store.posts.size();
        }
    }

    /** Content of a stored post, null when there is none. */
    public static String content(int postId) {
        synchronized (store) {
            Post post = store.posts.get(postId);
            return post == null ? null : post.content;
        }
    }

    /** Whether the user likes the post. */
    public static boolean liked(int postId, int uid) {
        synchronized (store) {
            Post post = store.posts.get(postId);
            return post != null && post.likes.containsKey(uid);
        }
    }

    /** Whether the user collected the post. */
    public static boolean collected(int postId, int uid) {
        synchronized (store) {
            return store.collections.getOrDefault(uid, new LinkedHashSet<>()).contains(postId);
        }
    }

    /** Contents of the comments on the post, oldest first. */
    public static List<String> comments(int postId) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (CommentRow c : store.comments) {
                if (c.postId == postId) {
                    list.add(c.content);
                }
            }
            return list;
        }
    }

    /** Ids of the posts the user has looked at. */
    public static Set<Integer> viewed(int uid) {
        synchronized (store) {
            return new LinkedHashSet<>(store.views.getOrDefault(uid, new LinkedHashMap<>()).keySet());
        }
    }

    /** The user likes the post, as dynamicFabulous stores it. */
    public static void like(int postId, int uid) {
        synchronized (store) {
            store.posts.get(postId).likes.put(uid, System.currentTimeMillis());
        }
    }

    /** The user looks at the post, as dynamicDetail records it. */
    public static void view(int postId, int uid) {
        synchronized (store) {
            store.views.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(postId, System.currentTimeMillis());
        }
    }

    /** The user comments on the post, as dynamicComment stores it. */
    public static void comment(int postId, int uid, String content) {
        synchronized (store) {
            addComment(postId, 0, uid, 0, content);
        }
    }

    static void register(BackendServer server) {
        store = new Store();
        server.route("dynamic/addDynamic", call -> addDynamic(call));
        server.route("dynamic/dynamicRecommend", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                return page(call, me, posts(p -> true), true);
            }
        });
        server.route("dynamic/dynamicFollow", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                return page(call, me, posts(p -> SocialEndpoints.follows(me.uid, p.uid)), true);
            }
        });
        server.route("dynamic/dynamicSelected", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                return page(call, me, posts(p -> p.type == 4), false);
            }
        });
        server.route("dynamic/dynamicDetail", call -> detail(call));
        server.route("dynamic/dynamicFabulous", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                Post post = post(call.intParam("id", 0));
                boolean liked;
                if (post.likes.containsKey(me.uid)) {
                    post.likes.remove(me.uid);
                    liked = false;
                } else {
                    post.likes.put(me.uid, System.currentTimeMillis());
                    liked = true;
                }
                call.message(liked ? "点赞成功" : "取消点赞");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_fabulous", liked ? 1 : 0);
                data.put("fabulous_num", post.likes.size());
                return data;
            }
        });
        server.route("dynamic/dynamicCollection", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                Post post = post(call.intParam("id", 0));
                LinkedHashSet<Integer> mine = store.collections.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
                boolean collected = !mine.remove(post.id);
                if (collected) {
                    mine.add(post.id);
                }
                call.message(collected ? "收藏成功" : "取消收藏");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("is_collection", collected ? 1 : 0);
                return data;
            }
        });
        server.route("dynamic/dynamicComment", call -> {
            BackendServer.User me = call.requireUser();
            String content = text(call);
            synchronized (store) {
                Post post = post(call.intParam("id", 0));
                CommentRow row = addComment(post.id, 0, me.uid, 0, content);
                call.message("评论成功");
                return commentReply(call, row);
            }
        });
        server.route("dynamic/commentComment", call -> {
            BackendServer.User me = call.requireUser();
            String content = text(call);
            synchronized (store) {
                CommentRow target = comment(call.intParam("id", 0));
                post(target.postId);
                int root = target.rootId == 0 ? target.id : target.rootId;
                CommentRow row = addComment(target.postId, root, me.uid, target.uid, content);
                call.message("回复成功");
                return commentReply(call, row);
            }
        });
        server.route("dynamicuser/dynamicDel", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                Post post = post(call.intParam("id", 0));
                if (post.uid != me.uid) {
                    throw new BackendServer.ApiException(NOT_OWNER, "只能删除自己的动态");
                }
                store.posts.remove(post.id);
                store.comments.removeIf(c -> c.postId == post.id);
                for (LinkedHashSet<Integer> ids : store.collections.values()) {
                    ids.remove(post.id);
                }
                for (LinkedHashMap<Integer, Long> seen : store.views.values()) {
                    seen.remove(post.id);
                }
                call.message("删除成功");
                return null;
            }
        });
        server.route("member/myDynamicCollection", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                List<Post> list = new ArrayList<>();
                for (Integer id : store.collections.getOrDefault(me.uid, new LinkedHashSet<>())) {
                    Post post = store.posts.get(id);
                    if (post != null) {
                        list.add(0, post);
                    }
                }
                return page(call, me, list, true);
            }
        });
        server.route("member/myDynamicFabulous", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                List<Post> list = posts(p -> p.likes.containsKey(me.uid));
                list.sort((a, b) -> Long.compare(b.likes.get(me.uid), a.likes.get(me.uid)));
                return page(call, me, list, true);
            }
        });
        server.route("member/myDynamicBrowse", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                List<Post> list = new ArrayList<>();
                for (Integer id : store.views.getOrDefault(me.uid, new LinkedHashMap<>()).keySet()) {
                    Post post = store.posts.get(id);
                    if (post != null) {
                        list.add(0, post);
                    }
                }
                return page(call, me, list, true);
            }
        });
        server.route("member/delmyseedynamic", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                LinkedHashMap<Integer, Long> seen = store.views.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
                if (call.intParam("is_all", 0) == 1) {
                    seen.clear();
                    call.message("已清空浏览记录");
                } else {
                    seen.remove(call.intParam("dynamic_id", 0));
                    call.message("删除成功");
                }
                return null;
            }
        });
        server.route("member/mynoticecomment", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int i = store.comments.size() - 1; i >= 0; i--) {
                    CommentRow c = store.comments.get(i);
                    Post post = store.posts.get(c.postId);
                    if (post == null || c.uid == me.uid) {
                        continue;
                    }
                    boolean onMyPost = c.toUid == 0 && post.uid == me.uid;
                    if (!onMyPost && c.toUid != me.uid) {
                        continue;
                    }
                    BackendServer.User from = server.users.byUid(c.uid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("add_text", onMyPost ? "评论了你的动态" : "回复了你的评论");
                    row.put("add_time", timeText(c.addTime));
                    row.put("content", c.content);
                    row.put("head", from == null ? "" : from.head);
                    row.put("id", post.id);
                    row.put("nick_name", from == null ? "" : from.nick_name);
                    row.put("sex", from == null ? 0 : from.sex);
                    row.put("type", onMyPost ? 1 : 2);
                    row.put("uid", c.uid);
                    rows.add(row);
                }
                return pageOf(call, rows);
            }
        });
        server.route("member/mynoticefabulous", call -> {
            BackendServer.User me = call.requireUser();
            synchronized (store) {
                List<Object[]> likes = new ArrayList<>();
                for (Post post : store.posts.values()) {
                    if (post.uid != me.uid) {
                        continue;
                    }
                    for (Map.Entry<Integer, Long> like : post.likes.entrySet()) {
                        if (like.getKey() != me.uid) {
                            likes.add(new Object[]{post, like.getKey(), like.getValue()});
                        }
                    }
                }
                likes.sort((a, b) -> Long.compare((Long) b[2], (Long) a[2]));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object[] like : likes) {
                    BackendServer.User from = server.users.byUid((Integer) like[1]);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("add_time", timeText((Long) like[2]));
                    row.put("comment_id", 0);
                    row.put("head", from == null ? "" : from.head);
                    row.put("id", ((Post) like[0]).id);
                    row.put("nick_name", from == null ? "" : from.nick_name);
                    row.put("sex", from == null ? 0 : from.sex);
                    row.put("type", "赞了你的动态");
                    row.put("uid", like[1]);
                    rows.add(row);
                }
                return pageOf(call, rows);
            }
        });
    }

    // ---------------------------------------------------------------- posting

    private static Object addDynamic(BackendServer.Call call) throws BackendServer.ApiException {
        BackendServer.User me = call.requireUser();
        int type = call.intParam("type", 0);
        Post post = new Post();
        post.uid = me.uid;
        post.type = type;
        post.content = trim(call.param("content"));
        post.isKeep = call.intParam("is_keep", 0);
        post.region = trim(call.param("region"));
        post.street = trim(call.param("street"));
        switch (type) {
            case 1:
                for (String key : call.list("images[]")) {
                    if (!key.trim().isEmpty()) {
                        post.images.add(address(call, key.trim()));
                    }
                }
                if (post.images.isEmpty()) {
                    throw new BackendServer.ApiException(BAD_DYNAMIC, "请选择图片");
                }
                break;
            case 2:
                post.audio = trim(call.param("audio"));
                if (post.audio.isEmpty()) {
                    throw new BackendServer.ApiException(BAD_DYNAMIC, "请先录制语音");
                }
                post.audio = address(call, post.audio);
                post.duration = String.valueOf(Math.round(parseFloat(call.param("duration"))));
                break;
            case 3:
                if (post.content.isEmpty()) {
                    throw new BackendServer.ApiException(BAD_DYNAMIC, "发布内容不能为空");
                }
                break;
            case 4:
                post.video = trim(call.param("video"));
                if (post.video.isEmpty()) {
                    throw new BackendServer.ApiException(BAD_DYNAMIC, "请选择视频");
                }
                post.video = address(call, post.video);
                break;
            default:
                throw new BackendServer.ApiException(BAD_DYNAMIC, "动态类型错误");
        }
        synchronized (store) {
            post.id = store.nextPostId++;
            post.addTime = System.currentTimeMillis();
            store.posts.put(post.id, post);
        }
        call.message("发布成功");
        return null;
    }

    // ---------------------------------------------------------------- detail and comments

    private static Object detail(BackendServer.Call call) throws BackendServer.ApiException {
        BackendServer.User me = call.requireUser();
        int type = call.intParam("type", 0);
        int pageNo = Math.max(1, call.intParam("page", 1));
        BackendServer server = BackendServer.instance();
        synchronized (store) {
            Post post = store.posts.get(call.intParam("id", 0));
            if (post == null) {
                throw new BackendServer.ApiException(DYNAMIC_GONE, "该动态已删除");
            }
            if (type == 0) {
                post.see++;
                LinkedHashMap<Integer, Long> seen = store.views.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
                seen.remove(post.id);
                seen.put(post.id, System.currentTimeMillis());
            }
            Map<String, Object> info = info(server, me, post);

            List<Map<String, Object>> tops = new ArrayList<>();
            for (int i = store.comments.size() - 1; i >= 0; i--) {
                CommentRow c = store.comments.get(i);
                if (c.postId == post.id && c.rootId == 0) {
                    Map<String, Object> top = commentMap(server, c);
                    List<Map<String, Object>> replies = new ArrayList<>();
                    int count = 0;
                    for (CommentRow r : store.comments) {
                        if (r.rootId == c.id) {
                            replies.add(commentMap(server, r));
                            count++;
                        }
                    }
                    top.put("be_left_over", count);
                    top.put("commentlist", replies);
                    tops.add(top);
                }
            }
            List<Map<String, Object>> likers = new ArrayList<>();
            List<Map.Entry<Integer, Long>> likes = new ArrayList<>(post.likes.entrySet());
            for (int i = likes.size() - 1; i >= 0; i--) {
                BackendServer.User u = server.users.byUid(likes.get(i).getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("sex", u == null ? 0 : u.sex);
                row.put("nick_name", u == null ? "" : u.nick_name);
                row.put("head", u == null ? "" : u.head);
                row.put("add_time", String.valueOf(likes.get(i).getValue() / 1000));
                row.put("uid", likes.get(i).getKey());
                row.put("age", u == null ? 0 : age(u));
                row.put("add_time_text", timeText(likes.get(i).getValue()));
                likers.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("comment", BackendServer.page(tops, type == 2 ? 1 : pageNo, PAGE_SIZE));
            data.put("dynamicInfo", info);
            data.put("fabulous", BackendServer.page(likers, type == 2 ? pageNo : 1, PAGE_SIZE));
            return data;
        }
    }

    private static CommentRow addComment(int postId, int rootId, int uid, int toUid, String content) {
        CommentRow row = new CommentRow();
        row.id = store.nextCommentId++;
        row.postId = postId;
        row.rootId = rootId;
        row.uid = uid;
        row.toUid = toUid;
        row.content = content;
        row.addTime = System.currentTimeMillis();
        store.comments.add(row);
        return row;
    }

    private static Map<String, Object> commentReply(BackendServer.Call call, CommentRow row) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("commentlist", commentMap(BackendServer.instance(), row));
        data.put("comment", commentCount(row.postId));
        return data;
    }

    private static Map<String, Object> commentMap(BackendServer server, CommentRow c) {
        BackendServer.User u = server.users.byUid(c.uid);
        BackendServer.User to = c.toUid == 0 ? null : server.users.byUid(c.toUid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("add_time", c.addTime / 1000);
        row.put("age", u == null ? 0 : age(u));
        row.put("add_time_text", timeText(c.addTime));
        row.put("content", c.content);
        row.put("fabulous", 0);
        row.put("head", u == null ? "" : u.head);
        row.put("id", c.id);
        row.put("img", "");
        row.put("is_fabulous", 0);
        row.put("nick_name", u == null ? "" : u.nick_name);
        row.put("sex", u == null ? 0 : u.sex);
        row.put("tohead", to == null ? "" : to.head);
        row.put("tonick_name", to == null ? "" : to.nick_name);
        row.put("tosex", to == null ? 0 : to.sex);
        row.put("touid", c.toUid);
        row.put("uid", c.uid);
        return row;
    }

    private static int commentCount(int postId) {
        int count = 0;
        for (CommentRow c : store.comments) {
            if (c.postId == postId) {
                count++;
            }
        }
        return count;
    }

    // ---------------------------------------------------------------- lists

    /** Posts that pass the test, newest first. */
    private static List<Post> posts(Predicate<Post> test) {
        List<Post> list = new ArrayList<>();
        for (Post post : store.posts.values()) {
            if (test.test(post)) {
                list.add(0, post);
            }
        }
        return list;
    }

    private static Map<String, Object> page(BackendServer.Call call, BackendServer.User me, List<Post> posts, boolean withDrafts) {
        BackendServer server = BackendServer.instance();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : posts) {
            rows.add(item(server, me, post, false));
        }
        Map<String, Object> data = pageOf(call, rows);
        if (withDrafts) {
            data.put("drafts", null);
        }
        return data;
    }

    private static Map<String, Object> pageOf(BackendServer.Call call, List<?> rows) {
        return BackendServer.page(rows, call.intParam("page", 1), PAGE_SIZE);
    }

    /** The user's posts as a profile lists them (DynamicInfo), newest first, as me sees them. */
    static List<Map<String, Object>> postsOf(BackendServer.User me, int uid) {
        synchronized (store) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Post post : posts(p -> p.uid == uid)) {
                rows.add(info(BackendServer.instance(), me, post));
            }
            return rows;
        }
    }

    /** A post as DynamicInfo reads it: the detail header and the profile's rows. */
    private static Map<String, Object> info(BackendServer server, BackendServer.User me, Post post) {
        Map<String, Object> info = item(server, me, post, true);
        info.put("collection", isCollected(me, post) ? 1 : 0);
        info.put("first_frame", post.video.isEmpty() ? "" : post.video + "?vframe/png/offset/1");
        info.put("so", 0);
        info.put("top", 0);
        return info;
    }

    /** A post as the feed rows (Recommend, Selected) and the detail header (DynamicInfo) read it. */
    private static Map<String, Object> item(BackendServer server, BackendServer.User me, Post post, boolean detail) {
        BackendServer.User author = server.users.byUid(post.uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", post.id);
        row.put("uid", post.uid);
        row.put("itemType", post.type);
        row.put("content", post.content);
        List<Map<String, Object>> album = new ArrayList<>();
        for (String src : post.images) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("src", src);
            photo.put("info", "");
            photo.put("url", src);
            photo.put("thumb_src", src);
            album.add(photo);
        }
        row.put("album", album);
        row.put("audio", post.audio);
        row.put("video", post.video);
        row.put("duration", post.duration);
        row.put("fabulous", post.likes.size());
        row.put("comment", commentCount(post.id));
        row.put("forward", 0);
        row.put("see", post.see);
        row.put("head", author == null ? "" : author.head);
        row.put("nick_name", author == null ? "" : author.nick_name);
        row.put("age", author == null ? 0 : age(author));
        row.put("sex", author == null ? 0 : author.sex);
        row.put("region", post.region);
        row.put("add_time", (int) (post.addTime / 1000));
        row.put("add_time_text", timeText(post.addTime));
        row.put("is_fabulous", post.likes.containsKey(me.uid) ? 1 : 0);
        row.put("is_follow", post.uid == me.uid || SocialEndpoints.follows(me.uid, post.uid) ? 1 : -1);
        row.put("is_keep", post.isKeep);
        if (!detail) {
            row.put("is_collection", isCollected(me, post) ? 1 : 0);
        }
        return row;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean isCollected(BackendServer.User me, Post post) {
        Set<Integer> mine = store.collections.get(me.uid);
        return mine != null && mine.contains(post.id);
    }

    private static Post post(int id) throws BackendServer.ApiException {
        Post post = store.posts.get(id);
        if (post == null) {
            throw new BackendServer.ApiException(DYNAMIC_GONE, "该动态已删除");
        }
        return post;
    }

    private static CommentRow comment(int id) throws BackendServer.ApiException {
        for (Iterator<CommentRow> it = store.comments.iterator(); it.hasNext(); ) {
            CommentRow row = it.next();
            if (row.id == id) {
                return row;
            }
        }
        throw new BackendServer.ApiException(BAD_DYNAMIC, "评论不存在");
    }

    private static String text(BackendServer.Call call) throws BackendServer.ApiException {
        String content = trim(call.param("content"));
        if (content.isEmpty()) {
            throw new BackendServer.ApiException(BAD_DYNAMIC, "评论不能为空");
        }
        return content;
    }

    /**
     * An uploaded key as the address it is served at (the upload route serves files at
     * image/&lt;key&gt;); full addresses stay as they are.
     */
    static String address(BackendServer.Call call, String key) {
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        return call.getBaseUrl() + "image/" + (key.startsWith("/") ? key.substring(1) : key);
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    private static float parseFloat(String value) {
        try {
            return value == null ? 0f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** Age in years from a birth date written yyyy-MM-dd (or seconds since 1970), else 0. */
    static int age(BackendServer.User user) {
        String birth = user.birth == null ? "" : user.birth.trim();
        if (birth.isEmpty()) {
            return 0;
        }
        try {
            Calendar born = Calendar.getInstance();
            if (birth.matches("\\d+")) {
                born.setTimeInMillis(Long.parseLong(birth) * 1000L);
            } else {
                born.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birth));
            }
            Calendar now = Calendar.getInstance();
            int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
                years--;
            }
            return Math.max(0, years);
        } catch (Exception e) {
            return 0;
        }
    }

    static String timeText(long millis) {
        long ago = (System.currentTimeMillis() - millis) / 1000;
        if (ago < 60) {
            return "刚刚";
        }
        if (ago < 3600) {
            return ago / 60 + "分钟前";
        }
        if (ago < 86400) {
            return ago / 3600 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
