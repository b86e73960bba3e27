// Stand-in for the NetEase IM SDK (not served): the services NIMClient.getService hands out, all
// backed by LocalImServer and acting as the logged-in account.
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Services {
    private Services() {
    }

    public static final class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            // Login is settled inside this call by the in-process LocalImServer rather than by a
            // round trip to the SDK's servers.
            int code = LocalImServer.login(info);
            return code == ResponseCode.RES_SUCCESS ? LocalFuture.success(info) : LocalFuture.failed(code);
        }
    }

    public static final class Msg implements MsgService, MsgServiceObserve {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            // The resend flag is ignored in this stub, whereas the SDK uses it to mark the message
            // as a resend of one it already stored.
            int code = LocalImServer.sendP2P(message);
            if (code != ResponseCode.RES_SUCCESS) {
                message.setStatus(MsgStatusEnum.fail);
                return LocalFuture.failed(code);
            }
            return LocalFuture.success(null);
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            LocalImServer.setParser(parser);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            return LocalFuture.success(queryRecentContactsBlock());
        }

        @Override
        public List<RecentContact> queryRecentContactsBlock() {
            String me = LocalImServer.currentAccount();
            return me == null ? new ArrayList<>() : LocalImServer.recentContacts(me);
        }

        @Override
        public void setChattingAccount(String account, SessionTypeEnum sessionType) {
            // The sessionType argument is ignored in this stub, whereas the SDK takes it together
            // with the account to name the open conversation.
            LocalImServer.setChatting(LocalImServer.currentAccount(), account);
        }

        @Override
        public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            String me = LocalImServer.currentAccount();
            if (me == null || anchor == null) {
                return LocalFuture.success(new ArrayList<>());
            }
            List<MessageImpl> all = LocalImServer.history(me, anchor.getSessionId());
            int index = -1;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getUuid().equals(anchor.getUuid())) {
                    index = i;
                }
            }
            List<IMMessage> picked = new ArrayList<>();
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                int end = index;
                if (end < 0) {
                    end = 0;
                    while (end < all.size() && (anchor.getTime() == 0 || all.get(end).getTime() <= anchor.getTime())) {
                        end++;
                    }
                }
                for (int i = Math.max(0, end - limit); i < end; i++) {
                    picked.add(all.get(i));
                }
            } else {
                int start = index + 1;
                if (index < 0) {
                    start = 0;
                    while (start < all.size() && all.get(start).getTime() < anchor.getTime()) {
                        start++;
                    }
                }
                for (int i = start; i < all.size() && picked.size() < limit; i++) {
                    picked.add(all.get(i));
                }
            }
            if (!asc) {
                Collections.reverse(picked);
            }
            return LocalFuture.success(picked);
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            String me = LocalImServer.currentAccount();
            return me == null ? new ArrayList<>() : LocalImServer.byUuid(me, uuids);
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            LocalImServer.receiveMessage.register(observer, register);
        }

        @Override
        public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
            LocalImServer.msgStatus.register(observer, register);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            LocalImServer.recentContact.register(observer, register);
        }

        @Override
        public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
            LocalImServer.recentContactDeleted.register(observer, register);
        }
    }

    public static final class ChatRoom implements ChatRoomService, ChatRoomServiceObserver {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
            if (data == null || data.getRoomId() == null || data.getRoomId().isEmpty()) {
                return LocalFuture.failed(ResponseCode.RES_EPARAM);
            }
            EnterChatRoomResultData result = LocalImServer.enterAsCurrent(data);
            return result == null ? LocalFuture.failed(ResponseCode.RES_EUNKNOWN) : LocalFuture.success(result);
        }

        @Override
        public void exitChatRoom(String roomId) {
            String me = LocalImServer.currentAccount();
            if (me != null) {
                LocalImServer.exitRoom(me, roomId);
            }
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            // As in the peer-to-peer send, the resend flag is ignored here, unlike the SDK.
            int code = LocalImServer.sendRoomAsCurrent(message);
            if (code != ResponseCode.RES_SUCCESS) {
                message.setStatus(MsgStatusEnum.fail);
                return LocalFuture.failed(code);
            }
            return LocalFuture.success(null);
        }

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            LocalImServer.roomReceive.register(observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            LocalImServer.roomStatus.register(observer, register);
        }
    }
}
