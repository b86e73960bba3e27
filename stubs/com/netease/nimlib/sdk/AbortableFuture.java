// Stand-in for the NetEase IM SDK (not served): the asynchronous call login and enterChatRoom return.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
