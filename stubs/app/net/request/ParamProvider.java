// Stand-in for the real-person verification SDK (not served): the common headers of every cloud call.
package app.net.request;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParamProvider {
    public Map<String, Object> getCommonParams(Context context, String zimId, String requestUri, String requestBody) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("x-acs-sdk", "rpsdk");
        params.put("x-acs-timestamp", System.currentTimeMillis());
        params.put("x-acs-content-md5", md5(requestBody == null ? "" : requestBody));
        String token = ReportManager.getInstance().getVerifyToken();
        if (token != null) {
            params.put("x-acs-verify-token", token);
        }
        return params;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
