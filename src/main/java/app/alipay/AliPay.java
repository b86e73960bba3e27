package app.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.belvoria.whchat.bean.PaymentBean;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.bean.Spacer;

/**
 * Alipay for a recharge option: opens an order (pay/payment, type 2) and pays it with Alipay's
 * PayTask off the main thread. Only result status 9000 counts as paid: then the callback runs and a
 * Spacer event tells the top-up screen to close its dialog. The balance itself changes on the
 * backend.
 */
public final class AliPay {
    public static final AliPay INSTANCE = new AliPay();
    /** pay/payment's type for Alipay. */
    public static final int TYPE = 2;
    public static final String PAID = "9000";

    private AliPay() {
    }

    public final void pay(Activity activity, int id, PayCallback callback) {
        BaseRequest.Companion.getInstance2().fetchPayments(TYPE, id, new DefaultApiObserver<PaymentBean>() {
            @Override
            public void handleSuccess(PaymentBean data) {
                super.handleSuccess(data);
                String orderInfo = data.getData().getAliPay().getPrepayid();
                Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    String status = result == null ? null : result.get("resultStatus");
                    main.post(() -> {
                        if (PAID.equals(status)) {
                            callback.onSuccess();
                            EventBus.getDefault().post(new Spacer());
                        } else {
                            ToastUtils.showShort("支付未完成");
                        }
                    });
                }, "alipay").start();
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                ToastUtils.showShort(data.getMessage());
            }
        });
    }
}
