package app.share.tracker;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.core.base.wechat.WxManager;

/**
 * WeChat targets of the share sheet: sends the app's download page to a WeChat chat (target 0) or
 * to the moments timeline (target 1). WXEntryActivity receives the answer.
 */
public final class ShareTracker {
    public static final ShareTracker INSTANCE = new ShareTracker();

    public static final String SHARE_URL = "https://app.example/download";

    private ShareTracker() {
    }

    /**
     * Default-argument form: mask bit 1 gives the target its default 0 (a chat).
     */
    public static void track$default(ShareTracker tracker, int target, int shareType, int mask, Object marker) {
        tracker.track((mask & 1) != 0 ? 0 : target, shareType);
    }

    /**
     * @param target    0 a WeChat chat, 1 the moments timeline
     * @param shareType 0 a dynamic, 1 a room; picks the title and description like the QQ targets
     */
    public void track(int target, int shareType) {
        IWXAPI api = WxManager.INSTANCE.getApi();
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = SHARE_URL;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = shareType == 0 ? "动态分享" : "房间分享";
        message.description = shareType == 0 ? "来鸣鹿，随时交朋友！" : "这个房间很好玩！";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = target == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
