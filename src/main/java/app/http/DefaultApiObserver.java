/*
 * Concrete observer whose four Observer callbacks are final, so the base class's status handling
 * always runs. It forwards success to onSuccess and failure to onFailure. Both do nothing by
 * default, so a subclass overrides only the one it needs.
 */
package app.http;

import io.reactivex.disposables.Disposable;

public class DefaultApiObserver <T extends BaseResponse> extends BaseApiObserver<T> {
    @Override
    public final void onNext(T t) {
        super.onNext(t);
    }

    @Override
    public final void onComplete() {
        super.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void handleSuccess(T data) {
        onSuccess(data);
    }

    @Override
    public void handleError(BaseResponse data) {
        onFailure(data);
    }

    /**
     * The names some screens override instead of handleSuccess and handleError.
     */
    public void onSuccess(T data) {
    }

    public void onFailure(BaseResponse data) {
    }
}
