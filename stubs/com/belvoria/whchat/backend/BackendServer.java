// Stand-in for the app's backend (the real server can't be had): a small in-memory HTTP server on
// 127.0.0.1 built on the JDK's com.sun.net.httpserver. It answers the app's api/ endpoints with the
// JSON the response beans read and serves a few static files. For runs and tests only.
package com.belvoria.whchat.backend;

import com.netease.nimlib.impl.LocalImServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in.
 *
 * <pre>
 * String base = BackendServer.start();          // 127.0.0.1, ephemeral port; sets whchat.api.base
 * BackendServer server = BackendServer.instance();
 * String code = server.lastCode("13800000000"); // the SMS code last sent to that number
 * </pre>
 *
 * Endpoints live in a map from path (below api/, e.g. "login/send_code") to {@link Handler}; a later
 * area adds its own with {@link #route(String, Handler)}. A handler reads the form fields and query
 * parameters from the {@link Call}, takes the signed-in user with {@link Call#requireUser()} (status
 * 100401 when the token is unknown), throws {@link ApiException} for an error the screens show, and
 * returns what goes under "data". Users live in {@link #users}.
 */
public final class BackendServer {

    /** The system property app.http.BaseRetrofit reads its base address from. */
    public static final String BASE_URL_PROPERTY = "whchat.api.base";
    /** The header app.http.RequestInterceptor sends the login token in. */
    public static final String TOKEN_HEADER = "token";

    public static final int OK = 200;
    public static final int LOGIN_EXPIRED = 100401;
    public static final int BAD_MOBILE = 100201;
    public static final int BAD_CODE = 100202;
    public static final int BAD_PASSWORD = 100203;
    public static final int NO_ACCOUNT = 100204;
    public static final int BAD_LOGIN_TOKEN = 100205;
    public static final int MISSING_FIELD = 100206;
    public static final int NO_ENDPOINT = 100404;

    /** An SMS code is good for this long, or until it is used or another is sent. */
    public static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;

    private static BackendServer running;

    public final Users users = new Users();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, StaticFile> files = new ConcurrentHashMap<>();
    private final Map<String, SentCode> codes = new ConcurrentHashMap<>();
    private final Map<String, String> carrierTokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;
    private String baseUrl;

    // ---------------------------------------------------------------- start

    /**
     * Starts the server on 127.0.0.1 (a free port), points BaseRetrofit at it through the system
     * property and returns the base URL ("http://127.0.0.1:port/"). When it is already running it
     * returns the same URL.
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            BackendServer server = new BackendServer();
            server.open();
            running = server;
        }
        System.setProperty(BASE_URL_PROPERTY, running.baseUrl);
        VerifyEndpoints.startCloud();
        return running.baseUrl;
    }

    /** The running server, or null. */
    public static synchronized BackendServer instance() {
        return running;
    }

    private void open() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::exchange);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        registerLogin();
        registerCommon();
        AccountEndpoints.register(this);
        HomeEndpoints.register(this);
        RoomEndpoints.register(this);
        WalletEndpoints.register(this);
        VideoEndpoints.register(this);
        DynamicEndpoints.register(this);
        SocialEndpoints.register(this);
        ProfileEndpoints.register(this);
        VerifyEndpoints.register(this);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    // ---------------------------------------------------------------- extension points

    /** What an endpoint does. The result goes under "data" (nothing when null). */
    public interface Handler {
        Object handle(Call call) throws ApiException;
    }

    /** Adds or replaces the endpoint at path (below api/, e.g. "user/follow"). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Serves body at path (below the base URL, e.g. "image/a.png"). */
    public void putFile(String path, byte[] body, String contentType) {
        files.put(path, new StaticFile(body, contentType));
    }

    /** An error the screens show: status and message go back with HTTP 200. */
    public static final class ApiException extends Exception {
        public final int status;

        public ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its fields (form body and query together), headers and signed-in user. */
    public final class Call {
        public final String path;
        public final String method;
        public final Map<String, List<String>> params;
        public final Map<String, List<String>> headers;
        private String message = "success";
        private final Map<String, Object> top = new LinkedHashMap<>();

        Call(String path, String method, Map<String, List<String>> params, Map<String, List<String>> headers) {
            this.path = path;
            this.method = method;
            this.params = params;
            this.headers = headers;
        }

        /** The field's value, or null when absent. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The field's value; status MISSING_FIELD when absent or empty. */
        public String require(String name) throws ApiException {
            String value = param(name);
            if (value == null || value.isEmpty()) {
                throw new ApiException(MISSING_FIELD, "缺少参数" + name);
            }
            return value;
        }

        public int intParam(String name, int otherwise) {
            String value = param(name);
            try {
                return value == null ? otherwise : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** Every value of a repeated field (e.g. "cates[]"). */
        public List<String> list(String name) {
            List<String> values = params.get(name);
            return values == null ? Collections.emptyList() : values;
        }

        /** The token the request carries (header, else a token field), or null. */
        public String token() {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (TOKEN_HEADER.equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                    return header.getValue().get(0);
                }
            }
            return param(TOKEN_HEADER);
        }

        /** The user the token belongs to, or null. */
        public User user() {
            return users.byToken(token());
        }

        /** The user the token belongs to; status 100401 when there is none. */
        public User requireUser() throws ApiException {
            User user = user();
            if (user == null) {
                throw new ApiException(LOGIN_EXPIRED, "登录过期，请重新登陆");
            }
            return user;
        }

        /** The reply's message (default "success"). */
        public void message(String text) {
            message = text;
        }

        /** A field beside status/message/data at the top of the reply. */
        public void top(String name, Object value) {
            top.put(name, value);
        }

        public String getBaseUrl() {
            return baseUrl;
        }
    }

    // ---------------------------------------------------------------- users

    /** A user of the stand-in. The fields are the ones LoginInfo reads, plus what logs in. */
    public static final class User {
        public int uid;
        public String mobile = "";
        public String nick_name = "";
        public String head = "";
        public String birth = "";
        public int sex;
        public String person_sign = "";
        public String token = "";
        public String yx_token = "";
        public int check;
        public int youth_model;
        public String youth_pass = "";
        public String real_name = "";
        public String id_card = "";
        public String password = "";
        public String qq_openid = "";
        public String wx_openid = "";
        public long last_login_day = -1;
        public int is_today_login;

        /** The login payload (LoginInfo) the login endpoints answer with. */
        public Map<String, Object> loginInfo() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nick_name", nick_name);
            info.put("mobile", mobile);
            info.put("head", head);
            info.put("token", token);
            info.put("birth", birth);
            info.put("member_id", String.valueOf(uid));
            info.put("check", check);
            info.put("is_today_login", is_today_login);
            info.put("yx_token", yx_token);
            info.put("yx_user_pre", Users.YX_USER_PREFIX);
            info.put("ys_id", Users.YX_USER_PREFIX + uid);
            info.put("real_name", real_name);
            info.put("id_card", id_card);
            info.put("uid", uid);
            info.put("youth_model", youth_model);
            info.put("room_info", null);
            return info;
        }
    }

    /** All users, found by uid, mobile, token or third-party openid. */
    public final class Users {
        public static final String YX_USER_PREFIX = "whchat_";
        private final Map<Integer, User> byUid = new LinkedHashMap<>();
        private int nextUid = 10001;

        public synchronized User byUid(int uid) {
            return byUid.get(uid);
        }

        public synchronized User byMobile(String mobile) {
            for (User user : byUid.values()) {
                if (mobile != null && !mobile.isEmpty() && mobile.equals(user.mobile)) {
                    return user;
                }
            }
            return null;
        }

        public synchronized User byToken(String token) {
            for (User user : byUid.values()) {
                if (token != null && !token.isEmpty() && token.equals(user.token)) {
                    return user;
                }
            }
            return null;
        }

        public synchronized User byQq(String openid) {
            for (User user : byUid.values()) {
                if (openid.equals(user.qq_openid)) {
                    return user;
                }
            }
            return null;
        }

        public synchronized User byWx(String openid) {
            for (User user : byUid.values()) {
                if (openid.equals(user.wx_openid)) {
                    return user;
                }
            }
            return null;
        }

        public synchronized List<User> all() {
            return new ArrayList<>(byUid.values());
        }

        /** A new user with the next uid and a default nickname. */
        public synchronized User create(String mobile) {
            User user = new User();
            user.uid = nextUid++;
            user.mobile = mobile == null ? "" : mobile;
            user.nick_name = "用户" + user.uid;
            user.head = baseUrl + "image/head.png";
            user.yx_token = newSecret();
            byUid.put(user.uid, user);
            LocalImServer.register(YX_USER_PREFIX + user.uid, user.yx_token);
            return user;
        }

        /** Gives the user a fresh login token (the old one stops working). */
        public synchronized User signIn(User user) {
            user.token = newSecret();
            long day = System.currentTimeMillis() / (24L * 3600 * 1000);
            user.is_today_login = user.last_login_day == day ? 1 : 0;
            user.last_login_day = day;
            return user;
        }
    }

    private String newSecret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    // ---------------------------------------------------------------- SMS codes

    private static final class SentCode {
        final String code;
        final long sentAt;

        SentCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** Makes a new random 6-digit code for the number, prints it and returns it. */
    public String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new SentCode(code, System.currentTimeMillis()));
        System.out.println("[backend stand-in] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The code last sent to the number and not yet used, or null. */
    public String lastCode(String mobile) {
        SentCode sent = codes.get(mobile);
        return sent == null ? null : sent.code;
    }

    /** Checks the code sent to the number and uses it up; status BAD_CODE when it doesn't match. */
    public void useCode(String mobile, String code) throws ApiException {
        checkCode(mobile, code);
        codes.remove(mobile);
    }

    /** Checks the code sent to the number without using it up; status BAD_CODE when it doesn't match. */
    public void checkCode(String mobile, String code) throws ApiException {
        SentCode sent = codes.get(mobile);
        if (sent == null || !sent.code.equals(code)
                || System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME_MS) {
            throw new ApiException(BAD_CODE, "验证码错误");
        }
    }

    /**
     * A token that login/onelogin takes for the number, as the carrier's one-click SDK would hand
     * the app.
     */
    public String carrierToken(String mobile) {
        String token = newSecret();
        carrierTokens.put(token, mobile);
        return token;
    }

    static void checkMobile(String mobile) throws ApiException {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ApiException(BAD_MOBILE, "请输入正确的手机号");
        }
    }

    /** One page (1-based) of rows as the lists read it: isDataEnd is -1 on the last page, 0 before it. */
    static Map<String, Object> page(List<?> rows, int page, int size) {
        int p = Math.max(1, page);
        int from = Math.min(rows.size(), (p - 1) * size);
        int to = Math.min(rows.size(), from + size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isDataEnd", to >= rows.size() ? -1 : 0);
        data.put("list", new ArrayList<>(rows.subList(from, to)));
        data.put("nowPage", p);
        return data;
    }

    // ---------------------------------------------------------------- login/, user/logout, common/refreshyxtoken

    private void registerLogin() {
        route("login/send_code", call -> {
            String mobile = call.param("mobile");
            checkMobile(mobile);
            sendCode(mobile);
            call.message("验证码已发送");
            return null;
        });
        route("login/mobile_login", call -> {
            String mobile = call.param("mobile");
            checkMobile(mobile);
            useCode(mobile, call.require("code"));
            User user = users.byMobile(mobile);
            if (user == null) {
                user = users.create(mobile);
            }
            call.message("登录成功");
            return users.signIn(user).loginInfo();
        });
        route("login/login", call -> {
            User user = users.byMobile(call.param("mobile"));
            String password = call.param("password");
            if (user == null || user.password.isEmpty() || !user.password.equals(password)) {
                throw new ApiException(BAD_PASSWORD, "账号或密码错误");
            }
            call.message("登录成功");
            return users.signIn(user).loginInfo();
        });
        route("login/forget_pass", call -> {
            String mobile = call.param("mobile");
            checkMobile(mobile);
            String password = call.require("pass_word");
            User user = users.byMobile(mobile);
            if (user == null) {
                throw new ApiException(NO_ACCOUNT, "该手机号未注册");
            }
            useCode(mobile, call.require("code"));
            user.password = password;
            call.message("密码已重置");
            return null;
        });
        route("login/auto_login", call -> {
            User user = call.requireUser();
            call.message("登录成功");
            return user.loginInfo();
        });
        route("login/qq_login", call -> {
            String openid = call.require("openid");
            call.require("access_token");
            User user = users.byQq(openid);
            if (user == null) {
                user = users.create("");
                user.qq_openid = openid;
            }
            call.message("登录成功");
            return users.signIn(user).loginInfo();
        });
        route("login/wx_login", call -> {
            // The stand-in has no WeChat to swap the code with: the code itself names the account.
            String openid = "wx_" + call.require("code");
            User user = users.byWx(openid);
            if (user == null) {
                user = users.create("");
                user.wx_openid = openid;
            }
            call.message("登录成功");
            return users.signIn(user).loginInfo();
        });
        route("login/onelogin", call -> {
            String mobile = carrierTokens.remove(call.require("onelogin"));
            if (mobile == null) {
                throw new ApiException(BAD_LOGIN_TOKEN, "一键登录失败，请使用验证码登录");
            }
            User user = users.byMobile(mobile);
            if (user == null) {
                user = users.create(mobile);
            }
            call.message("登录成功");
            return users.signIn(user).loginInfo();
        });
        route("login/getconfig", call -> {
            User user = call.user();
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("is_shop", 0);
            update.put("is_force", 0);
            update.put("url", "");
            update.put("update_info", "");
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("is_update", 0);
            config.put("giftVersion", "1");
            config.put("giftDownloadUrl", "");
            config.put("updateInfo", update);
            config.put("uid", user == null ? 0 : user.uid);
            config.put("commonUploadDir", "upload/");
            config.put("yx_token", user == null ? "" : user.yx_token);
            config.put("imagePercent", "80");
            config.put("imagePercentShow", "1");
            config.put("memberId", user == null ? 0 : user.uid);
            config.put("withdrawMin", 10.0f);
            config.put("integralToRmb", 100);
            config.put("withdrawMax", 5000.0f);
            config.put("thumbH", "200");
            config.put("thumbW", "200");
            config.put("uploadFileSize", "20");
            config.put("uploadFileType", "mp3,mp4,aac");
            config.put("uploadImageSize", "5");
            config.put("uploadImageType", "jpg,jpeg,png,gif");
            config.put("waterImg", "");
            config.put("waterPos", "9");
            config.put("waterShow", "0");
            config.put("waterTran", "50");
            return config;
        });
        route("user/logout", call -> {
            User user = call.requireUser();
            user.token = "";
            call.message("已退出登录");
            return null;
        });
    }

    private void registerCommon() {
        route("common/refreshyxtoken", call -> {
            User user = call.requireUser();
            user.yx_token = newSecret();
            LocalImServer.register(Users.YX_USER_PREFIX + user.uid, user.yx_token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("yx_token", user.yx_token);
            return data;
        });
        putFile("image/head.png", PLACEHOLDER_PNG, "image/png");
    }

    // ---------------------------------------------------------------- HTTP

    private static final String API_PREFIX = "/api/";
    private static final String PROTOCOL_PREFIX = "protocol/";

    private static final class StaticFile {
        final byte[] body;
        final String contentType;

        StaticFile(byte[] body, String contentType) {
            this.body = body;
            this.contentType = contentType;
        }
    }

    /** A 1x1 orange PNG, the placeholder head picture. */
    private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4v5QBAARLAaU/Dnq2AAAAAElFTkSuQmCC");

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith(API_PREFIX)) {
                api(exchange, path.substring(API_PREFIX.length()));
            } else {
                file(exchange, path.substring(1));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path) throws IOException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Handler handler = routes.get(path);
        int httpStatus = 200;
        if (handler == null) {
            httpStatus = 404;
            reply.put("status", NO_ENDPOINT);
            reply.put("message", "接口不存在: " + path);
            reply.put("sysmsg", "");
        } else {
            Call call = new Call(path, exchange.getRequestMethod(), params, exchange.getRequestHeaders());
            try {
                Object data;
                synchronized (this) {
                    data = handler.handle(call);
                }
                reply.put("status", OK);
                reply.put("message", call.message);
                reply.put("sysmsg", "");
                if (data != null) {
                    reply.put("data", data);
                }
                reply.putAll(call.top);
            } catch (ApiException e) {
                reply.put("status", e.status);
                reply.put("message", e.getMessage());
                reply.put("sysmsg", e.getMessage());
            }
        }
        send(exchange, httpStatus, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        StaticFile file = files.get(path);
        if (file == null && path.startsWith(PROTOCOL_PREFIX) && path.endsWith(".html")) {
            String id = path.substring(PROTOCOL_PREFIX.length(), path.length() - ".html".length());
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>协议 " + id
                    + "</title></head><body><h1>协议 " + id + "</h1><p>Protocol page " + id + ".</p></body></html>";
            file = new StaticFile(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        if (file == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, file.contentType, file.body);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Adds the pairs of a query string or form body ("a=1&b=x%20y&c[]=1&c[]=2") to params. */
    static void parseForm(String text, Map<String, List<String>> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
