package app.ui.callback;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * No-result request callback whose success, failure-code and exception methods do nothing;
 * subclasses override only what they need.
 */
public class SimpleRequestCallback implements RequestCallback<java.lang.Void> {
    @Override
    public void onSuccess(Void param) {

    }

    @Override
    public void onFailed(int code) {

    }

    @Override
    public void onException(Throwable exception) {

    }
}
