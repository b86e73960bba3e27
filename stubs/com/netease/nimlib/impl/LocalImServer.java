// Stand-in for the NetEase IM SDK (not served): the in-process IM server. It holds every account's
// P2P history, recent contacts and unread counts and the chat rooms, and routes messages between
// accounts. NIMClient acts as the one logged-in client of this process; any other account can send,
// enter rooms and read its own side through the static methods below (for tests), e.g.
//   NIMClient.getService(AuthService.class).login(new LoginInfo("a", "t"));  (then idle the main looper)
//   LocalImServer.sendText("b", "a", "hi");          // "b" writes to the logged-in "a": a's observers fire
//   LocalImServer.messages("b", "a");                // b's side of the conversation with a
//   LocalImServer.recentContacts("a").get(0).getUnreadCount();
// Callbacks and observers run on the main thread (post), as the SDK calls them.
package com.netease.nimlib.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalImServer {
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Map<String, List<MessageImpl>>> p2p = new HashMap<>();
    private static final Map<String, Map<String, RecentContactImpl>> recents = new HashMap<>();
    private static final Map<String, String> chatting = new HashMap<>();
    private static final Map<String, Map<String, ChatRoomMember>> rooms = new HashMap<>();
    private static final Map<String, List<MessageImpl>> roomHistory = new HashMap<>();

    private static String current;
    private static MsgAttachmentParser parser;
    static Context context;
    static boolean notificationOn = true;
    static StatusBarNotificationConfig notificationConfig;

    // observers of this process's client
    static final Observers<List<IMMessage>> receiveMessage = new Observers<>();
    static final Observers<IMMessage> msgStatus = new Observers<>();
    static final Observers<List<RecentContact>> recentContact = new Observers<>();
    static final Observers<RecentContact> recentContactDeleted = new Observers<>();
    static final Observers<List<ChatRoomMessage>> roomReceive = new Observers<>();
    static final Observers<ChatRoomStatusChangeData> roomStatus = new Observers<>();

    private LocalImServer() {
    }

    // ---- accounts -------------------------------------------------------------------------

    /** Gives an account its token; a later login must bring the same token. */
    public static synchronized void register(String account, String token) {
        tokens.put(account, token);
    }

    /** The account NIMClient is logged in as, or null. */
    public static synchronized String currentAccount() {
        return current;
    }

    /** An account never seen takes the token of its first login. Returns a ResponseCode. */
    static synchronized int login(LoginInfo info) {
        if (info == null || !info.valid()) {
            return ResponseCode.RES_EPARAM;
        }
        String known = tokens.get(info.getAccount());
        if (known != null && !known.equals(info.getToken())) {
            return ResponseCode.RES_EUIDPASS;
        }
        tokens.put(info.getAccount(), info.getToken());
        if (current != null && !current.equals(info.getAccount())) {
            leaveAllRooms(current);
        }
        current = info.getAccount();
        return ResponseCode.RES_SUCCESS;
    }

    static synchronized void setParser(MsgAttachmentParser p) {
        parser = p;
    }

    // ---- P2P ------------------------------------------------------------------------------

    /** Sends as the logged-in account. Returns a ResponseCode. */
    static synchronized int sendP2P(IMMessage message) {
        if (current == null) {
            return ResponseCode.RES_EUNKNOWN;
        }
        return deliverP2P(current, (MessageImpl) message);
    }

    /** Another account writes a text to {@code to}. */
    public static IMMessage sendText(String from, String to, String text) {
        MessageImpl message = new MessageImpl();
        message.setSessionId(to);
        message.setMsgType(MsgTypeEnum.text);
        message.setContent(text);
        send(from, message);
        return message;
    }

    /** Another account sends a message built with MessageBuilder (its session id is the receiver). */
    public static synchronized int send(String from, IMMessage message) {
        return deliverP2P(from, (MessageImpl) message);
    }

    private static int deliverP2P(String from, MessageImpl out) {
        String to = out.getSessionId();
        if (to == null || to.isEmpty() || from == null) {
            return ResponseCode.RES_EPARAM;
        }
        out.setFromAccount(from);
        out.setSessionId(to);
        out.setDirect(MsgDirectionEnum.Out);
        out.setStatus(MsgStatusEnum.success);
        out.setTime(System.currentTimeMillis());
        if (out.getSessionType() == null) {
            out.setSessionType(SessionTypeEnum.P2P);
        }
        // what travels: the attachment's JSON and the extension's JSON
        String attachJson = out.getAttachment() == null ? null : out.getAttachment().toJson(true);
        String extJson = out.getRemoteExtension() == null ? null : JSON.toJSONString(out.getRemoteExtension());

        store(from, to, out);
        RecentContactImpl senderRecent = recent(from, to, SessionTypeEnum.P2P);
        senderRecent.last = out;

        MessageImpl in = out.copy();
        in.setSessionId(from);
        in.setDirect(MsgDirectionEnum.In);
        in.setStatus(MsgStatusEnum.unread);
        in.setAttachment(parse(attachJson));
        in.setRemoteExtension(parseMap(extJson));
        store(to, from, in);
        RecentContactImpl receiverRecent = recent(to, from, SessionTypeEnum.P2P);
        receiverRecent.last = in;
        String open = chatting.get(to);
        boolean chattingWithSender = from.equals(open) || MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(open);
        if (!chattingWithSender && !from.equals(to)) {
            receiverRecent.unread++;
        } else {
            in.setStatus(MsgStatusEnum.read);
        }

        if (from.equals(current)) {
            msgStatus.notify(out);
            recentContact.notify(Collections.singletonList(senderRecent.snapshot()));
        }
        if (to.equals(current) && !from.equals(to)) {
            receiveMessage.notify(Collections.singletonList(in));
            recentContact.notify(Collections.singletonList(receiverRecent.snapshot()));
            if (!chattingWithSender) {
                showNotification(in);
            }
        }
        return ResponseCode.RES_SUCCESS;
    }

    private static MsgAttachment parse(String json) {
        if (json == null || parser == null) {
            return null;
        }
        return parser.parse(json);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> parseMap(String json) {
        return json == null ? null : (Map<String, Object>) JSON.parseObject(json);
    }

    private static void store(String owner, String peer, MessageImpl message) {
        p2p.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(peer, k -> new ArrayList<>()).add(message);
    }

    private static RecentContactImpl recent(String owner, String peer, SessionTypeEnum type) {
        return recents.computeIfAbsent(owner, k -> new LinkedHashMap<>())
                .computeIfAbsent(peer, k -> new RecentContactImpl(peer, type));
    }

    /** One account's side of its conversation with another, oldest first. */
    public static synchronized List<IMMessage> messages(String owner, String peer) {
        Map<String, List<MessageImpl>> byPeer = p2p.get(owner);
        List<MessageImpl> list = byPeer == null ? null : byPeer.get(peer);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** One account's conversations, newest first. */
    public static synchronized List<RecentContact> recentContacts(String owner) {
        List<RecentContactImpl> list = new ArrayList<>();
        Map<String, RecentContactImpl> map = recents.get(owner);
        if (map != null) {
            for (RecentContactImpl r : map.values()) {
                list.add(r.snapshot());
            }
        }
        list.sort((a, b) -> Long.compare(seq(b), seq(a)));
        return new ArrayList<>(list);
    }

    private static long seq(RecentContactImpl r) {
        return r.last == null ? 0 : r.last.seq;
    }

    public static synchronized int totalUnread(String owner) {
        int total = 0;
        Map<String, RecentContactImpl> map = recents.get(owner);
        if (map != null) {
            for (RecentContactImpl r : map.values()) {
                total += r.unread;
            }
        }
        return total;
    }

    static synchronized void clearUnread(String owner, String peer) {
        Map<String, RecentContactImpl> map = recents.get(owner);
        RecentContactImpl r = map == null ? null : map.get(peer);
        if (r != null && r.unread > 0) {
            r.unread = 0;
            if (owner.equals(current)) {
                recentContact.notify(Collections.singletonList(r.snapshot()));
            }
        }
    }

    static synchronized void setChatting(String owner, String peer) {
        if (owner == null) {
            return;
        }
        if (peer == null) {
            chatting.remove(owner);
        } else {
            chatting.put(owner, peer);
            if (!MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(peer)) {
                clearUnread(owner, peer);
            }
        }
    }

    static synchronized List<MessageImpl> history(String owner, String peer) {
        Map<String, List<MessageImpl>> byPeer = p2p.get(owner);
        List<MessageImpl> list = byPeer == null ? null : byPeer.get(peer);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static synchronized List<IMMessage> byUuid(String owner, List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        Map<String, List<MessageImpl>> byPeer = p2p.get(owner);
        if (byPeer == null || uuids == null) {
            return result;
        }
        for (List<MessageImpl> list : byPeer.values()) {
            for (MessageImpl m : list) {
                if (uuids.contains(m.getUuid())) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    private static void showNotification(MessageImpl in) {
        StatusBarNotificationConfig config = notificationConfig;
        if (!notificationOn || context == null || config == null || config.notificationEntrance == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Intent intent = new Intent(context, config.notificationEntrance);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (config.notificationExtraType == NotificationExtraTypeEnum.JSON_ARR_STR) {
            Map<String, Object> session = new HashMap<>();
            session.put("sessionId", in.getSessionId());
            session.put("sessionType", in.getSessionType().getValue());
            intent.putExtra(NimIntent.EXTRA_NOTIFY_SESSION_CONTENT, JSON.toJSONString(Collections.singletonList(session)));
        } else {
            intent.putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, new ArrayList<>(Collections.singletonList(in)));
        }
        int id = config.notificationFoldStyle == NotificationFoldStyle.CONTACT ? in.getSessionId().hashCode() : 0;
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channel = "nim_message_channel";
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(channel, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channel);
        } else {
            builder = new Notification.Builder(context);
        }
        String text = in.getMsgType() == MsgTypeEnum.text ? in.getContent() : "[custom]";
        builder.setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId : android.R.drawable.stat_notify_chat)
                .setContentTitle(in.getFromAccount())
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true);
        if (config.vibrate) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        manager.notify("nim", id, builder.build());
    }

    // ---- chat rooms -----------------------------------------------------------------------

    /** Enters as the logged-in account; null result = not logged in. */
    static synchronized EnterChatRoomResultData enterAsCurrent(EnterChatRoomData data) {
        if (current == null) {
            return null;
        }
        EnterChatRoomResultData result = enter(current, data);
        roomStatus.notify(new ChatRoomStatusChangeData(data.getRoomId(), StatusCode.LOGINED));
        return result;
    }

    /** Another account enters a room (nick as in the data, else the account). */
    public static synchronized EnterChatRoomResultData enter(String account, EnterChatRoomData data) {
        String roomId = data.getRoomId();
        ChatRoomMember member = new ChatRoomMember();
        member.setAccount(account);
        member.setNick(data.getNick() == null ? account : data.getNick());
        Map<String, ChatRoomMember> members = rooms.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
        members.put(account, member);
        notifyRoom(roomId, NotificationType.ChatRoomMemberIn, member);
        return new EnterChatRoomResultData();
    }

    public static EnterChatRoomResultData enterRoom(String account, String roomId) {
        return enter(account, new EnterChatRoomData(roomId));
    }

    public static synchronized void exitRoom(String account, String roomId) {
        Map<String, ChatRoomMember> members = rooms.get(roomId);
        ChatRoomMember member = members == null ? null : members.remove(account);
        if (member != null) {
            notifyRoom(roomId, NotificationType.ChatRoomMemberExit, member);
        }
    }

    private static void leaveAllRooms(String account) {
        for (String roomId : new ArrayList<>(rooms.keySet())) {
            exitRoom(account, roomId);
        }
    }

    private static void notifyRoom(String roomId, NotificationType type, ChatRoomMember member) {
        MessageImpl message = MessageImpl.outgoing(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.notification);
        message.setFromAccount(member.getAccount());
        message.setFromNick(member.getNick());
        message.setAttachment(new ChatRoomNotificationAttachment(type, member.getAccount(), member.getNick(),
                Collections.singletonList(member.getAccount()), Collections.singletonList(member.getNick()), null));
        message.setStatus(MsgStatusEnum.success);
        roomHistory.computeIfAbsent(roomId, k -> new ArrayList<>()).add(message);
        Map<String, ChatRoomMember> members = rooms.get(roomId);
        if (current != null && members != null && members.containsKey(current)) {
            MessageImpl in = message.copy();
            in.setDirect(MsgDirectionEnum.In);
            roomReceive.notify(Collections.singletonList(in));
        }
    }

    /** Sends as the logged-in account. Returns a ResponseCode. */
    static synchronized int sendRoomAsCurrent(ChatRoomMessage message) {
        if (current == null) {
            return ResponseCode.RES_EUNKNOWN;
        }
        return sendRoom(current, message);
    }

    /** A member sends to its room (the message's session id); others present receive it. */
    public static synchronized int sendRoom(String from, ChatRoomMessage message) {
        MessageImpl out = (MessageImpl) message;
        String roomId = out.getSessionId();
        Map<String, ChatRoomMember> members = rooms.get(roomId);
        ChatRoomMember sender = members == null ? null : members.get(from);
        if (sender == null) {
            return ResponseCode.RES_ENONEXIST;
        }
        out.setFromAccount(from);
        out.setFromNick(sender.getNick());
        out.setDirect(MsgDirectionEnum.Out);
        out.setStatus(MsgStatusEnum.success);
        out.setTime(System.currentTimeMillis());
        String attachJson = out.getAttachment() == null ? null : out.getAttachment().toJson(true);
        String extJson = out.getRemoteExtension() == null ? null : JSON.toJSONString(out.getRemoteExtension());
        roomHistory.computeIfAbsent(roomId, k -> new ArrayList<>()).add(out);
        if (current != null && !current.equals(from) && members.containsKey(current)) {
            MessageImpl in = out.copy();
            in.setDirect(MsgDirectionEnum.In);
            in.setAttachment(parse(attachJson));
            in.setRemoteExtension(parseMap(extJson));
            roomReceive.notify(Collections.singletonList(in));
        }
        return ResponseCode.RES_SUCCESS;
    }

    /** Another account sends a text with a remote extension (may be null) to a room it is in. */
    public static int sendRoomText(String from, String roomId, String text, Map<String, Object> remoteExtension) {
        MessageImpl message = new MessageImpl();
        message.setSessionId(roomId);
        message.setMsgType(MsgTypeEnum.text);
        message.setContent(text);
        message.setRemoteExtension(remoteExtension);
        message.setSessionType(SessionTypeEnum.ChatRoom);
        return sendRoom(from, message);
    }

    /**
     * The IM server itself sends a text with a remote extension to a room (as the server API does for
     * an app backend): everyone present receives it, the logged-in client too. The sender is fromAccount.
     */
    public static synchronized void broadcastRoom(String fromAccount, String roomId, String text, Map<String, Object> remoteExtension) {
        MessageImpl message = MessageImpl.outgoing(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.text);
        message.setFromAccount(fromAccount);
        message.setContent(text);
        message.setStatus(MsgStatusEnum.success);
        message.setTime(System.currentTimeMillis());
        String extJson = remoteExtension == null ? null : JSON.toJSONString(remoteExtension);
        message.setRemoteExtension(parseMap(extJson));
        roomHistory.computeIfAbsent(roomId, k -> new ArrayList<>()).add(message);
        Map<String, ChatRoomMember> members = rooms.get(roomId);
        if (current != null && members != null && members.containsKey(current)) {
            MessageImpl in = message.copy();
            in.setDirect(MsgDirectionEnum.In);
            in.setRemoteExtension(parseMap(extJson));
            roomReceive.notify(Collections.singletonList(in));
        }
    }

    /** Every message and notification of a room, oldest first. */
    public static synchronized List<ChatRoomMessage> roomMessages(String roomId) {
        List<MessageImpl> list = roomHistory.get(roomId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The accounts present in a room, in order of entry. */
    public static synchronized List<String> roomMembers(String roomId) {
        Map<String, ChatRoomMember> members = rooms.get(roomId);
        return members == null ? new ArrayList<>() : new ArrayList<>(members.keySet());
    }

    /** Forgets every account, message, room, observer and the parser. */
    public static synchronized void reset() {
        tokens.clear();
        p2p.clear();
        recents.clear();
        chatting.clear();
        rooms.clear();
        roomHistory.clear();
        current = null;
        parser = null;
        notificationConfig = null;
        notificationOn = true;
        receiveMessage.clear();
        msgStatus.clear();
        recentContact.clear();
        recentContactDeleted.clear();
        roomReceive.clear();
        roomStatus.clear();
    }
}
