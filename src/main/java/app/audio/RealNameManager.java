package app.audio;

import android.app.Activity;

import com.belvoria.whchat.bean.BaserealnameauthBean;
import com.belvoria.whchat.bean.LoginInfo;
import com.belvoria.whchat.bean.QiniuBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.chat.room.ActivityRouter;
import app.http.ApiService;
import app.http.BaseRequest;
import app.http.BaseRetrofit;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.net.AuditStatus;
import app.net.request.ReportManager;

/**
 * Real-name verification with a face scan: the backend issues a verification token
 * (member/getrealauthtoken), the verification SDK runs the scan against it, and after a pass the
 * verified identity (member/realnameauth) goes into the saved login. An account with no identity on
 * record is sent through the phone check to type its name and ID card first.
 */
public final class RealNameManager {
    public static final RealNameManager INSTANCE = new RealNameManager();

    private RealNameManager() {
    }

    public final void verifyRealName(Activity activity, ResultCallback callback) {
        BaseRequest.Companion.getInstance().fetchQiniuUpload(scanWithToken(activity, callback));
    }

    /** The same scan for the name and ID card the user typed in: the token is issued for them. */
    public final void verifyRealName(Activity activity, String realName, String idCard, ResultCallback callback) {
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getRealAuthToken(realName, idCard)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(scanWithToken(activity, callback));
    }

    private DefaultApiObserver<QiniuBean> scanWithToken(Activity activity, ResultCallback callback) {
        return new DefaultApiObserver<QiniuBean>() {
            @Override
            public void handleSuccess(QiniuBean data) {
                ReportManager.getInstance().start(activity, data.getData().getToken(), (status, code, msg) -> {
                    if (status == AuditStatus.AUDIT_PASS) {
                        saveIdentity(callback);
                    } else {
                        callback.onError();
                    }
                });
            }

            @Override
            public void handleError(BaseResponse data) {
                // 100301: no name and ID card on record yet; the phone check leads to typing them in.
                if (data.getStatus() == 100301) ActivityRouter.openSafetyVerification(activity);
                else callback.onError();
            }
        };
    }

    private void saveIdentity(ResultCallback callback) {
        BaseRequest.Companion.getInstance().fetchRealNameAuth(new DefaultApiObserver<BaserealnameauthBean>() {
            @Override
            public void handleSuccess(BaserealnameauthBean data) {
                LoginInfo info = AppStorage.ACCESS.getLoginInfo();
                if (info != null) {
                    info.setReal_name(data.getData().getReal_name());
                    info.setId_card(data.getData().getId_card());
                    AppStorage.ACCESS.saveLoginInfo(info);
                }
                callback.onSuccess();
            }

            @Override
            public void handleError(BaseResponse data) {
                callback.onError();
            }
        });
    }
}
