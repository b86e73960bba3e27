/*
 * Serializable base for responses, carrying shared status fields and letting each subclass decide
 * success.
 */
package app.net.request;

import java.io.Serializable;

public abstract class BaseResponse implements Serializable {

    public String Code;
    public String retMsg;
    public int errorCode;

    public BaseResponse() {
    }

    public abstract boolean isSuccess();
}
