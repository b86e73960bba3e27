// Stand-in for the Tencent QQ open SDK (com.tencent.tauth:qqopensdk, not served): the answer of a QQ
// login or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onWarning(int code);

    void onCancel();
}
