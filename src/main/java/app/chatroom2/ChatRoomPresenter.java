/*
 * Drives a voice room screen by sending server requests through
 * BaseRequest.companion.getInstance2(), updating the shared ZegoRoomManager, RoomState, Zego and
 * YunXinUtil singletons, and reporting each outcome to the one RoomCallback given at construction.
 * Joining first binds this presenter to the room manager. If no room is held, it creates or enters
 * one and then enters the chat room and loads gifts; if a room is held, it reuses it, refreshes
 * seats and users, and loads gifts. Seat loading decides for each seat which audio stream to play
 * or publish and records the local user's stream id in streamId. Many failure paths show the
 * server message as a toast.
 */
package app.chatroom2;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.bean.GiftListBean;
import com.belvoria.whchat.bean.IntoRoom;
import com.belvoria.whchat.bean.IntoRoomBean;
import com.belvoria.whchat.bean.LoginInfo;
import com.belvoria.whchat.bean.NoticesBean;
import com.belvoria.whchat.bean.RoomUserListBean;
import com.belvoria.whchat.bean.RoomUserNo;
import com.belvoria.whchat.bean.RoomUserNoListBean;
import com.belvoria.whchat.zego.Zego;

import app.audio.AppStorage;
import app.audio.RoomState;
import app.audio.YunXinUtil;
import app.chatroom.ZegoRoomManager;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import io.reactivex.Observable;
import app.ui.callback.RoomCallback;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

import java.util.HashMap;
import java.util.List;

public class ChatRoomPresenter {
    /**
     * Receives every result; all callbacks use it without a null check, so a null listener fails
     * on the first response.
     */
    public RoomCallback chatRoomListener;
    /**
     * Stream id of the seat held by the logged-in user, set only by loadSeats; starts empty and
     * keeps its last value when a later seat list has no seat for that user.
     */
    public String streamId;

    public ChatRoomPresenter(RoomCallback mChatRoomListener) {
        chatRoomListener = mChatRoomListener;
        streamId = "";
    }

    /**
     * Forwards a single sound level to onVolumeChanged; updateSoundLevels handles the map form.
     */
    public final void updateSoundLevel(float soundLevel) {
        chatRoomListener.onVolumeChanged(soundLevel);
    }

