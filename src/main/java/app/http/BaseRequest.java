package app.http;

import com.belvoria.whchat.bean.AttentionBean;
import com.belvoria.whchat.bean.BaserealnameauthBean;
import com.belvoria.whchat.bean.BindBean;
import com.belvoria.whchat.bean.BindQQAndWXBean;
import com.belvoria.whchat.bean.BlackBean;
import com.belvoria.whchat.bean.BlackListBean;
import com.belvoria.whchat.bean.CollectionBean;
import com.belvoria.whchat.bean.CommentComment;
import com.belvoria.whchat.bean.ConfigBean;
import com.belvoria.whchat.bean.DynamicDetailBean;
import com.belvoria.whchat.bean.EpisodeListBean;
import com.belvoria.whchat.bean.FabulousBean;
import com.belvoria.whchat.bean.GetPay;
import com.belvoria.whchat.bean.GetRegTag;
import com.belvoria.whchat.bean.GiftListBean;
import com.belvoria.whchat.bean.IntegralBean;
import com.belvoria.whchat.bean.IntoRoomBean;
import com.belvoria.whchat.bean.JinDou;
import com.belvoria.whchat.bean.LiveManageBean;
import com.belvoria.whchat.bean.LiveTypeBean;
import com.belvoria.whchat.bean.LiveVisitedBean;
import com.belvoria.whchat.bean.LiveWealthBean;
import com.belvoria.whchat.bean.LoginBean;
import com.belvoria.whchat.bean.MyBean;
import com.belvoria.whchat.bean.MyGiftBean;
import com.belvoria.whchat.bean.MyNoticeCommentBean;
import com.belvoria.whchat.bean.MyNoticeFabulousBean;
import com.belvoria.whchat.bean.MyRoomLogBean;
import com.belvoria.whchat.bean.PaymentBean;
import com.belvoria.whchat.bean.PlayBean;
import com.belvoria.whchat.bean.PlayVideoBean;
import com.belvoria.whchat.bean.QiniuBean;
import com.belvoria.whchat.bean.RecommendListBean;
import com.belvoria.whchat.bean.ReportBean;
import com.belvoria.whchat.bean.RoomUserListBean;
import com.belvoria.whchat.bean.RoomUserNoListBean;
import com.belvoria.whchat.bean.SearchAccountBean;
import com.belvoria.whchat.bean.SearchListBean;
import com.belvoria.whchat.bean.SeekUserBean;
import com.belvoria.whchat.bean.SelectVideoListBean;
import com.belvoria.whchat.bean.SelectedListBean;
import com.belvoria.whchat.bean.SetYouthBean;
import com.belvoria.whchat.bean.TransactionBean;
import com.belvoria.whchat.bean.TransactionV2Bean;
import com.belvoria.whchat.bean.UserInRoomBean;
import com.belvoria.whchat.bean.VideoPlayListBean;
import com.belvoria.whchat.bean.YxTokenBean;

import h.Lazy;
import h.LazyKt;
import h.LazyThreadSafetyMode;
import kotlin.Metadata;
import h.a0.d.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import h.a0.d.PropertyReference1Impl;
import h.a0.d.Reflection;
import h.c0.KProperty;

import java.util.List;
import java.util.Map;

/**
 * Wraps the API service calls and subscribes the given observer to each request.
 */
@Metadata
public final class BaseRequest {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the one BaseRequest that Companion.getInstance hands out. InstanceFactory builds a new
     * object on every invoke, so code that wants the shared instance must go through this delegate
     * and never call the factory directly. The mode requested is SYNCHRONIZED.
     */
    public static final Lazy<BaseRequest> instanceDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    /**
     * Exposes the delegate itself, not the value inside it. Callers wanting the BaseRequest should
     * use Companion.getInstance.
     */
    public static final Lazy getInstanceDelegate() {
        return instanceDelegate;
    }

    @Metadata
    public static final class Companion {
        /**
         * Has one slot per delegated property of the Companion. Only the "instance" property is
         * registered below.
         */
        public static final KProperty<Object>[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            // The property is registered under the name "instance", and getInstance below is its
            // getter.
            PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/belvoria/whchat/network/BaseRequest;");
            Reflection.property1(propertyReference);
            properties[0] = propertyReference;
            $$delegatedProperties = properties;
        }

