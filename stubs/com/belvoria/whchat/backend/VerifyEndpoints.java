// Part of the backend stand-in (see BackendServer), for runs and tests only.
package com.belvoria.whchat.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The endpoints of the real-name verification, and a stand-in of the verification
 * cloud that the face-verification SDK talks to (its address is set through the SDK's
 * "face.verify.host" setting). A scan passes only when the token was issued here and face
 * pictures were uploaded for it before the submit.
 */
public final class VerifyEndpoints {
    static final int NO_IDENTITY = 100301;
    static final int NOT_VERIFIED = 100302;

    /** One verification: who asked, the identity it is for, and how far the scan got. */
    private static final class Verification {
        final int uid;
        final String realName;
        final String idCard;
        boolean uploaded;
        boolean passed;

        Verification(int uid, String realName, String idCard) {
            this.uid = uid;
            this.realName = realName;
            this.idCard = idCard;
        }
    }

    private static final Map<String, Verification> byToken = new ConcurrentHashMap<>();
    /** The verification made last for each user (by uid). */
    private static final Map<Integer, Verification> latest = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static HttpServer cloud;

    private VerifyEndpoints() {
    }

    /** Test hook: how many verification tokens were issued to the user. */
    public static int tokensIssued(int uid) {
        int count = 0;
        for (Verification verification : byToken.values()) {
            if (verification.uid == uid) {
                count++;
            }
        }
        return count;
    }

    static void register(BackendServer server) {
        server.route("member/getrealauthtoken", call -> {
            BackendServer.User user = call.requireUser();
            String realName = call.param("real_name");
            String idCard = call.param("id_card");
            if (realName == null || realName.isEmpty()) {
                realName = user.real_name;
                idCard = user.id_card;
            }
            if (realName == null || realName.isEmpty() || idCard == null || idCard.isEmpty()) {
                throw new BackendServer.ApiException(NO_IDENTITY, "请先填写姓名和身份证号");
            }
            String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            Verification verification = new Verification(user.uid, realName, idCard);
            byToken.put(token, verification);
            latest.put(user.uid, verification);
            return Map.of("token", token);
        });
        server.route("member/realnameauth", call -> {
            BackendServer.User user = call.requireUser();
            Verification verification = latest.get(user.uid);
            if (verification != null && verification.passed) {
                user.real_name = verification.realName;
                user.id_card = verification.idCard;
                return Map.of("real_name", user.real_name, "id_card", user.id_card, "url", "");
            }
            throw new BackendServer.ApiException(NOT_VERIFIED, "实名认证未通过");
        });
        startCloud();
    }

    /** Starts the cloud stand-in once and points the verification SDK at it (again). */
    static synchronized void startCloud() {
        if (cloud != null) {
            System.setProperty("face.verify.host", "http://127.0.0.1:" + cloud.getAddress().getPort());
            return;
        }
        try {
            cloud = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        cloud.createContext("/cloud/auth/wireless/", VerifyEndpoints::cloudCall);
        cloud.start();
        System.setProperty("face.verify.host", "http://127.0.0.1:" + cloud.getAddress().getPort());
    }

    private static void cloudCall(HttpExchange exchange) throws IOException {
        String step = exchange.getRequestURI().getPath().substring("/cloud/auth/wireless/".length());
        JSONObject body = JSON.parseObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        String token = body == null ? null : body.getString("verifyToken");
        Verification verification = token == null ? null : byToken.get(token);
        JSONObject reply = new JSONObject();
        int code = 200;
        String msg = "success";
        if ("log".equals(step)) {
            code = 200;
        } else if (verification == null) {
            code = 400;
            msg = "无效的认证token";
        } else if ("start".equals(step)) {
            JSONObject data = new JSONObject();
            data.put("biometricsConfig", "{\"imageCount\":1}");
            reply.put("data", data);
        } else if ("upload".equals(step)) {
            Object images = body.get("imageUrls");
            verification.uploaded = images != null && !String.valueOf(images).matches("\\s*(\\[\\s*])?\\s*");
            if (!verification.uploaded) {
                code = 400;
                msg = "没有人脸照片";
            }
        } else if ("submit".equals(step)) {
            verification.passed = verification.uploaded;
            if (!verification.passed) {
                code = 400;
                msg = "人脸照片未上传";
            }
        } else {
            code = 404;
            msg = "unknown step " + step;
        }
        reply.put("code", code);
        reply.put("msg", msg);
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
