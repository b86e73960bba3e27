// Stand-in for the NetEase IM SDK (not served): an asynchronous call that may be cancelled before its callback runs.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
