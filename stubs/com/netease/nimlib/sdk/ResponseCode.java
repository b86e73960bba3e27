// Stand-in for the NetEase IM SDK (not served): result codes passed to RequestCallback.onFailed.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNKNOWN = 1000;
    int RES_ENONEXIST = 404;
    int RES_EPARAM = 414;
    int RES_EUIDPASS = 302;
}
