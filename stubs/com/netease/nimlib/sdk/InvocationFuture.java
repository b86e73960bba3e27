// Stand-in for the NetEase IM SDK (not served): the handle of an asynchronous call; the callback runs on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
