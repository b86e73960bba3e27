/*
 * Builds the page URLs for protocol documents from the shared client's baseUrl and a numeric id.
 * instance, INSTANCE and Companion all refer to the same single object, and getUrl just forwards
 * to getProtocolUrl.
 */
package app.http;

/**
 * 协议URL管理类
 * 集中管理所有协议页面的URL
 */
public final class ProtocolUrls {
    @org.jetbrains.annotations.NotNull
    public static final app.http.ProtocolUrls instance = new app.http.ProtocolUrls();
    /**
     * Other names the screens reach the same object by.
     */
    @org.jetbrains.annotations.NotNull
    public static final app.http.ProtocolUrls INSTANCE = instance;
    @org.jetbrains.annotations.NotNull
    public static final app.http.ProtocolUrls Companion = instance;
    
    private ProtocolUrls() {
        super();
    }
    
    /**
     * 根据协议ID获取URL
     * @param protocolId 协议ID
     * @return 完整的协议URL
     */
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getProtocolUrl(int protocolId) {
        return app.http.BaseRetrofit.Companion.getInstance().getBaseUrl() + "protocol/" + protocolId + ".html";
    }

    @org.jetbrains.annotations.NotNull
    public final java.lang.String getUrl(int protocolId) {
        return getProtocolUrl(protocolId);
    }
}
