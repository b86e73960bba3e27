// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// JSON POSTs to the gateway and the carrier; the body of a 200, else null.
package com.geetest.onepassv2.http;

import android.net.Network;

import com.geetest.onelogin.utils.FileLogger;
import com.geetest.onepassv2.bean.OnePassParams;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpUtils {
    public static String post(String url, JSONObject json, Map<String, String> headers, int timeout) {
        return post(url, json, headers, timeout, null);
    }

    public static String requestCmssToken(String url, String processId, String tokenId, String sign,
                                          String custId, Network network, OnePassParams params) {
        JSONObject json = new JSONObject();
        try {
            json.put("process_id", processId);
            json.put("token_id", tokenId);
            json.put("sign", sign);
            json.put("cust_id", custId);
        } catch (Exception ignored) {
        }
        return post(url, json, null, params.getTimeout(), network);
    }

    private static String post(String url, JSONObject json, Map<String, String> headers, int timeout, Network network) {
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) (network != null ? network.openConnection(u) : u.openConnection());
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            OutputStream out = conn.getOutputStream();
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                bo.write(buf, 0, n);
            }
            in.close();
            return new String(bo.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            FileLogger.error("request " + url + " failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