    /**
     * Sends the closeRoom request for roomid; on success it calls onKicked and then toasts the
     * server message, on failure it only toasts. Returns whatever the request call returns.
     */
    public final Observable<BaseResponse> sendRoomRequest(String roomid) {
        return BaseRequest.companion.getInstance2().closeRoom(roomid, new DefaultApiObserver<BaseResponse>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                ToastUtils.showShort(data.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse data) {
                super.onSuccess(data);
                ChatRoomPresenter.this.getChatRoomListener().onKicked();
                ToastUtils.showShort(data.getMessage());
            }
        });
    }

    /**
     * Creates a room when the manager holds none, otherwise reports the held room; in both cases
     * this presenter is first bound to the manager under 101.
     */
    public void joinRoom() {
        ZegoRoomManager roomHolder = ZegoRoomManager.INSTANCE;
        roomHolder.bindPresenter(101, this);
        // Only this branch contacts the server; the createRoom arguments are fixed except the
        // status taken from RoomState.
        if (roomHolder.getIntoRoom() == null) {
            BaseRequest.companion.getInstance2().createRoom(1, "", 1, RoomState.INSTANCE.getRoomStatus(), "", new DefaultApiObserver<IntoRoomBean>() {
                @Override
                public void onFailure(BaseResponse data) {
                    super.onFailure(data);
                    ChatRoomPresenter.this.getChatRoomListener().onError(data.getStatus(), data.getMessage());
                }

                @Override
                public void onSuccess(IntoRoomBean data) {
                    super.onSuccess(data);
                    // Stale room info is cleared before the manager adopts the new room, and the
                    // listener hears onEnterRoom before the chat room entry and the gift request
                    // start.
                    RoomState.INSTANCE.clearRoomInfo();
                    ZegoRoomManager.INSTANCE.joinRoom(data.getData());
                    ChatRoomPresenter.this.getChatRoomListener().onEnterRoom(data.getData());
                    // Notices are not shown here; RoomNoticeSender posts them only once the chat
                    // room entry succeeds.
                    ChatRoomPresenter.this.joinChatRoom(data.getData().getYx_room_id(), data.getData().getNotices());
                    ChatRoomPresenter.this.loadGifts();
                }
            });
        } else {
            // getIntoRoom is read again; if it has become null in between, nothing is reported at
            // all.
            IntoRoom room = roomHolder.getIntoRoom();
            if (room != null) {
                getChatRoomListener().onEnterRoom(room);
                // A held room is not rejoined; only its seats, first user page and gifts are
                // reloaded.
                refreshRoomUsers(String.valueOf(room.getRoom_id()));
                loadGifts();
            }
        }
    }

    /**
     * Sends the followRoom request for roomid; success calls onLeaveRoom without a toast, failure
     * only toasts.
     */
    public final Observable<BaseResponse> closeRoom(String roomid) {
        return BaseRequest.companion.getInstance2().followRoom(roomid, new DefaultApiObserver<BaseResponse>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                ToastUtils.showShort(data.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse data) {
                super.onSuccess(data);
                ChatRoomPresenter.this.getChatRoomListener().onLeaveRoom();
            }
        });
    }

    public final RoomCallback getChatRoomListener() {
        return chatRoomListener;
    }

    public final String getStreamId() {
        return streamId;
    }

    /**
     * Fetches the gift list and hands its data to onGiftReceived; a failure does nothing beyond
     * the base observer.
     */
    public final Observable<GiftListBean> loadGifts() {
        return BaseRequest.companion.getInstance2().fetchGiftList(new DefaultApiObserver<GiftListBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
            }

            @Override
            public void onSuccess(GiftListBean data) {
                super.onSuccess(data);
                ChatRoomPresenter.this.getChatRoomListener().onGiftReceived(data.getData());
            }
        });
    }

    /**
     * Enters the YunXin chat room by id; the sender holds the notice list until the entry
     * succeeds.
     */
    public void joinChatRoom(String id, List<NoticesBean> notices) {
        YunXinUtil.INSTANCE.enterChatRoom(id, new RoomNoticeSender(notices));
    }

    /**
     * Same flow as joinRoom, but it binds with 102. When a room is already held, roomid is
     * ignored and the held room is reported instead.
     */
    public void joinRoomById(String roomid) {
        ZegoRoomManager roomHolder = ZegoRoomManager.INSTANCE;
        roomHolder.bindPresenter(102, this);
        if (roomHolder.getIntoRoom() == null) {
            // Unlike joinRoom, this enters the given roomid instead of creating a room, and
            // success is reported through onUserJoined rather than onEnterRoom.
            BaseRequest.companion.getInstance2().enterRoom(roomid, new DefaultApiObserver<IntoRoomBean>() {
                @Override
                public void onFailure(BaseResponse data) {
                    super.onFailure(data);
                    ChatRoomPresenter.this.getChatRoomListener().onError(data.getStatus(), data.getMessage());
                }

                @Override
                public void onSuccess(IntoRoomBean data) {
                    super.onSuccess(data);
                    RoomState.INSTANCE.clearRoomInfo();
                    ZegoRoomManager.INSTANCE.joinRoom(data.getData());
                    ChatRoomPresenter.this.getChatRoomListener().onUserJoined(data.getData());
                    ChatRoomPresenter.this.joinChatRoom(data.getData().getYx_room_id(), data.getData().getNotices());
                    ChatRoomPresenter.this.loadGifts();
                }
            });
        } else {
            IntoRoom room = roomHolder.getIntoRoom();
            if (room != null) {
                getChatRoomListener().onUserJoined(room);
                refreshRoomUsers(String.valueOf(room.getRoom_id()));
                loadGifts();
            }
        }
    }

    /**
     * Returns null without any request when roomid is null; otherwise it starts the seat request,
     * drops that observable, and returns the user list request.
     */
    public final Observable<RoomUserListBean> refreshRoomUsers(String roomid) {
        Observable<RoomUserListBean> result;
        if (roomid == null) {
            result = null;
        } else {
            loadSeats(roomid);
            // Only the first page of three users is requested here.
            result = loadRoomUsers(roomid, 1, 3);
        }
        return result;
    }

    /**
     * Loads the seat list and syncs audio to it: each other occupied seat's stream is played or
     * stopped, and the local user's own seat restarts or stops publishing. An empty list changes
     * nothing and does not notify the listener.
     */
    public final Observable<RoomUserNoListBean> loadSeats(String roomid) {
        return BaseRequest.companion.getInstance2().fetchRoomUserNoList(roomid, new DefaultApiObserver<RoomUserNoListBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                ToastUtils.showShort(data.getMessage());
                // Seat and user list failures both report code 104 through RoomCallbackDefaults;
                // this one toasts first.
                RoomCallback.RoomCallbackDefaults.onError(ChatRoomPresenter.this.getChatRoomListener(), 104, null, 2, null);
            }

            @Override
            public void onSuccess(RoomUserNoListBean data) {
                super.onSuccess(data);
                if (!data.getData().getList().isEmpty()) {
                    for (IndexedValue indexedValue : CollectionsKt.withIndex(data.getData().getList())) {
                        // The first seat is the host's
                        ((RoomUserNo) indexedValue.getValue()).setItemType(indexedValue.getIndex() == 0 ? 9 : 99);
                        // The item type is set above this check so empty seats (uid 0) are typed
                        // too; their stream is only stopped.
                        if (((RoomUserNo) indexedValue.getValue()).getUid() == 0) {
                            Zego.INSTANCE.stopPlayingStream(((RoomUserNo) indexedValue.getValue()).getStreamid());
                            continue;
                        }
                        int uid = ((RoomUserNo) indexedValue.getValue()).getUid();
                        LoginInfo info = AppStorage.ACCESS.getLoginInfo();
                        Integer integer;
                        if (info == null) {
                            integer = null;
                        } else {
                            integer = info.getUid();
                        }
                        // Missing login info counts as someone else's seat. Example: with login
                        // uid 7 and seats [uid 5 status 1, uid 0, uid 7 status 0], the code plays
                        // 5's stream, stops the empty seat's stream, then records 7's stream and
                        // stops publishing.
                        if (integer == null || uid != integer.intValue()) {
                            if (((RoomUserNo) indexedValue.getValue()).getStatus() == 1) {
                                Zego.INSTANCE.startPlayingStream(((RoomUserNo) indexedValue.getValue()).getStreamid());
                                continue;
                            }
                            Zego.INSTANCE.stopPlayingStream(((RoomUserNo) indexedValue.getValue()).getStreamid());
                            continue;
                        }
                        ChatRoomPresenter.this.setStreamId(((RoomUserNo) indexedValue.getValue()).getStreamid());
                        // On the own seat with status 1, publishing is stopped and the same stream
                        // is no longer played before publishing restarts on it, so it is not also
                        // being played locally.
                        if (((RoomUserNo) indexedValue.getValue()).getStatus() == 1) {
                            Zego zego = Zego.INSTANCE;
                            zego.stopPublishingStream();
                            zego.stopPlayingStream(((RoomUserNo) indexedValue.getValue()).getStreamid());
                            zego.startPublishingStream(((RoomUserNo) indexedValue.getValue()).getStreamid());
                            continue;
                        }
                        Zego.INSTANCE.stopPublishingStream();
                    }
                    // The listener receives the same list, with item types now set.
                    ChatRoomPresenter.this.getChatRoomListener().onOnlineUsersLoaded(data.getData().getList());
                }
            }
        });
    }

    /**
     * Requests one page of room users and hands the whole response to onUserListLoaded; failure
     * reports code 104 without a toast.
     */
    public final Observable<RoomUserListBean> loadRoomUsers(String roomid, int page, int size) {
        return BaseRequest.companion.getInstance2().fetchRoomUsers(roomid, page, size, new DefaultApiObserver<RoomUserListBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                RoomCallback.RoomCallbackDefaults.onError(ChatRoomPresenter.this.getChatRoomListener(), 104, null, 2, null);
            }

            @Override
            public void onSuccess(RoomUserListBean data) {
                super.onSuccess(data);
                ChatRoomPresenter.this.getChatRoomListener().onUserListLoaded(data);
            }
        });
    }

    public final void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    /**
     * Sends only the title; every other updateRoomInfo field goes as an empty string or 0. Success
     * calls onConnected and toasts, failure toasts.
     */
    public final Observable<BaseResponse> updateRoomTitle(String roomid, String title) {
        return BaseRequest.companion.getInstance2().updateRoomInfo(roomid, title, "", "", "", 0, 0, "", new DefaultApiObserver<BaseResponse>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                ToastUtils.showShort(data.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse data) {
                super.onSuccess(data);
                ChatRoomPresenter.this.getChatRoomListener().onConnected();
                ToastUtils.showShort(data.getMessage());
            }
        });
    }

    /**
     * Passes the sound level map as is to onRoomInfoUpdate.
     */
    public final void updateSoundLevels(HashMap<String, Float> map) {
        chatRoomListener.onRoomInfoUpdate(map);
    }

    /**
     * Sends status for roomid through setRoomNotice; success calls onMicChanged, failure only
     * toasts.
     */
    public final Observable<BaseResponse> changeMicSeat(String roomid, int status) {
        return BaseRequest.companion.getInstance2().setRoomNotice(roomid, status, new DefaultApiObserver<BaseResponse>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                ToastUtils.showShort(data.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse data) {
                super.onSuccess(data);
                ChatRoomPresenter.this.getChatRoomListener().onMicChanged();
            }
        });
    }
}
