// Stand-in for the NetEase IM SDK (not served): the payload of a custom message; toJson is what travels to the receiver.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
