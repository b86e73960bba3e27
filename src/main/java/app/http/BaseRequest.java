/*
 * Turns each app-level request into one asynchronous service call. Every method null-checks its
 * reference arguments, asks BaseRetrofit's lazily held instance for an ApiService implementation,
 * and calls one ApiService method with the arguments, sometimes reordered or with a fixed post
 * type added in front. It then subscribes the caller's DefaultApiObserver, running the work on the
 * RxJava io scheduler and delivering results on the Android main thread. One BaseRequest is shared
 * through a synchronized Kotlin Lazy whose factory is InstanceFactory, and the Companion and the
 * static aliases all resolve to that object. The class keeps no per-request state, so calls may
 * come in any order, and results and errors reach the caller only through the observer.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Wraps the API service calls and subscribes the given observer to each request.
 */
@Metadata
public final class BaseRequest {
    /**
     * Built with the marker constructor. It is declared first because the static fields below it,
     * instance2 included, go through Companion during class setup.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the single shared BaseRequest. In SYNCHRONIZED mode the first getValue runs
     * InstanceFactory.invoke under a lock, and every later or concurrent caller gets that same
     * object, so this delegate never builds a second instance.
     */
    public static final Lazy<BaseRequest> instanceDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);
    /**
     * Other names the screens reach the shared instance by.
     */
    public static final Companion companion = Companion;
    /**
     * A further alias for the same Companion object, so Companion, companion and INSTANCE are
     * interchangeable for reaching getInstance.
     */
    public static final Companion INSTANCE = Companion;
    /**
     * Static fields initialize in declaration order, so this field must stay below
     * instanceDelegate. If it were moved above, getInstance would read a null delegate and class
     * setup would fail. Because it calls getInstance while the class loads, the shared BaseRequest
     * is created at class load rather than on first use.
     */
    public static final BaseRequest instance2 = Companion.getInstance();

    /**
     * Static entry point for Java callers. It unwraps the Lazy through Companion, so repeated
     * calls return the identical reference.
     */
    public static final BaseRequest getInstance() {
        return Companion.getInstance();
    }

    /**
     * Reads the Lazy again instead of returning the instance2 field. Both give the same object
     * once class setup has finished.
     */
    public static final BaseRequest getInstance2() {
        return Companion.getInstance();
    }

    /**
     * Exposes the raw, untyped Lazy. Companion.getInstance depends on this getter, and calling
     * getValue on the result directly also yields the shared instance.
     */
    public static final Lazy getInstanceDelegate() {
        return instanceDelegate;
    }

    /**
     * Groups the accessors for the shared instance. Every getter in it ends in getInstance, which
     * unwraps instanceDelegate, so none of them can return a different object.
     */
    @Metadata
    public static final class Companion {
        /**
         * Reflective metadata for the delegated instance property, filled exactly once by the
         * static block below.
         */
        public static final KProperty<Object>[] $$delegatedProperties;

        static {
            // Sized for exactly one delegated property.
            KProperty[] properties = new KProperty[1];
            // Describes the property named instance, together with its JVM getter signature, as
            // owned by the Companion's Kotlin class.
            PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/belvoria/whchat/network/BaseRequest;");
            // Hands the reference to Kotlin's Reflection factory. The returned value is not kept;
            // the original reference is the one stored in the array.
            Reflection.property1(propertyReference);
            properties[0] = propertyReference;
            $$delegatedProperties = properties;
        }

        /**
         * Has no state to set, because all real work lives in the static members.
         */
        public Companion() {
        }

        /**
         * The cast cannot fail, since the Lazy is built with a factory that returns BaseRequest.
         * The first call from any thread triggers creation if class setup has not already done it.
         */
        public final BaseRequest getInstance() {
            return (BaseRequest) BaseRequest.getInstanceDelegate().getValue();
        }

        /**
         * Alias that returns the same object as getInstance.
         */
        public final BaseRequest getInstance2() {
            return getInstance();
        }

        /**
         * A second alias with the same result. Callers using either name share one instance.
         */
        public final BaseRequest getApi() {
            return getInstance();
        }

        /**
         * A third alias. Nothing distinguishes it from getInstance.
         */
        public final BaseRequest getService() {
            return getInstance();
        }

        /**
         * Marker constructor used by the static Companion field. The marker argument is ignored
         * and the no-argument constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Void form: the Observable is built, scheduled and subscribed in one chain and is not
     * returned. The observer is therefore the only way to get the result or dispose the request,
     * since RxJava hands the Disposable to its onSubscribe. If uuid or observer is null, the check
     * throws before any ApiService is created.
     */
    public final void fetchConfig(String uuid, DefaultApiObserver<ConfigBean> observer) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // subscribeOn(io) keeps the service call off the main thread. observeOn(mainThread) moves
        // every callback onto the Android main thread, so the observer can update views directly.
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getConfig(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Passes room_id and ids unchanged, in that order, to addplaylist. ids travels as one String,
     * and this method does no splitting or joining.
     */
    public final Observable<BaseResponse> addRoomUsers(String room_id, String ids, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(ids, "ids");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The source Observable is kept so that it can be returned. The scheduling operators below
        // return new Observables and leave this one as it was.
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).addplaylist(room_id, ids);
        // Subscribes immediately, so the request is under way before the method returns. The
        // caller does not trigger it by subscribing to the return value.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // The returned Observable carries none of the scheduling above. Subscribing to it again
        // makes a separate subscription, so a caller doing that must add subscribeOn and observeOn
        // itself.
        return observable;
    }

    /**
     * page goes straight to dynamicCollection with no range check, so zero or negative pages reach
     * the service as given.
     */
    public final Observable<CollectionBean> fetchCollections(int page, DefaultApiObserver<CollectionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<CollectionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).dynamicCollection(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page is forwarded to myFans unchanged. Only observer is checked, because an int cannot be
     * null.
     */
    public final Observable<AttentionBean> fetchFollowers(int page, DefaultApiObserver<AttentionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<AttentionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).myFans(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Same shape as fetchFollowers but calls myFollow. Both deliver AttentionBean, so one observer
     * type can serve either list.
     */
    public final Observable<AttentionBean> fetchFollowing(int page, DefaultApiObserver<AttentionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<AttentionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).myFollow(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Sends only roomid, to exitroom. The method keeps no local record of the outcome, so whatever
     * the screen shows afterwards has to come from the observer's callbacks.
     */
    public final Observable<BaseResponse> followRoom(String roomid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).exitroom(roomid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Void form. mobile goes to sendCode unchanged, with no format check, so an empty string
     * passes the null check and is sent.
     */
    public final void sendSmsCode(String mobile, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).sendCode(mobile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * page and limit are forwarded in that order to transaction. For example, page 2 and limit 20
     * reach the service as (2, 20), with no offset arithmetic done here.
     */
    public final Observable<TransactionBean> fetchTransactions(int page, int limit, DefaultApiObserver<TransactionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<TransactionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).transaction(page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Parallels fetchTransactions with the identical argument order, but calls transactionV2 and
     * parses TransactionV2Bean.
     */
    public final Observable<TransactionV2Bean> fetchTransactionsV2(int page, int limit, DefaultApiObserver<TransactionV2Bean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<TransactionV2Bean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).transactionV2(page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Takes no query: accountbind is called without arguments, so every call asks for the same
     * data and only the observer differs.
     */
    public final Observable<SearchAccountBean> searchAccount(DefaultApiObserver<SearchAccountBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<SearchAccountBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).accountbind();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * status is forwarded to follow as given. This method does not flip or derive it, so the
     * caller chooses the new value.
     */
    public final Observable<BaseResponse> toggleStatus(int status, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).follow(status);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * content goes to feedback unchanged. It is null-checked but not trimmed or length-checked.
     */
    public final Observable<BaseResponse> submitFeedback(String content, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).feedback(content);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * type and search go to searchuser in that order. An empty search string passes the null check
     * and is sent as is.
     */
    public final Observable<SearchListBean> searchByCategory(int type, String search, DefaultApiObserver<SearchListBean> observer) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<SearchListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).searchuser(type, search);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page and search go to searchroom in declaration order, with no reordering.
     */
    public final Observable<SearchListBean> searchByPage(int page, String search, DefaultApiObserver<SearchListBean> observer) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<SearchListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).searchroom(page, search);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Callers give the uid before the mike number; the service takes the mike number first.
     */
    public final Observable<BaseResponse> setRoomPlayMode(String roomid, int mode, int index, DefaultApiObserver<BaseResponse> observer) {
        // For example, setRoomPlayMode("r1", 5, 2, obs) calls pushMike("r1", 2, 5): the parameter
        // index lands in the service's second slot and mode in its third.
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Keep this swap if either signature changes. Passing the arguments in declaration order
        // would send mode where the service reads index.
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).pushMike(roomid, index, mode);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid, uid and status go to forbiddenSpeech in declaration order. uid is a plain int, so
     * there is no null case, and 0 is sent like any other value.
     */
    public final Observable<BaseResponse> setRoomStatus(String roomid, int uid, int status, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).forbiddenSpeech(roomid, uid, status);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * id, content, type and subType go to report in this order. Only content among them can be
     * null, and it is checked.
     */
    public final Observable<BaseResponse> submitContent(int id, String content, int type, int subType, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).report(id, content, type, subType);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Void form. The cates list goes to addTag with type after it, and an empty list passes the
     * check and is sent.
     */
    public final void updateCategories(List<Integer> cates, int type, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(cates, "cates");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).addTag(cates, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * All six reference arguments must be non-null. They are checked in parameter order, so the
     * exception names the earliest null one in the signature. lock is a String, while type and
     * mode are ints that sit between background_img and lock.
     */
    public final Observable<BaseResponse> updateRoomInfo(String room_id, String title, String welcome_msg, String image, String background_img,
            int type, int mode, String lock, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(welcome_msg, "welcome_msg");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(background_img, "background_img");
        Intrinsics.checkNotNullParameter(lock, "lock");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Arguments go to setroom in exactly the declared order. Adding or moving a field means
        // changing both signatures together, or values will land in the wrong slots.
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setroom(room_id, title, welcome_msg, image, background_img, type, mode, lock);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid, uid, type and value reach setmanage in declaration order, with no validation of type
     * or value here.
     */
    public final Observable<BaseResponse> updateRoomSettings(String roomid, int uid, int type, int value, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setmanage(roomid, uid, type, value);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * youth_pass is sent to setyouth exactly as given. This method checks only that it is
     * non-null.
     */
    public final Observable<SetYouthBean> setYouthPassword(String youth_pass, DefaultApiObserver<SetYouthBean> observer) {
        Intrinsics.checkNotNullParameter(youth_pass, "youth_pass");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<SetYouthBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setyouth(youth_pass);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Carries no request data, because sendmycode takes no arguments.
     */
    public final Observable<BaseResponse> clearAllNotices(DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).sendmycode();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * id is the only argument and goes unchanged to the ApiService call below.
     */
    public final Observable<BaseResponse> deleteRoom(int id, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).unbindWxOrQq(id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * uid_arr is a single String holding all the target ids, and giftId and count follow room_id
     * in the call. A count of 0 or less is not rejected here. The reply is parsed as JinDou rather
     * than BaseResponse.
     */
    public final Observable<JinDou> rewardUsers(String uid_arr, String room_id, int giftId, int count, DefaultApiObserver<JinDou> observer) {
        Intrinsics.checkNotNullParameter(uid_arr, "uid_arr");
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<JinDou> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).giveRoomGift(uid_arr, room_id, giftId, count);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * All three strings are required. They go to changeMobile in the order old_code, new_code,
     * new_mobile, so callers must keep the two codes in their own positions.
     */
    public final Observable<BaseResponse> changeMobile(String old_code, String new_code, String new_mobile, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(old_code, "old_code");
        Intrinsics.checkNotNullParameter(new_code, "new_code");
        Intrinsics.checkNotNullParameter(new_mobile, "new_mobile");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).changeMobile(old_code, new_code, new_mobile);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid and privacy go to lockmike. The int is forwarded without any mapping.
     */
    public final Observable<BaseResponse> setRoomPrivacy(String roomid, int privacy, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).lockmike(roomid, privacy);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid, uid and state go to setmike in declaration order.
     */
    public final Observable<BaseResponse> updateRoomState(String roomid, int uid, int state, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).setmike(roomid, uid, state);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Callers give the mike number before the uid; the service takes the uid first.
     */
    public final Observable<BaseResponse> setRoomTimer(String roomid, int type, int time, DefaultApiObserver<BaseResponse> observer) {
        // For example, setRoomTimer("r1", 3, 7, obs) calls pullMike("r1", 7, 3): time moves to the
        // second slot and type to the third.
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).pullMike(roomid, time, type);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * status goes to upMike after roomid, and nothing else is sent.
     */
    public final Observable<BaseResponse> setRoomNotice(String roomid, int status, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).upMike(roomid, status);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Sends roomid and uid to downMike. Only the ApiService method differs from the neighbouring
     * two-argument room calls.
     */
    public final Observable<BaseResponse> setRoomAdmin(String roomid, int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).downMike(roomid, uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid and uid go to kickuser in that order, and the reply is a BaseResponse.
     */
    public final Observable<BaseResponse> muteUser(String roomid, int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).kickuser(roomid, uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid and uid go to unlockandup in that order.
     */
    public final Observable<BaseResponse> kickUser(String roomid, int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).unlockandup(roomid, uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Takes just an int id, forwarded to unsetuserblack. No room id is involved.
     */
    public final Observable<BaseResponse> startLive(int id, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).unsetuserblack(id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * room_id goes to cancelcollectroom. The method holds no local room state, so there is nothing
     * here to clear on exit.
     */
    public final Observable<BaseResponse> exitRoom(String room_id, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).cancelcollectroom(room_id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid alone goes to collectroom.
     */
    public final Observable<BaseResponse> closeRoom(String roomid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).collectroom(roomid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid and uid go to changemeup in that order.
     */
    public final Observable<BaseResponse> setRoomManager(String roomid, int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).changemeup(roomid, uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * uid is sent to userBlack and the reply arrives as BlackBean. fetchBlackList pages through a
     * list instead of looking up one uid.
     */
    public final Observable<BlackBean> fetchBlackUser(int uid, DefaultApiObserver<BlackBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BlackBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).userBlack(uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Takes no input. The getReport result arrives as ReportBean.
     */
    public final Observable<ReportBean> fetchReports(DefaultApiObserver<ReportBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<ReportBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getReport();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * room_id goes to roomplaylist, and the list arrives as VideoPlayListBean.
     */
    public final Observable<VideoPlayListBean> fetchVideoPlayList(String room_id, DefaultApiObserver<VideoPlayListBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<VideoPlayListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).roomplaylist(room_id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Takes no arguments and caches nothing, so each call makes a fresh getgift request. A caller
     * wanting to reuse the list has to keep the GiftListBean itself.
     */
    public final Observable<GiftListBean> fetchGiftList(DefaultApiObserver<GiftListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<GiftListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getgift();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid goes to intoRoom. createRoom delivers the same IntoRoomBean type, so both can share
     * observer code.
     */
    public final Observable<IntoRoomBean> enterRoom(String roomid, DefaultApiObserver<IntoRoomBean> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<IntoRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).intoRoom(roomid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * uid goes to speedDating. The result type is shared with fetchCurrentRoomUser, which sends no
     * uid.
     */
    public final Observable<UserInRoomBean> fetchUserInRoom(int uid, DefaultApiObserver<UserInRoomBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<UserInRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).speedDating(uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Sends no uid, because userinroom takes no arguments.
     */
    public final Observable<UserInRoomBean> fetchCurrentRoomUser(DefaultApiObserver<UserInRoomBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<UserInRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).userinroom();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid, page and limit go to roomuserlist. For example, page 1 with limit 50 is sent as
     * (roomid, 1, 50).
     */
    public final Observable<RoomUserListBean> fetchRoomUsers(String roomid, int page, int limit, DefaultApiObserver<RoomUserListBean> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<RoomUserListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).roomuserlist(roomid, page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * search alone goes to search2, with no page. searchByPage also sends a page.
     */
    public final Observable<SearchListBean> searchRooms(String search, DefaultApiObserver<SearchListBean> observer) {
        Intrinsics.checkNotNullParameter(search, "search");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<SearchListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).search2(search);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Calls getRealAuthToken with no arguments. The void method fetchQiniuToken below gets the
     * same bean type from getUploadToken.
     */
    public final Observable<QiniuBean> fetchQiniuUpload(DefaultApiObserver<QiniuBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<QiniuBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getRealAuthToken();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Void form: id is sent to indehome, and the PlayBean reaches only the observer.
     */
    public final void fetchPlayDetail(int id, DefaultApiObserver<PlayBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).indehome(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Void form with no arguments. It calls getUploadToken and delivers the bean only to the
     * observer.
     */
    public final void fetchQiniuToken(DefaultApiObserver<QiniuBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getUploadToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Void form. It calls logout with no arguments and clears nothing local itself, so any local
     * session cleanup belongs to the caller or the observer.
     */
    public final void logout2(DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Void form with no arguments. It calls getRegTag and delivers a GetRegTag.
     */
    public final void fetchRegTags(DefaultApiObserver<GetRegTag> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getRegTag().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * mobile, code and password are all required and forwarded in that order. The password goes
     * out exactly as given.
     */
    public final void resetPassword(String mobile, String code, String password, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).resetPassword(mobile, code, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Only code and observer are null-checked. account is passed to mobileLogin as given, so a
     * null account reaches the service call instead of failing here.
     */
    public final void loginByAccount(String account, String code, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).mobileLogin(account, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * id goes to dynamicFabulous. Repeated calls with the same id each send their own request,
     * since nothing here removes duplicates.
     */
    public final Observable<FabulousBean> fabulous(int id, DefaultApiObserver<FabulousBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<FabulousBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).dynamicFabulous(id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Takes no arguments. It calls refreshyxtoken and delivers a YxTokenBean.
     */
    public final Observable<YxTokenBean> fetchYxToken(DefaultApiObserver<YxTokenBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<YxTokenBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).refreshyxtoken();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page goes to dynamicRecommend, and the page arrives as RecommendListBean.
     */
    public final Observable<RecommendListBean> fetchRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).dynamicRecommend(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Delivers the same RecommendListBean type as the other recommend lists; only the ApiService
     * call, myDynamicFabulous, differs. One adapter can therefore render any of them.
     */
    public final Observable<RecommendListBean> fetchHotRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).myDynamicFabulous(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page goes to dynamicSelected, and the reply is SelectedListBean.
     */
    public final Observable<SelectedListBean> fetchSelectedList(int page, DefaultApiObserver<SelectedListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<SelectedListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).dynamicSelected(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * roomid alone goes to roommike, and the reply is RoomUserNoListBean.
     */
    public final Observable<RoomUserNoListBean> fetchRoomUserNoList(String roomid, DefaultApiObserver<RoomUserNoListBean> observer) {
        Intrinsics.checkNotNullParameter(roomid, "roomid");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<RoomUserNoListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).roommike(roomid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * id then page go to episodelist, in declaration order.
     */
    public final Observable<EpisodeListBean> fetchEpisodeList(int id, int page, DefaultApiObserver<EpisodeListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<EpisodeListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).episodelist(id, page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page and limit go to see. The reply uses the same AttentionBean type as fetchFollowers and
     * fetchFollowing.
     */
    public final Observable<AttentionBean> fetchAttentionList(int page, int limit, DefaultApiObserver<AttentionBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<AttentionBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).see(page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * uid goes to seek_user, and the reply is SeekUserBean.
     */
    public final Observable<SeekUserBean> seekUser(int uid, DefaultApiObserver<SeekUserBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<SeekUserBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).seek_user(uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page and limit go to selectVideos. The same bean type comes back from searchSelectVideoList.
     */
    public final Observable<SelectVideoListBean> fetchSelectVideoList(int page, int limit, DefaultApiObserver<SelectVideoListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<SelectVideoListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).selectVideos(page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page and limit go to integral, in that order.
     */
    public final Observable<IntegralBean> fetchIntegralList(int page, int limit, DefaultApiObserver<IntegralBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<IntegralBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).integral(page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * integral is passed as a String, so this method does no numeric parsing or range check, and
     * type follows it. The reply is parsed as BindBean.
     */
    public final Observable<BindBean> exchangeIntegral(String integral, int type, DefaultApiObserver<BindBean> observer) {
        Intrinsics.checkNotNullParameter(integral, "integral");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BindBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).integralwithdrawal(integral, type);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * room_id and page go to livevisited, in that order.
     */
    public final Observable<LiveVisitedBean> fetchLiveVisitors(String room_id, int page, DefaultApiObserver<LiveVisitedBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LiveVisitedBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).livevisited(room_id, page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * room_id, page and limit go to livemanage in declaration order.
     */
    public final Observable<LiveManageBean> fetchLiveManagers(String room_id, int page, int limit, DefaultApiObserver<LiveManageBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LiveManageBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).livemanage(room_id, page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * room_id alone goes to livetype.
     */
    public final Observable<LiveTypeBean> fetchLiveType(String room_id, DefaultApiObserver<LiveTypeBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LiveTypeBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).livetype(room_id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * The unsubscribe called here is an ApiService method that takes code. It does not dispose the
     * RxJava subscription.
     */
    public final Observable<BaseResponse> verifyCode(String code, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).unsubscribe(code);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Delivers the same LiveVisitedBean type as fetchLiveVisitors, but through liveforbidden. The
     * paging arguments are identical.
     */
    public final Observable<LiveVisitedBean> fetchLiveVisitorRecords(String room_id, int page, DefaultApiObserver<LiveVisitedBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LiveVisitedBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).liveforbidden(room_id, page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page and limit go to livewealth, in that order.
     */
    public final Observable<LiveWealthBean> fetchLiveWealth(int page, int limit, DefaultApiObserver<LiveWealthBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LiveWealthBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).livewealth(page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    // Post type 2: voice
    public final void publishVoiceDynamic(String content, float duration, String audio, Map<String, Object> map, DefaultApiObserver<BaseResponse> observer) {
        // content, audio and map must be non-null, and an empty map is accepted. duration is a
        // float with no check of its own.
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The literal 2 is prepended, so callers never pass a type, and duration moves ahead of
        // content. For example, ("hi", 3.5f, audio, map) becomes addAudioDynamic(2, 3.5f, "hi",
        // audio, map).
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).addAudioDynamic(2, duration, content, audio, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * content then page go to search. The query comes first here, the reverse of searchByPage.
     */
    public final Observable<SelectVideoListBean> searchSelectVideoList(String content, int page, DefaultApiObserver<SelectVideoListBean> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<SelectVideoListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).search(content, page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    // Post type 1: images
    public final void publishImageDynamic(String content, List<String> images, int visibility, Map<String, Object> map, DefaultApiObserver<BaseResponse> observer) {
        // content, images and map must be non-null. An empty images list passes the check.
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The fixed type 1 is prepended, and visibility is forwarded between images and map.
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).addImageDynamic(1, content, images, visibility, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * uid goes to core, and the profile arrives as MyBean.
     */
    public final Observable<MyBean> fetchMyInfo(int uid, DefaultApiObserver<MyBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<MyBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).core(uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * code goes to the ApiService login call below. The reply is LoginBean, like the other login
     * methods.
     */
    public final Observable<LoginBean> loginByAuthCode(String code, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).wxLogin(code);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Void form. mobile and password are both required and go to login in that order.
     */
    public final void loginByPassword(String mobile, String password, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).login(mobile, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    // Post type 3: text
    public final void publishTextDynamic(String content, Map<String, Object> map, DefaultApiObserver<BaseResponse> observer) {
        // The fixed type 3 goes first, and only content and map are sent, with no media argument.
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).addDynamic(3, content, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    // Post type 4: video
    public final Observable<BaseResponse> publishVideoDynamic(String content, String video, int visibility, Map<String, Object> map, DefaultApiObserver<BaseResponse> observer) {
        // Unlike the other three publish methods, this one returns the Observable. The fixed type
        // 4 is prepended, and visibility sits between video and map.
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(video, "video");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).addVideoDynamic(4, content, video, visibility, map);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page goes to myDynamicBrowse, and the reply is RecommendListBean.
     */
    public final Observable<RecommendListBean> fetchNewRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).myDynamicBrowse(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page goes to myDynamicCollection, and the reply is RecommendListBean.
     */
    public final Observable<RecommendListBean> fetchNearbyRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).myDynamicCollection(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Void form with no arguments. It calls autoLogin and passes no credentials itself.
     */
    public final void fetchLoginInfo(DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).autoLogin().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * page goes to dynamicFollow, and the reply is RecommendListBean.
     */
    public final Observable<RecommendListBean> fetchFollowedRecommendList(int page, DefaultApiObserver<RecommendListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<RecommendListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).dynamicFollow(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * mobile and code go to bindMobile, and the response is parsed as LoginBean.
     */
    public final Observable<LoginBean> loginBySmsCode(String mobile, String code, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).bindMobile(mobile, code);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * account goes to bindali. The result uses the BindBean type, the same as exchangeIntegral.
     */
    public final Observable<BindBean> bindAccount(String account, DefaultApiObserver<BindBean> observer) {
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BindBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).bindali(account);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Both openid_qq and access_token are required and are forwarded in that order.
     */
    public final Observable<BaseResponse> bindQQ(String openid_qq, String access_token, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(openid_qq, "openid_qq");
        Intrinsics.checkNotNullParameter(access_token, "access_token");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).bindqq(openid_qq, access_token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page goes to getMyGift, and the reply is MyGiftBean.
     */
    public final Observable<MyGiftBean> fetchMyGifts(int page, DefaultApiObserver<MyGiftBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<MyGiftBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getMyGift(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * code is forwarded to the bind call below, and the reply is a BaseResponse.
     */
    public final Observable<BaseResponse> checkCode(String code, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).bindwx(code);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page goes to mynoticecomment, and the reply is MyNoticeCommentBean.
     */
    public final Observable<MyNoticeCommentBean> fetchNoticeComments(int page, DefaultApiObserver<MyNoticeCommentBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<MyNoticeCommentBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).mynoticecomment(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page goes to getBlackList. fetchBlackUser instead looks up a single uid.
     */
    public final Observable<BlackListBean> fetchBlackList(int page, DefaultApiObserver<BlackListBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BlackListBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getBlackList(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page goes to mynoticefabulous, and the reply is MyNoticeFabulousBean.
     */
    public final Observable<MyNoticeFabulousBean> fetchNoticeFabulous(int page, DefaultApiObserver<MyNoticeFabulousBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<MyNoticeFabulousBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).mynoticefabulous(page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page and limit go to myroomlog, in that order.
     */
    public final Observable<MyRoomLogBean> fetchMyRoomLogs(int page, int limit, DefaultApiObserver<MyRoomLogBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<MyRoomLogBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).myroomlog(page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * json is sent as one String to oneLogin. It is not parsed or validated here, so a malformed
     * string surfaces only through the observer.
     */
    public final Observable<LoginBean> loginWithJson(String json, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).oneLogin(json);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * page and limit go to payment, in that order.
     */
    public final Observable<PaymentBean> fetchPayments(int page, int limit, DefaultApiObserver<PaymentBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<PaymentBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).payment(page, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * id and content go to commentComment. replyComment sends the same arguments to dynamicComment
     * and gets the same result type.
     */
    public final Observable<CommentComment> commentDynamic(int id, String content, DefaultApiObserver<CommentComment> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<CommentComment> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).commentComment(id, content);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Takes no arguments. The getPay result arrives as GetPay.
     */
    public final Observable<GetPay> fetchPay(DefaultApiObserver<GetPay> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<GetPay> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getPay();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * type, slogan, mode, privacy and episodes go to createLive in declaration order. episodes is
     * a single String, and only slogan and episodes among the arguments can be null.
     */
    public final Observable<IntoRoomBean> createRoom(int type, String slogan, int mode, int privacy, String episodes,
            DefaultApiObserver<IntoRoomBean> observer) {
        Intrinsics.checkNotNullParameter(slogan, "slogan");
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<IntoRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).createLive(type, slogan, mode, privacy, episodes);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * head, nick_name, person_sign and images must be non-null. sex (an int) and birthday (a long)
     * are unchecked. All six go to personalData in order, and the reply is a LoginBean.
     */
    public final Observable<LoginBean> updateProfile(String head, String nick_name, int sex, long birthday, String person_sign, String images,
            DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(head, "head");
        Intrinsics.checkNotNullParameter(nick_name, "nick_name");
        Intrinsics.checkNotNullParameter(person_sign, "person_sign");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).personalData(head, nick_name, sex, birthday, person_sign, images);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * type and status go to delmyseedynamic, in that order.
     */
    public final Observable<BaseResponse> updateUserSetting(int type, int status, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).delmyseedynamic(type, status);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Sends only room_id, to playnext.
     */
    public final Observable<PlayVideoBean> fetchPlayVideo(String room_id, DefaultApiObserver<PlayVideoBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<PlayVideoBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).playnext(room_id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * room_id and episodes go to delplaylist, with episodes as one String.
     */
    public final Observable<BaseResponse> updateRoomEpisodes(String room_id, String episodes, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaseResponse> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).delplaylist(room_id, episodes);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * room_id and episode_id go to playvideo. fetchPlayVideo sends only room_id, to playnext, and
     * both yield PlayVideoBean.
     */
    public final Observable<PlayVideoBean> fetchPlayEpisode(String room_id, String episode_id, DefaultApiObserver<PlayVideoBean> observer) {
        Intrinsics.checkNotNullParameter(room_id, "room_id");
        Intrinsics.checkNotNullParameter(episode_id, "episode_id");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<PlayVideoBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).playvideo(room_id, episode_id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Takes no arguments. It calls getPrivacyAndSafe.
     */
    public final Observable<BindQQAndWXBean> fetchBindQQAndWX(DefaultApiObserver<BindQQAndWXBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BindQQAndWXBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getPrivacyAndSafe();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * id and content go to dynamicComment. Only content is null-checked.
     */
    public final Observable<CommentComment> replyComment(int id, String content, DefaultApiObserver<CommentComment> observer) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<CommentComment> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).dynamicComment(id, content);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * uid goes to dynamicDel.
     */
    public final Observable<UserInRoomBean> checkUserInRoom(int uid, DefaultApiObserver<BaseResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<UserInRoomBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).dynamicDel(uid);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * openid and access_token are both required and are sent in that order to the login call
     * below.
     */
    public final Observable<LoginBean> loginByOpenId(String openid, String access_token, DefaultApiObserver<LoginBean> observer) {
        Intrinsics.checkNotNullParameter(openid, "openid");
        Intrinsics.checkNotNullParameter(access_token, "access_token");
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<LoginBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).qqLogin(openid, access_token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public final Observable<DynamicDetailBean> fetchDynamicDetail(int id, int page, int limit, DefaultApiObserver<DynamicDetailBean> observer) {
        // For example, id 42, page 1 and limit 10 become dynamicDetail(1, 42, 10), with limit
        // staying last.
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The service takes the page before the id
        Observable<DynamicDetailBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).dynamicDetail(page, id, limit);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * Takes no arguments. It calls getRealNameAuth and delivers a BaserealnameauthBean.
     */
    public final Observable<BaserealnameauthBean> fetchRealNameAuth(DefaultApiObserver<BaserealnameauthBean> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        Observable<BaserealnameauthBean> observable = BaseRetrofit.Companion.getInstanceLazy().createService(ApiService.class).getRealNameAuth();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }
}
