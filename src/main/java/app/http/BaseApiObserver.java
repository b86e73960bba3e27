/*
 * Base RxJava observer for API calls that sorts each response or stream error into success or
 * failure, updates the shared status display in EmptyStateHelper.HELPER, and passes the result to
 * the subclass's handleSuccess or handleError. Status 200 is success. Status 100401 logs the user
 * out. Any other status, and any stream error reported as status 100, goes to handleError.
 */
package app.http;

import com.blankj.utilcode.util.ToastUtils;

import app.audio.AppStorage;
import app.audio.OneLoginManager;
import app.chat.room.CacheCleaner;
import app.widget.EmptyStateHelper;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.text.StringsKt;

public abstract class BaseApiObserver<T extends BaseResponse> implements Observer<T> {
    /**
     * Public and mutable, so a subclass can set its own log tag before errors arrive.
     */
    public String TAG = "BaseApiObserver";

    @Override
    public void onError(Throwable throwable) {
        String tag = TAG;
        String content = throwable.getMessage() != null ? throwable.getMessage() : throwable.toString();
        // A throwable with no message is reported by its type name, so handleError is still called.
        if (content != null) {
            //错误拦截器
            String msg = "未知错误";
            // The checks are case-sensitive substring searches, tried in this order, and the first
            // hit wins: a message "HTTP 502" contains "50", so it is labeled a server error and
            // never reaches the "http" test.
            if (StringsKt.contains(content, "50", false)) msg = "服务器内部错误";
            else if (StringsKt.contains(content, "40", false))
                msg = "服务器内部错误";
            else if (StringsKt.contains(content, "Json", false))
                msg = "json解析错误";
            else if (StringsKt.contains(content, "http", false))
                msg = "网络错误";
            EmptyStateHelper.HELPER.showStatus(100, msg);

            // handleError receives the raw throwable text as message and the mapped label as
            // sysmsg, both under status 100.
            BaseResponse baseEntity = new BaseResponse();
            baseEntity.setStatus(100);  //全局错误码
            baseEntity.setMessage(content);
            baseEntity.setSysmsg(msg);
            handleError(baseEntity);
            LogUtils.eTag(tag, content);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        //200-请求成功，100401：登录过期
        if (100401 == t.getStatus()) {
            //登录过期
            AppStorage.ACCESS.saveLoginInfo(null);
            // Saved login info is cleared, then caches, then a new login token is requested;
            // neither handleError nor handleSuccess runs for this status.
            CacheCleaner.INSTANCE.clearCaches();
            OneLoginManager.INSTANCE.requestLoginToken();
            ToastUtils.showShort("登录过期，请重新登陆");
        } else if (200 != t.getStatus()) {
            EmptyStateHelper.HELPER.showStatus(t.getStatus(), t.getSysmsg());
            //错误拦截器
            BaseResponse error = new BaseResponse();
            error.setStatus(t.getStatus());
            error.setMessage(t.getMessage());
            error.setSysmsg(t.getSysmsg());
            handleError(error);

            //提示接口返回的错误信息
            if (AppUtils.isAppDebug() && t.getMessage().length() > 0) {
                ToastUtils.showShort(t.getMessage());
            }
        } else {
            // handleSuccess runs before the status display is reset; mask 3 makes the Kotlin
            // default-argument bridge use the defaults for both status and message.
            handleSuccess(t);
            EmptyStateHelper.StatusViewHelper.showStatus$default(EmptyStateHelper.HELPER, 0, null, 3, null);
        }
    }

    public abstract void handleError(BaseResponse data);

    public abstract void handleSuccess(T data);

}