        public Companion() {
        }

        /**
         * Returns the same object on every call because it reads the shared delegate. The cast is
         * needed because getInstanceDelegate returns a raw Lazy.
         */
        public final BaseRequest getInstance() {
            return (BaseRequest) BaseRequest.getInstanceDelegate().getValue();
        }

        /**
         * The marker only selects this overload. Its value, null in the Companion field above, is
         * never read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Nothing is returned, so the observer is the only way the config reaches the caller. The uuid
     * is forwarded unchanged.
     */
    public final void fetchConfig(String uuid, DefaultApiObserver<ConfigBean> observer) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchConfig(uuid).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * Returns the observable as the service produced it, before the chained calls. By the time the
     * caller gets it, the observer has already been handed to the chain. The ids value is a single
     * string and is sent as given.
     */
    public final g.a.g_2<BaseResponse> addRoomUsers(String room_id, String ids, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // This class holds no service field. Every method asks BaseRetrofit's createService for
        // the ApiService on each call.
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).addRoomUsers(room_id, ids);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The page number is forwarded unchanged, and no range is enforced here.
     */
    public final g.a.g_2<CollectionBean> fetchCollections(int page, DefaultApiObserver<CollectionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<CollectionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchCollections(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Produces the same AttentionBean type as fetchFollowing and fetchAttentionList.
     */
    public final g.a.g_2<AttentionBean> fetchFollowers(int page, DefaultApiObserver<AttentionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<AttentionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchFollowers(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The counterpart of fetchFollowers, with the same page handling and result type.
     */
    public final g.a.g_2<AttentionBean> fetchFollowing(int page, DefaultApiObserver<AttentionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<AttentionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchFollowing(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The room id is sent as a string. Other room calls take the same string form.
     */
    public final g.a.g_2<BaseResponse> followRoom(String roomid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).followRoom(roomid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Nothing is returned, so a caller that needs to cancel or retry has only the observer to work
     * with.
     */
    public final void sendSmsCode(String mobile, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).sendSmsCode(mobile).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * Page and limit are both forwarded unchanged. The result type differs from
     * fetchTransactionsV2.
     */
    public final g.a.g_2<TransactionBean> fetchTransactions(int page, int limit, DefaultApiObserver<TransactionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<TransactionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchTransactions(page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes the same arguments as fetchTransactions but yields TransactionV2Bean instead.
     */
    public final g.a.g_2<TransactionV2Bean> fetchTransactionsV2(int page, int limit, DefaultApiObserver<TransactionV2Bean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<TransactionV2Bean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchTransactionsV2(page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no arguments. The request depends only on what the service itself attaches.
     */
    public final g.a.g_2<SearchAccountBean> searchAccount(DefaultApiObserver<SearchAccountBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<SearchAccountBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).searchAccount();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The status int is forwarded as is, and no set of allowed values is enforced here.
     */
    public final g.a.g_2<BaseResponse> toggleStatus(int status, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).toggleStatus(status);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The content string is sent as given, and empty text is not rejected here.
     */
    public final g.a.g_2<BaseResponse> submitFeedback(String content, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).submitFeedback(content);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The first int is a type here, whereas in searchByPage it is a page. Both methods yield
     * SearchListBean.
     */
    public final g.a.g_2<SearchListBean> searchByCategory(int type, String search, DefaultApiObserver<SearchListBean> observer) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<SearchListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).searchByCategory(type, search);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Shares its result type with searchByCategory and searchRooms.
     */
    public final g.a.g_2<SearchListBean> searchByPage(int page, String search, DefaultApiObserver<SearchListBean> observer) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<SearchListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).searchByPage(page, search);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Mode and index are forwarded in the order given, after the room id.
     */
    public final g.a.g_2<BaseResponse> setRoomPlayMode(String roomid, int mode, int index, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setRoomPlayMode(roomid, mode, index);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Argument order to the service is roomid, uid, then status.
     */
    public final g.a.g_2<BaseResponse> setRoomStatus(String roomid, int uid, int status, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setRoomStatus(roomid, uid, status);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * All four values go to the service in the order received, and neither type nor subType is
     * checked here.
     */
    public final g.a.g_2<BaseResponse> submitContent(int id, String content, int type, int subType, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).submitContent(id, content, type, subType);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Nothing is returned. The list is passed on as given, so an empty list is sent as empty.
     */
    public final void updateCategories(List<Integer> cates, int type, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(cates, "cates");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).updateCategories(cates, type).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * Eight values go to the service in parameter order. Lock is a string, not a number.
     */
    public final g.a.g_2<BaseResponse> updateRoomInfo(String room_id, String title, String welcome_msg, String image, String background_img,
            int type, int mode, String lock, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(welcome_msg, "welcome_msg");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(background_img, "background_img");
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).updateRoomInfo(room_id, title, welcome_msg, image, background_img, type, mode, lock);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Type and value follow roomid and uid in the service call.
     */
    public final g.a.g_2<BaseResponse> updateRoomSettings(String roomid, int uid, int type, int value, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).updateRoomSettings(roomid, uid, type, value);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The result is SetYouthBean rather than BaseResponse.
     */
    public final g.a.g_2<SetYouthBean> setYouthPassword(String youth_pass, DefaultApiObserver<SetYouthBean> observer) {
        Intrinsics.checkNotNullParameter(youth_pass, "youth_pass");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<SetYouthBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setYouthPassword(youth_pass);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no arguments and clears everything in one call.
     */
    public final g.a.g_2<BaseResponse> clearAllNotices(DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).clearAllNotices();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Unlike most room calls, this one takes the room as an int id, not a string.
     */
    public final g.a.g_2<BaseResponse> deleteRoom(int id, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).deleteRoom(id);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * uid_arr is a single string, sent as given. The result type is JinDou.
     */
    public final g.a.g_2<JinDou> rewardUsers(String uid_arr, String room_id, int giftId, int count, DefaultApiObserver<JinDou> observer) {
        Intrinsics.checkNotNullParameter(uid_arr, "uid_arr");
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<JinDou> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).rewardUsers(uid_arr, room_id, giftId, count);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Both codes and the new mobile are forwarded in the order old_code, new_code, new_mobile.
     */
    public final g.a.g_2<BaseResponse> changeMobile(String old_code, String new_code, String new_mobile, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(old_code, "old_code");
        Intrinsics.checkNotNullParameter(new_code, "new_code");
        Intrinsics.checkNotNullParameter(new_mobile, "new_mobile");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).changeMobile(old_code, new_code, new_mobile);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The privacy int is forwarded unchanged.
     */
    public final g.a.g_2<BaseResponse> setRoomPrivacy(String roomid, int privacy, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setRoomPrivacy(roomid, privacy);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Same argument shape as setRoomStatus: roomid, uid, then an int.
     */
    public final g.a.g_2<BaseResponse> updateRoomState(String roomid, int uid, int state, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).updateRoomState(roomid, uid, state);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Type and time are forwarded as given, and no unit or range is applied here.
     */
    public final g.a.g_2<BaseResponse> setRoomTimer(String roomid, int type, int time, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setRoomTimer(roomid, type, time);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The status int follows the room id unchanged.
     */
    public final g.a.g_2<BaseResponse> setRoomNotice(String roomid, int status, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setRoomNotice(roomid, status);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes a room string and a user int, the same shape as setRoomManager, muteUser and kickUser.
     */
    public final g.a.g_2<BaseResponse> setRoomAdmin(String roomid, int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setRoomAdmin(roomid, uid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Same argument shape as kickUser and setRoomAdmin.
     */
    public final g.a.g_2<BaseResponse> muteUser(String roomid, int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).muteUser(roomid, uid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Same argument shape as muteUser and setRoomAdmin.
     */
    public final g.a.g_2<BaseResponse> kickUser(String roomid, int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).kickUser(roomid, uid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The room is given as an int id here.
     */
    public final g.a.g_2<BaseResponse> startLive(int id, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).startLive(id);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes room_id while closeRoom takes roomid, but both are strings forwarded unchanged.
     */
    public final g.a.g_2<BaseResponse> exitRoom(String room_id, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).exitRoom(room_id);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Has the same shape as exitRoom and is routed to a different service method.
     */
    public final g.a.g_2<BaseResponse> closeRoom(String roomid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).closeRoom(roomid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Roomid and uid are forwarded in that order.
     */
    public final g.a.g_2<BaseResponse> setRoomManager(String roomid, int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setRoomManager(roomid, uid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The uid is an int. The result is a single BlackBean, not a list.
     */
    public final g.a.g_2<BlackBean> fetchBlackUser(int uid, DefaultApiObserver<BlackBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BlackBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchBlackUser(uid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no arguments and yields ReportBean.
     */
    public final g.a.g_2<ReportBean> fetchReports(DefaultApiObserver<ReportBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<ReportBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchReports();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Looks the playlist up by the string room_id.
     */
    public final g.a.g_2<VideoPlayListBean> fetchVideoPlayList(String room_id, DefaultApiObserver<VideoPlayListBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<VideoPlayListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchVideoPlayList(room_id);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no arguments and yields GiftListBean.
     */
    public final g.a.g_2<GiftListBean> fetchGiftList(DefaultApiObserver<GiftListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<GiftListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchGiftList();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Yields the same IntoRoomBean type as createRoom.
     */
    public final g.a.g_2<IntoRoomBean> enterRoom(String roomid, DefaultApiObserver<IntoRoomBean> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<IntoRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).enterRoom(roomid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Looks up the user by int uid and shares its result type with fetchCurrentRoomUser.
     */
    public final g.a.g_2<UserInRoomBean> fetchUserInRoom(int uid, DefaultApiObserver<UserInRoomBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<UserInRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchUserInRoom(uid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no uid, unlike fetchUserInRoom, which shares this result type.
     */
    public final g.a.g_2<UserInRoomBean> fetchCurrentRoomUser(DefaultApiObserver<UserInRoomBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<UserInRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchCurrentRoomUser();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Roomid, page and limit are forwarded in that order.
     */
    public final g.a.g_2<RoomUserListBean> fetchRoomUsers(String roomid, int page, int limit, DefaultApiObserver<RoomUserListBean> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<RoomUserListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchRoomUsers(roomid, page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The search text is sent as given, and empty text is not rejected here.
     */
    public final g.a.g_2<SearchListBean> searchRooms(String search, DefaultApiObserver<SearchListBean> observer) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<SearchListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).searchRooms(search);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Yields the same QiniuBean as fetchQiniuToken but returns the observable to the caller.
     */
    public final g.a.g_2<QiniuBean> fetchQiniuUpload(DefaultApiObserver<QiniuBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<QiniuBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchQiniuUpload();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Nothing is returned. The id is forwarded unchanged.
     */
    public final void fetchPlayDetail(int id, DefaultApiObserver<PlayBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchPlayDetail(id).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * Unlike fetchQiniuUpload, this method returns nothing.
     */
    public final void fetchQiniuToken(DefaultApiObserver<QiniuBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchQiniuToken().i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    public final void logout2(DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Calls the service's logout method. The 2 suffix exists only on this side.
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).logout().i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * Takes no arguments. The tags reach the caller only through the observer.
     */
    public final void fetchRegTags(DefaultApiObserver<GetRegTag> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchRegTags().i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * Mobile, code and password are forwarded in that order, and nothing is returned.
     */
    public final void resetPassword(String mobile, String code, String password, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).resetPassword(mobile, code, password).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * Account and code are forwarded in that order.
     */
    public final void loginByAccount(String account, String code, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).loginByAccount(account, code).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * The id is forwarded unchanged, and the result is FabulousBean.
     */
    public final g.a.g_2<FabulousBean> fabulous(int id, DefaultApiObserver<FabulousBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<FabulousBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fabulous(id);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no arguments and yields YxTokenBean.
     */
    public final g.a.g_2<YxTokenBean> fetchYxToken(DefaultApiObserver<YxTokenBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<YxTokenBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchYxToken();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * This and the other recommend list methods take only a page and yield RecommendListBean.
     */
    public final g.a.g_2<RecommendListBean> fetchRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchRecommendList(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Same shape as fetchRecommendList, routed to the hot list.
     */
    public final g.a.g_2<RecommendListBean> fetchHotRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchHotRecommendList(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The result is SelectedListBean, not RecommendListBean.
     */
    public final g.a.g_2<SelectedListBean> fetchSelectedList(int page, DefaultApiObserver<SelectedListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<SelectedListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchSelectedList(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Only the room id is sent, with no paging.
     */
    public final g.a.g_2<RoomUserNoListBean> fetchRoomUserNoList(String roomid, DefaultApiObserver<RoomUserNoListBean> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<RoomUserNoListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchRoomUserNoList(roomid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The id is sent before the page.
     */
    public final g.a.g_2<EpisodeListBean> fetchEpisodeList(int id, int page, DefaultApiObserver<EpisodeListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<EpisodeListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchEpisodeList(id, page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Page and limit are forwarded unchanged.
     */
    public final g.a.g_2<AttentionBean> fetchAttentionList(int page, int limit, DefaultApiObserver<AttentionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<AttentionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchAttentionList(page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Looks up the user by int uid.
     */
    public final g.a.g_2<SeekUserBean> seekUser(int uid, DefaultApiObserver<SeekUserBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<SeekUserBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).seekUser(uid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Page and limit are forwarded unchanged.
     */
    public final g.a.g_2<SelectVideoListBean> fetchSelectVideoList(int page, int limit, DefaultApiObserver<SelectVideoListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<SelectVideoListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchSelectVideoList(page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Page and limit are forwarded unchanged.
     */
    public final g.a.g_2<IntegralBean> fetchIntegralList(int page, int limit, DefaultApiObserver<IntegralBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<IntegralBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchIntegralList(page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The integral amount is a string, not a number, and is sent as given along with the int type.
     */
    public final g.a.g_2<BindBean> exchangeIntegral(String integral, int type, DefaultApiObserver<BindBean> observer) {
        Intrinsics.checkNotNullParameter(integral, "integral");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BindBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).exchangeIntegral(integral, type);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Shares LiveVisitedBean with fetchLiveVisitorRecords, and the arguments are the same.
     */
    public final g.a.g_2<LiveVisitedBean> fetchLiveVisitors(String room_id, int page, DefaultApiObserver<LiveVisitedBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LiveVisitedBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchLiveVisitors(room_id, page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Room_id, page and limit are forwarded in that order.
     */
    public final g.a.g_2<LiveManageBean> fetchLiveManagers(String room_id, int page, int limit, DefaultApiObserver<LiveManageBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LiveManageBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchLiveManagers(room_id, page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Only the room id is sent.
     */
    public final g.a.g_2<LiveTypeBean> fetchLiveType(String room_id, DefaultApiObserver<LiveTypeBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LiveTypeBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchLiveType(room_id);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Yields BaseResponse, as checkCode does, and the code is sent as given.
     */
    public final g.a.g_2<BaseResponse> verifyCode(String code, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).verifyCode(code);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Same arguments and result type as fetchLiveVisitors, routed to a different service method.
     */
    public final g.a.g_2<LiveVisitedBean> fetchLiveVisitorRecords(String room_id, int page, DefaultApiObserver<LiveVisitedBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LiveVisitedBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchLiveVisitorRecords(room_id, page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Page and limit are forwarded unchanged.
     */
    public final g.a.g_2<LiveWealthBean> fetchLiveWealth(int page, int limit, DefaultApiObserver<LiveWealthBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LiveWealthBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchLiveWealth(page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    // Post type 2: voice
    public final void publishVoiceDynamic(String content, float duration, String audio, Map<String, Object> map, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Duration goes to the service ahead of content, which is not this method's own parameter
        // order. The type 2 is fixed here, so callers cannot choose another.
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).publishVoiceDynamic(2, duration, content, audio, map).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * Content comes before page in both this method and the service call.
     */
    public final g.a.g_2<SelectVideoListBean> searchSelectVideoList(String content, int page, DefaultApiObserver<SelectVideoListBean> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<SelectVideoListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).searchSelectVideoList(content, page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    // Post type 1: images
    public final void publishImageDynamic(String content, List<String> images, int visibility, Map<String, Object> map, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Visibility is passed after images. The type 1 is fixed, so image posts cannot be sent
        // with another type through this method.
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).publishImageDynamic(1, content, images, visibility, map).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * The uid is forwarded, and the result is MyBean.
     */
    public final g.a.g_2<MyBean> fetchMyInfo(int uid, DefaultApiObserver<MyBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<MyBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchMyInfo(uid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * A single code is the only credential sent.
     */
    public final g.a.g_2<LoginBean> loginByAuthCode(String code, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).loginByAuthCode(code);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Nothing is returned, so the login result reaches the caller only through the observer.
     */
    public final void loginByPassword(String mobile, String password, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).loginByPassword(mobile, password).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    // Post type 3: text
    public final void publishTextDynamic(String content, Map<String, Object> map, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Type 3 is fixed. This is the only publish method without a media argument or a
        // visibility value.
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).publishTextDynamic(3, content, map).i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    // Post type 4: video
    public final g.a.g_2<BaseResponse> publishVideoDynamic(String content, String video, int visibility, Map<String, Object> map, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Type 4 is fixed. Unlike the other publish methods, this one returns the observable to
        // the caller.
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).publishVideoDynamic(4, content, video, visibility, map);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Same shape as the other recommend list methods.
     */
    public final g.a.g_2<RecommendListBean> fetchNewRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchNewRecommendList(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Same shape as the other recommend list methods.
     */
    public final g.a.g_2<RecommendListBean> fetchNearbyRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchNearbyRecommendList(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no arguments and returns nothing.
     */
    public final void fetchLoginInfo(DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchLoginInfo().i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
    }

    /**
     * Same shape as the other recommend list methods.
     */
    public final g.a.g_2<RecommendListBean> fetchFollowedRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchFollowedRecommendList(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Unlike loginByPassword, this method returns the observable.
     */
    public final g.a.g_2<LoginBean> loginBySmsCode(String mobile, String code, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).loginBySmsCode(mobile, code);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The account string is sent as given, and the result is BindBean.
     */
    public final g.a.g_2<BindBean> bindAccount(String account, DefaultApiObserver<BindBean> observer) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BindBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).bindAccount(account);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The openid and the access token are forwarded in that order.
     */
    public final g.a.g_2<BaseResponse> bindQQ(String openid_qq, String access_token, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(openid_qq, "openid_qq");
        Intrinsics.checkNotNullParameter(access_token, "access_token");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).bindQQ(openid_qq, access_token);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Only a page is sent, with no limit.
     */
    public final g.a.g_2<MyGiftBean> fetchMyGifts(int page, DefaultApiObserver<MyGiftBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<MyGiftBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchMyGifts(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Same shape as verifyCode.
     */
    public final g.a.g_2<BaseResponse> checkCode(String code, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).checkCode(code);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Only a page is sent, with no limit.
     */
    public final g.a.g_2<MyNoticeCommentBean> fetchNoticeComments(int page, DefaultApiObserver<MyNoticeCommentBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<MyNoticeCommentBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchNoticeComments(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Only a page is sent, with no limit.
     */
    public final g.a.g_2<BlackListBean> fetchBlackList(int page, DefaultApiObserver<BlackListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BlackListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchBlackList(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Only a page is sent, with no limit.
     */
    public final g.a.g_2<MyNoticeFabulousBean> fetchNoticeFabulous(int page, DefaultApiObserver<MyNoticeFabulousBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<MyNoticeFabulousBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchNoticeFabulous(page);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Page and limit are forwarded unchanged.
     */
    public final g.a.g_2<MyRoomLogBean> fetchMyRoomLogs(int page, int limit, DefaultApiObserver<MyRoomLogBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<MyRoomLogBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchMyRoomLogs(page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The json string is passed through as is, and it is not parsed here.
     */
    public final g.a.g_2<LoginBean> loginWithJson(String json, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).loginWithJson(json);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Page and limit are forwarded unchanged.
     */
    public final g.a.g_2<PaymentBean> fetchPayments(int page, int limit, DefaultApiObserver<PaymentBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<PaymentBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchPayments(page, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The id and content are sent in that order, and the result is CommentComment.
     */
    public final g.a.g_2<CommentComment> commentDynamic(int id, String content, DefaultApiObserver<CommentComment> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<CommentComment> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).commentDynamic(id, content);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no arguments and yields GetPay.
     */
    public final g.a.g_2<GetPay> fetchPay(DefaultApiObserver<GetPay> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<GetPay> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchPay();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Type, slogan, mode, privacy and episodes go to the service in that order. Episodes is a
     * single string.
     */
    public final g.a.g_2<IntoRoomBean> createRoom(int type, String slogan, int mode, int privacy, String episodes,
            DefaultApiObserver<IntoRoomBean> observer) {
        Intrinsics.checkNotNullParameter(slogan, "slogan");
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<IntoRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).createRoom(type, slogan, mode, privacy, episodes);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Birthday is a long and is sent unchanged. Images is one string.
     */
    public final g.a.g_2<LoginBean> updateProfile(String head, String nick_name, int sex, long birthday, String person_sign, String images,
            DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(head, "head");
        Intrinsics.checkNotNullParameter(nick_name, "nick_name");
        Intrinsics.checkNotNullParameter(person_sign, "person_sign");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).updateProfile(head, nick_name, sex, birthday, person_sign, images);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Type and status are forwarded in that order.
     */
    public final g.a.g_2<BaseResponse> updateUserSetting(int type, int status, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).updateUserSetting(type, status);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Only the room id is sent.
     */
    public final g.a.g_2<PlayVideoBean> fetchPlayVideo(String room_id, DefaultApiObserver<PlayVideoBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<PlayVideoBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchPlayVideo(room_id);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Episodes is a single string, sent as given.
     */
    public final g.a.g_2<BaseResponse> updateRoomEpisodes(String room_id, String episodes, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).updateRoomEpisodes(room_id, episodes);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Both ids are strings and are forwarded in the order room_id, episode_id.
     */
    public final g.a.g_2<PlayVideoBean> fetchPlayEpisode(String room_id, String episode_id, DefaultApiObserver<PlayVideoBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(episode_id, "episode_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<PlayVideoBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchPlayEpisode(room_id, episode_id);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no arguments and yields BindQQAndWXBean.
     */
    public final g.a.g_2<BindQQAndWXBean> fetchBindQQAndWX(DefaultApiObserver<BindQQAndWXBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BindQQAndWXBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchBindQQAndWX();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Same shape and result type as commentDynamic, routed to a different service method.
     */
    public final g.a.g_2<CommentComment> replyComment(int id, String content, DefaultApiObserver<CommentComment> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<CommentComment> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).replyComment(id, content);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    public final g.a.g_2<UserInRoomBean> checkUserInRoom(int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<UserInRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).checkUserInRoom(uid);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * The openid and the access token are forwarded in that order.
     */
    public final g.a.g_2<LoginBean> loginByOpenId(String openid, String access_token, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(openid, "openid");
        Intrinsics.checkNotNullParameter(access_token, "access_token");
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).loginByOpenId(openid, access_token);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    public final g.a.g_2<DynamicDetailBean> fetchDynamicDetail(int id, int page, int limit, DefaultApiObserver<DynamicDetailBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The service takes the page before the id
        g.a.g_2<DynamicDetailBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchDynamicDetail(page, id, limit);
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }

    /**
     * Takes no arguments and yields BaserealnameauthBean.
     */
    public final g.a.g_2<BaserealnameauthBean> fetchRealNameAuth(DefaultApiObserver<BaserealnameauthBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        g.a.g_2<BaserealnameauthBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).fetchRealNameAuth();
        observable.i(g.a.s.a.a()).d(g.a.m.b.a.a()).a(observer);
        return observable;
    }
}
