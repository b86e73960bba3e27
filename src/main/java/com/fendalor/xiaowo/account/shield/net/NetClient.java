/*
 * Performs a single GET over HTTPS or plain HTTP, optionally bound to a given Android Network, and
 * turns every outcome into a string: the response body on 200, or a JSON object with a numeric
 * code, a message and a data field. A 302 response either yields an error built from the err_code
 * query parameter of its Location header, or is followed by calling requestHttps or requestHttp
 * again on that location. The messageId field is shared by both methods and keeps its value
 * between calls on the same instance. For HTTPS, CertChecker validates the server chain, and a
 * hostname verifier checks the session against fixed domains.
 */
package com.fendalor.xiaowo.account.shield.net;

import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.fendalor.xiaowo.account.shield.util.TraceReporter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import json.core.JsonResult;

public class NetClient {

    /**
     * Set from a messageid query parameter seen in any earlier 302 Location and reported as the
     * data of an err_code result, so a value found in one redirect can appear in the result of a
     * later call on the same instance.
     */
    private String messageId = "";

    /**
     * Returns the body of a 200 response, or a JSON string with code 10010 (other status), 10011
     * (exception), 10012 (empty body), 10013 (302 without Location) or 10014 to 10023 (err_code in
     * the redirect). Each of these builds a JSON string, so null is returned only if building that
     * string itself fails.
     */
    public String requestHttps(final String url, final HashMap<String, String> heads, final Network mNetwork) {

        String ip = url;
        try {
            URL urlClass = new URL(url);
            String host = urlClass.getHost();
            ip = "https://" + host;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        TraceReporter.report(url);
        HttpsURLConnection conn = null;
        String result = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // CertChecker receives the whole url, not just the host, so its domain test looks for
            // the domain anywhere in the request URL.
            sslContext.init(null, new TrustManager[]{new CertChecker(url)}, new SecureRandom());
            URL urlConnection = new URL(url);

            // Network.openConnection exists only from API 21, so older devices or a null network
            // use the default route; a cast failure, such as an http URL passed here, is caught
            // below as code 10011.
            if (mNetwork != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                conn = (HttpsURLConnection) mNetwork.openConnection(urlConnection);
            } else {
                conn = (HttpsURLConnection) urlConnection.openConnection();
            }
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setUseCaches(false);
            // Redirects must not be followed automatically, because the 302 Location has to be
            // read here for messageid and err_code.
            conn.setInstanceFollowRedirects(false);
            // Connecting and each read are capped at 5000 ms; a timeout surfaces as an exception
            // and so as code 10011.
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
            // The session certificate must belong to one of the fixed domains, whatever host was requested
            conn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                    return hv.verify("vendor.example", session) || hv.verify("10010.com", session);
                }
            });
            // setRequestProperty replaces any earlier value for the same name, and the keep-alive
            // header below is added on top of whatever the caller supplied.
            if (heads != null) {
                Iterator headsIt = heads.keySet().iterator();
                while (headsIt.hasNext()) {
                    String name = (String) headsIt.next();
                    conn.setRequestProperty(name, heads.get(name));
                }
            }
            conn.addRequestProperty("Connection", "keep-alive");
            conn.connect();
            // On 200 a non-empty body is kept in result and returned after finally disconnects the
            // connection; readStream gives null on a read error, which isEmpty treats like an
            // empty body.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                result = readStream(conn.getInputStream());
                if (TextUtils.isEmpty(result)) {
                    JsonResult resultJson = new JsonResult();
                    resultJson.putInt("code", 10012);
                    resultJson.putString("msg", "10012");
                    resultJson.putString("data", ip);
                    result = resultJson.toString();
                    return result;
                }
            } else if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                // No number is checked for how many redirects are followed; each recursion opens a
                // new connection while this one stays open until the nested call returns.
                String location = conn.getHeaderField("Location");
                if (!TextUtils.isEmpty(location)) {
                    // The redirect query may carry a message id and an error code
                    String[] locationArr = location.split("\\?");
                    // Only a Location with exactly one '?' is parsed; anything else skips straight
                    // to following the redirect.
                    if (locationArr != null && locationArr.length == 2) {
                        String[] params = locationArr[1].split("&");
                        if (params != null) {
                            for (int i = 0; i < params.length; i++) {
                                // Parameters are matched with contains, so a name merely ending in
                                // messageid= also matches, and a value holding '=' is ignored
                                // because the split then has more than two parts.
                                if (params[i].contains("messageid=")) {
                                    String[] messageids = params[i].split("=");
                                    if (messageids.length == 2) {
                                        messageId = messageids[1];
                                    }
                                }
                                // Because parameters are scanned in order, messageid is recorded
                                // only if it comes before err_code; e.g.
                                // "?messageid=abc&err_code=-2" returns code 10015 with data "abc",
                                // while the reverse order reports the previous messageId.
                                if (params[i].contains("err_code=")) {
                                    String[] err_codes = params[i].split("=");
                                    // "err_code=" with an empty value splits to one element
                                    // (trailing empty strings are dropped), so it is ignored and
                                    // the redirect is followed instead.
                                    if (err_codes.length == 2) {
                                        String err_code = err_codes[1];
                                        JsonResult jsonResult = new JsonResult();
                                        if (err_code.equals("-1")) {
                                            jsonResult.putInt("code", 10014);
                                            jsonResult.putString("msg", "ret_url长度超限(最大1024)");
                                        } else if (err_code.equals("-2")) {
                                            jsonResult.putInt("code", 10015);
                                            jsonResult.putString("msg", "公网IP校验错误(未匹配到省分信息)");
                                        } else if (err_code.equals("-4")) {
                                            jsonResult.putInt("code", 10016);
                                            jsonResult.putString("msg", "缺失APPID");
                                        } else if (err_code.equals("-5")) {
                                            jsonResult.putInt("code", 10017);
                                            jsonResult.putString("msg", "当前省分暂不支持取号");
                                        } else if (err_code.equals("-10")) {
                                            jsonResult.putInt("code", 10018);
                                            jsonResult.putString("msg", "系统内部错误");
                                        } else if (err_code.equals("-11")) {
                                            jsonResult.putInt("code", 10019);
                                            jsonResult.putString("msg", "私网IP校验错误");
                                        } else if (err_code.equals("-15")) {
                                            jsonResult.putInt("code", 10023);
                                            jsonResult.putString("msg", "头增强信息缺失");
                                        } else {
                                            jsonResult.putInt("code", 10020);
                                            jsonResult.putString("msg", "未知错误" + err_code);
                                        }
                                        jsonResult.putString("data", messageId);
                                        result = jsonResult.toString();
                                        return result;
                                    }
                                }
                            }
                        }
                    }
                    // The follow-up request gets no caller headers, and its scheme picks the
                    // method; a location not starting with "https" goes to requestHttp even if it
                    // is relative.
                    if (location.startsWith("https")) {
                        return requestHttps(location, null, mNetwork);
                    } else {
                        return requestHttp(location, null, mNetwork);
                    }
                } else {
                    JsonResult resultJson = new JsonResult();
                    resultJson.putInt("code", 10013);
                    resultJson.putString("msg", "无跳转地址");
                    resultJson.putString("data", ip);
                    result = resultJson.toString();
                    return result;
                }
            } else {
                JsonResult resultJson = new JsonResult();
                resultJson.putInt("code", 10010);
                resultJson.putString("msg", "https状态码" + conn.getResponseCode());
                resultJson.putString("data", ip);
                result = resultJson.toString();
                return result;
            }
        } catch (Exception e) {
            // Any failure from SSL setup, connect, status read or body read ends here, with the
            // exception message appended and the host-only ip as data.
            try {
                JsonResult resultJson = new JsonResult();
                resultJson.putInt("code", 10011);
                resultJson.putString("msg", "https异常" + e.getMessage());
                resultJson.putString("data", ip);
                result = resultJson.toString();
            } catch (Exception e1) {
                result = null;
            }
        } finally {
            // Runs on every return path, including after a recursive redirect call has already
            // produced the result.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

    /**
     * Same flow and result codes as requestHttps, but over a plain HttpURLConnection with no TLS
     * context or hostname check; redirects can still lead into requestHttps.
     */
    public String requestHttp(final String url, final HashMap<String, String> heads, final Network mNetwork) {

        String ip = url;
        try {
            URL urlClass = new URL(url);
            String host = urlClass.getHost();
            ip = "http://" + host;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        TraceReporter.report(url);
        HttpURLConnection conn = null;
        String result = null;
        try {
            URL urlConnection = new URL(url);
            // An https URL opens an HttpsURLConnection, which is also an HttpURLConnection, so
            // that cast succeeds and the request runs with default TLS settings.
            if (mNetwork !=null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                conn = (HttpURLConnection) mNetwork.openConnection(urlConnection);
            } else {
                conn = (HttpURLConnection) urlConnection.openConnection();
            }
            conn.setDoInput(true);
            conn.setDoOutput(false);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(false);
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            if (heads != null) {
                Iterator headsIt = heads.keySet().iterator();
                while (headsIt.hasNext()) {
                    String name = (String) headsIt.next();
                    conn.setRequestProperty(name, heads.get(name));
                }
            }
            conn.addRequestProperty("Connection", "keep-alive");
            conn.connect();
            // A 200 with a non-empty body falls through to finally and returns result at the end
            // of the method.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                result = readStream(conn.getInputStream());
                if (TextUtils.isEmpty(result)) {
                    JsonResult resultJson = new JsonResult();
                    resultJson.putInt("code", 10012);
                    resultJson.putString("msg", "10012");
                    resultJson.putString("data", ip);
                    result = resultJson.toString();
                    return result;
                }
            } else if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
                String location = conn.getHeaderField("Location");
                if (!TextUtils.isEmpty(location)) {
                    // The redirect query may carry a message id and an error code
                    String[] locationArr = location.split("\\?");
                    // Parsing the redirect query repeats requestHttps exactly, including the rule
                    // that messageid must precede err_code to be reported.
                    if (locationArr != null && locationArr.length == 2) {
                        String[] params = locationArr[1].split("&");
                        if (params != null) {
                            for (int i = 0; i < params.length; i++) {
                                if (params[i].contains("messageid=")) {
                                    String[] messageids = params[i].split("=");
                                    if (messageids.length == 2) {
                                        messageId = messageids[1];
                                    }
                                }
                                if (params[i].contains("err_code=")) {
                                    String[] err_codes = params[i].split("=");
                                    if (err_codes.length == 2) {
                                        String err_code = err_codes[1];
                                        JsonResult jsonResult = new JsonResult();
                                        if (err_code.equals("-1")) {
                                            jsonResult.putInt("code", 10014);
                                            jsonResult.putString("msg", "ret_url长度超限(最大1024)");
                                        } else if (err_code.equals("-2")) {
                                            jsonResult.putInt("code", 10015);
                                            jsonResult.putString("msg", "公网IP校验错误(未匹配到省分信息)");
                                        } else if (err_code.equals("-4")) {
                                            jsonResult.putInt("code", 10016);
                                            jsonResult.putString("msg", "缺失APPID");
                                        } else if (err_code.equals("-5")) {
                                            jsonResult.putInt("code", 10017);
                                            jsonResult.putString("msg", "当前省分暂不支持取号");
                                        } else if (err_code.equals("-10")) {
                                            jsonResult.putInt("code", 10018);
                                            jsonResult.putString("msg", "系统内部错误");
                                        } else if (err_code.equals("-11")) {
                                            jsonResult.putInt("code", 10019);
                                            jsonResult.putString("msg", "私网IP校验错误");
                                        } else if (err_code.equals("-15")) {
                                            jsonResult.putInt("code", 10023);
                                            jsonResult.putString("msg", "头增强信息缺失");
                                        } else {
                                            jsonResult.putInt("code", 10020);
                                            jsonResult.putString("msg", "未知错误" + err_code);
                                        }
                                        jsonResult.putString("data", messageId);
                                        result = jsonResult.toString();
                                        return result;
                                    }
                                }
                            }
                        }
                    }
                    if (location.startsWith("https")) {
                        return requestHttps(location, null, mNetwork);
                    } else {
                        return requestHttp(location, null, mNetwork);
                    }
                } else {
                    JsonResult resultJson = new JsonResult();
                    resultJson.putInt("code", 10013);
                    resultJson.putString("msg", "无跳转地址");
                    resultJson.putString("data", ip);
                    result = resultJson.toString();
                    return result;
                }
            } else {
                // The message prefix here is the same text used by requestHttps, so the code 10010
                // alone does not show which method produced it.
                JsonResult resultJson = new JsonResult();
                resultJson.putInt("code", 10010);
                resultJson.putString("msg", "https状态码" + conn.getResponseCode());
                resultJson.putString("data", ip);
                result = resultJson.toString();
                return result;
            }
        } catch (Exception e) {
            // If the JSON building itself throws, null is returned, the only case in which this
            // method returns null.
            try {
                JsonResult resultJson = new JsonResult();
                resultJson.putInt("code", 10011);
                resultJson.putString("msg", "http异常" + e.getMessage());
                resultJson.putString("data", ip);
                result = resultJson.toString();
            } catch (Exception e1) {
                result = null;
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

    /**
     * Reads the whole stream in 1024-byte chunks and decodes it with the platform default charset;
     * returns null on any read error, and closes both streams in every case.
     */
    private String readStream(InputStream is) {
        ByteArrayOutputStream bo = null;
        String result = null;
        try {
            bo = new ByteArrayOutputStream();
            int i = 0;
            byte[] buffer = new byte[1024];
            // read returns -1 only at end of stream, and i bytes, which may be fewer than 1024,
            // are copied each round.
            while ((i = is.read(buffer)) != -1) {
                bo.write(buffer, 0, i);
            }
            byte[] data = bo.toByteArray();
            result = new String(data);
            return result;
        } catch (Exception e) {

        } finally {
            try {
                if ((bo != null)) {
                    bo.close();
                }
                if ((is != null)) {
                    is.close();
                }
            } catch (Exception e2) {
            }
        }

        // Reached only when the try block threw, since a successful read returns from inside it.
        return null;
    }

    /**
     * Trust manager installed into the TLS context by requestHttps; the handshake fails whenever
     * checkServerTrusted throws.
     */
    public class CertChecker implements X509TrustManager {

        /**
         * Holds the full request URL passed by requestHttps, despite the name.
         */
        private String host = "";

        public CertChecker(String host) {
            this.host = host;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // The chain must pass every X509 trust manager the platform provides, every
            // certificate must be within its validity dates, and for matching URLs the leaf
            // subject must contain fixed text.
            try {
                // Validate the chain against the platform's trusted roots first
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with a null KeyStore makes the factory use the system's default
                // trusted certificates.
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    }
                }
                for (X509Certificate cert : chain) {
                    cert.checkValidity();
                }
                // chain[0] is the server's own certificate; an empty chain throws here and is
                // turned into the same CertificateException below.
                String subject = chain[0].getSubjectDN().getName();
                // The subject test applies only when the request URL contains the fixed domain;
                // otherwise the platform check and date check alone decide.
                if (host.contains("vendor.example") && (!subject.contains("vendor.example") || !subject.contains("示例集团"))) {
                    throw new CertificateException("bad certificate");
                }
            } catch (Exception e) {
                // Every failure, whether from the platform check, an expired certificate or the
                // subject test, becomes one CertificateException with the same message.
                throw new CertificateException("bad certificate");
            }
        }

        /**
         * An empty array means no issuers are advertised to a peer, such as during a client
         * certificate request.
         */
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

}
