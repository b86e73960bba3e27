package app.wechat;

import com.belvoria.whchat.bean.PaymentBean;
import com.belvoria.whchat.bean.WxPay;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

/**
 * WeChat Pay for a recharge option: opens an order (pay/payment, type 1) and hands it to WeChat.
 * The diamonds arrive when the backend learns the order was paid; nothing here changes a balance.
 */
public final class WechatPay {
    public static final WechatPay INSTANCE = new WechatPay();
    /** pay/payment's type for WeChat Pay. */
    public static final int TYPE = 1;

    private WechatPay() {
    }

    /** Pays for the recharge option with this id. */
    public final void pay(int id) {
        BaseRequest.Companion.getInstance2().fetchPayments(TYPE, id, new DefaultApiObserver<PaymentBean>() {
            @Override
            public void handleSuccess(PaymentBean data) {
                super.handleSuccess(data);
                WxPay order = data.getData().getWxPay();
                IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), order.getAppid(), true);
                PayReq request = new PayReq();
                request.appId = order.getAppid();
                request.partnerId = order.getPartnerid();
                request.prepayId = order.getPrepayid();
                request.nonceStr = order.getNoncestr();
                request.timeStamp = String.valueOf(order.getTimestamp());
                request.packageValue = order.getPackage();
                request.sign = order.getSign();
                if (!api.isWXAppInstalled() || !api.sendReq(request)) {
                    ToastUtils.showShort("请先安装微信");
                }
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                ToastUtils.showShort(data.getMessage());
            }
        });
    }
}
