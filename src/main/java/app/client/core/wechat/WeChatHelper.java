package app.client.core.wechat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.core.base.wechat.WxManager;

/**
 * WeChat authorization requests. The answer comes back to WXEntryActivity with the state given
 * here, which tells a login from a bind.
 */
public final class WeChatHelper {
    public static final WeChatHelper INSTANCE = new WeChatHelper();

    private WeChatHelper() {
    }

    public final boolean isInstalled() {
        return WxManager.INSTANCE.getApi().isWXAppInstalled();
    }

    public final boolean sendAuth(String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        return WxManager.INSTANCE.getApi().sendReq(req);
    }
}
