/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, which BaseRetrofit.createService
 * turns into a working client rooted at baseApiUrl, so each relative path such as "login/login"
 * resolves under ".../api/". Methods marked FormUrlEncoded send their Field and FieldMap values as
 * a form body, while GET methods put Query values into the URL. Every method returns an RxJava 2
 * Observable from the RxJava2 call adapter, and Gson parses the JSON reply into the declared bean
 * type or BaseResponse. Some paths are shared by several methods (dynamic/addDynamic,
 * member/getrealauthtoken, member/transaction), which differ only in the fields they send or the
 * type the reply is parsed into.
 */
package app.http;

/**
 * Each call is cold: building the Observable sends nothing, and each subscription makes one
 * request. A List passed to a Field such as "cates[]" or "images[]" is sent as one form pair per
 * element under the same key, and entries of a FieldMap are added to the same form body as the
 * named fields. POST methods without FormUrlEncoded, such as getPay or getgift, send an empty
 * body. Retrofit checks these annotations when a method is first used, and a form-encoded method
 * must declare at least one field.
 */
public abstract interface ApiService {
    
    // ========================================
    // 基础用户认证接口
    // ========================================
    
    /**
     * 手机号登录
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("login/mobile_login")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LoginBean> mobileLogin(@retrofit2.http.Field("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile, @retrofit2.http.Field("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    /**
     * 账号密码登录
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("login/login")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LoginBean> login(@retrofit2.http.Field("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile, @retrofit2.http.Field("password")
    @org.jetbrains.annotations.NotNull
    java.lang.String password);
    
    /**
     * 个人资料更新
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/personalData")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LoginBean> personalData(@retrofit2.http.Field("head")
    @org.jetbrains.annotations.NotNull
    java.lang.String head, @retrofit2.http.Field("nick_name")
    @org.jetbrains.annotations.NotNull
    java.lang.String nickName, @retrofit2.http.Field("sex")
    int sex, @retrofit2.http.Field("birth")
    long birth, @retrofit2.http.Field("person_sign")
    @org.jetbrains.annotations.NotNull
    java.lang.String personSign, @retrofit2.http.Field("images")
    @org.jetbrains.annotations.NotNull
    java.lang.String images);
    
    /**
     * 退出登录
     */
    @retrofit2.http.GET("user/logout")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LoginBean> logout();
    
    /**
     * 修改手机号
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/changemobile")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> changeMobile(@retrofit2.http.Field("old_code")
    @org.jetbrains.annotations.NotNull
    java.lang.String oldCode, @retrofit2.http.Field("new_code")
    @org.jetbrains.annotations.NotNull
    java.lang.String newCode, @retrofit2.http.Field("new_mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String newMobile);
    
    /**
     * 绑定手机号
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/bandmobile")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LoginBean> bindMobile(@retrofit2.http.Field("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile, @retrofit2.http.Field("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    // ========================================
    // 第三方登录接口
    // ========================================
    
    /**
     * 一键登录
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("login/onelogin")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LoginBean> oneLogin(@retrofit2.http.Field("onelogin")
    @org.jetbrains.annotations.NotNull
    java.lang.String onelogin);
    
    /**
     * QQ登录
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("login/qq_login")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LoginBean> qqLogin(@retrofit2.http.Field("openid")
    @org.jetbrains.annotations.NotNull
    java.lang.String openid, @retrofit2.http.Field("access_token")
    @org.jetbrains.annotations.NotNull
    java.lang.String accessToken);
    
    /**
     * 微信登录
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("login/wx_login")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LoginBean> wxLogin(@retrofit2.http.Field("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    /**
     * 自动登录
     */
    @retrofit2.http.GET("login/auto_login")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LoginBean> autoLogin();
    
    /**
     * 获取短信验证码
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("login/send_code")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> sendCode(@retrofit2.http.Field("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile);
    
    /**
     * 重置密码
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("login/forget_pass")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> resetPassword(@retrofit2.http.Field("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile, @retrofit2.http.Field("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code, @retrofit2.http.Field("pass_word")
    @org.jetbrains.annotations.NotNull
    java.lang.String passWord);
    
    // ========================================
    // 用户相关接口
    // ========================================
    
    /**
     * 关注/取消关注
     */
    @retrofit2.http.GET("user/follow")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> follow(@retrofit2.http.Query("uid")
    int uid);
    
    /**
     * 添加标签
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/add_tag")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> addTag(@retrofit2.http.Field("cates[]")
    @org.jetbrains.annotations.NotNull
    java.util.List<java.lang.Integer> cates, @retrofit2.http.Field("sex")
    int sex);
    
    /**
     * 添加/取消黑名单
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/userBlack")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.BlackBean> userBlack(@retrofit2.http.Field("uid")
    int uid);
    
    /**
     * 取消黑名单接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/unsetuserblack")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> unsetuserblack(@retrofit2.http.Field("uid")
    int uid);
    
    /**
     * 给房间内的用户赠送礼物
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/giveroomgift")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.JinDou> giveRoomGift(@retrofit2.http.Field("uid_arr")
    @org.jetbrains.annotations.NotNull
    java.lang.String uidArr, @retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("gift_id")
    int giftId, @retrofit2.http.Field("scheme")
    int scheme);
    
    /**
     * 取消收藏
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/cancelcollectroom")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> cancelcollectroom(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 收藏直播间接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("user/collectroom")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> collectroom(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 速配接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("index/speeddating")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.UserInRoomBean> speedDating(@retrofit2.http.Field("id")
    int id);
    
    // ========================================
    // 配置和工具接口
    // ========================================
    
    /**
     * 获取标签接口
     */
    @retrofit2.http.GET("user/get_reg_tag")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.GetRegTag> getRegTag();
    
    /**
     * 获取支付配置
     */
    @retrofit2.http.POST("pay/getpay")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.GetPay> getPay();
    
    /**
     * 支付
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("pay/payment")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.PaymentBean> payment(@retrofit2.http.Field("type")
    int type, @retrofit2.http.Field("id")
    int id);
    
    /**
     * 获取七牛上传token
     */
    @retrofit2.http.GET("common/getUploadToken")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.QiniuBean> getUploadToken();
    
    /**
     * 举报类型
     */
    @retrofit2.http.POST("common/getreport")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.ReportBean> getReport();
    
    /**
     * 举报/反馈
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("common/report")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> report(@retrofit2.http.Field("id")
    int id, @retrofit2.http.Field("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @retrofit2.http.Field("scene")
    int scene, @retrofit2.http.Field("scene_id")
    int scene_id);
    
    /**
     * global_config配置信息
     */
    @retrofit2.http.GET("login/getconfig")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.ConfigBean> getConfig(@retrofit2.http.Query("uuid")
    @org.jetbrains.annotations.NotNull
    java.lang.String uuid);
    
    /**
     * 获取实名认证token
     */
    @retrofit2.http.POST("member/getrealauthtoken")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.QiniuBean> getRealAuthToken();
    
    /**
     * 获取实名认证token（填写的姓名和身份证号）
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/getrealauthtoken")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.QiniuBean> getRealAuthToken(@retrofit2.http.Field("real_name")
    @org.jetbrains.annotations.NotNull
    java.lang.String realName, @retrofit2.http.Field("id_card")
    @org.jetbrains.annotations.NotNull
    java.lang.String idCard);
    
    // ========================================
    // 动态相关接口
    // ========================================
    
    /**
     * 发布动态
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("dynamic/addDynamic")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> addDynamic(@retrofit2.http.Field("type")
    int type, @retrofit2.http.Field("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @retrofit2.http.FieldMap
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.Object> map);
    
    /**
     * 发布视频动态
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("dynamic/addDynamic")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> addVideoDynamic(@retrofit2.http.Field("type")
    int type, @retrofit2.http.Field("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @retrofit2.http.Field("video")
    @org.jetbrains.annotations.NotNull
    java.lang.String video, @retrofit2.http.Field("is_keep")
    int isKeep, @retrofit2.http.FieldMap
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.Object> map);
    
    /**
     * 发布图片动态
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("dynamic/addDynamic")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> addImageDynamic(@retrofit2.http.Field("type")
    int type, @retrofit2.http.Field("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @retrofit2.http.Field("images[]")
    @org.jetbrains.annotations.NotNull
    java.util.List<java.lang.String> images, @retrofit2.http.Field("is_keep")
    int isKeep, @retrofit2.http.FieldMap
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.Object> map);
    
    /**
     * 发布语音动态
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("dynamic/addDynamic")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> addAudioDynamic(@retrofit2.http.Field("type")
    int type, @retrofit2.http.Field("duration")
    float duration, @retrofit2.http.Field("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @retrofit2.http.Field("audio")
    @org.jetbrains.annotations.NotNull
    java.lang.String audio, @retrofit2.http.FieldMap
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.Object> map);
    
    /**
     * 删除动态
     */
    @retrofit2.http.GET("dynamicuser/dynamicDel")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.UserInRoomBean> dynamicDel(@retrofit2.http.Query("id")
    int id);
    
    /**
     * 我的动态点赞
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/myDynamicFabulous")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.RecommendListBean> myDynamicFabulous(@retrofit2.http.Field("page")
    int page);
    
    /**
     * 我的动态收藏
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/myDynamicCollection")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.RecommendListBean> myDynamicCollection(@retrofit2.http.Field("page")
    int page);
    
    /**
     * 我的浏览
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/myDynamicBrowse")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.RecommendListBean> myDynamicBrowse(@retrofit2.http.Field("page")
    int page);
    
    /**
     * 动态推荐
     */
    @retrofit2.http.GET("dynamic/dynamicRecommend")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.RecommendListBean> dynamicRecommend(@retrofit2.http.Query("page")
    int page);
    
    /**
     * 动态精选
     */
    @retrofit2.http.GET("dynamic/dynamicSelected")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.SelectedListBean> dynamicSelected(@retrofit2.http.Query("page")
    int page);
    
    /**
     * 动态关注
     */
    @retrofit2.http.GET("dynamic/dynamicFollow")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.RecommendListBean> dynamicFollow(@retrofit2.http.Query("page")
    int page);
    
    /**
     * 动态详情
     */
    @retrofit2.http.GET("dynamic/dynamicDetail")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.DynamicDetailBean> dynamicDetail(@retrofit2.http.Query("id")
    int id, @retrofit2.http.Query("page")
    int page, @retrofit2.http.Query("type")
    int type);
    
    /**
     * 动态点赞
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("dynamic/dynamicFabulous")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.FabulousBean> dynamicFabulous(@retrofit2.http.Field("id")
    int id);
    
    /**
     * 动态收藏
     */
    @retrofit2.http.GET("dynamic/dynamicCollection")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.CollectionBean> dynamicCollection(@retrofit2.http.Query("id")
    int id);
    
    /**
     * 评论动态
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("dynamic/dynamicComment")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.CommentComment> dynamicComment(@retrofit2.http.Field("id")
    int id, @retrofit2.http.Field("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content);
    
    /**
     * 评论评论
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("dynamic/commentComment")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.CommentComment> commentComment(@retrofit2.http.Field("id")
    int id, @retrofit2.http.Field("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content);
    
    // ========================================
    // 直播相关接口
    // ========================================
    
    /**
     * 进入直播间
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/intoroom")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.IntoRoomBean> intoRoom(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 退出直播间
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/exitroom")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> exitroom(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 上麦
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/upmike")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> upMike(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("mike_no")
    int mikeNo);
    
    /**
     * 下麦
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/downmike")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> downMike(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("mike_no")
    int mikeNo);
    
    /**
     * 房主拉用户上麦
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/pullmike")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> pullMike(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("uid")
    int uid, @retrofit2.http.Field("mike_no")
    int mikeNo);
    
    /**
     * 推麦
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/pushmike")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> pushMike(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("mike_no")
    int mikeNo, @retrofit2.http.Field("uid")
    int uid);
    
    /**
     * 禁言/解除禁言
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/forbiddenspeech")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> forbiddenSpeech(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("action_type")
    int actionType, @retrofit2.http.Field("uid")
    int uid);
    
    /**
     * 踢出房间
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/kickuser")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> kickuser(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("uid")
    int uid);
    
    /**
     * 切换闭麦
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/changemeup")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> changemeup(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("mike_no")
    int mikeNo);
    
    /**
     * 解锁并上麦
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/unlockandup")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> unlockandup(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("mike_no")
    int mikeNo);
    
    /**
     * 锁麦接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/lockmike")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> lockmike(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("mike_no")
    int mikeNo);
    
    /**
     * 设置房间管理
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/setmanage")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> setmanage(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("action_type")
    int actionType, @retrofit2.http.Field("member_type")
    int memberType, @retrofit2.http.Field("uid")
    int uid);
    
    /**
     * 锁或者开麦
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/setmike")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> setmike(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("mike_no")
    int mikeNo, @retrofit2.http.Field("action_type")
    int actionType);
    
    /**
     * 房间信息
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/setroom")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> setroom(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("title")
    @org.jetbrains.annotations.NotNull
    java.lang.String title, @retrofit2.http.Field("welcome_msg")
    @org.jetbrains.annotations.NotNull
    java.lang.String welcomeMsg, @retrofit2.http.Field("image")
    @org.jetbrains.annotations.NotNull
    java.lang.String image, @retrofit2.http.Field("background_img")
    @org.jetbrains.annotations.NotNull
    java.lang.String backgroundImg, @retrofit2.http.Field("forbidden_img")
    int forbiddenImg, @retrofit2.http.Field("forbidden_five_speak")
    int forbiddenFiveSpeak, @retrofit2.http.Field("lock")
    @org.jetbrains.annotations.NotNull
    java.lang.String lock);
    
    /**
     * 创建直播
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/create_live")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.IntoRoomBean> createLive(@retrofit2.http.Field("type")
    int type, @retrofit2.http.Field("slogan")
    @org.jetbrains.annotations.NotNull
    java.lang.String slogan, @retrofit2.http.Field("theme")
    int theme, @retrofit2.http.Field("is_room")
    int isRoom, @retrofit2.http.Field("episodes")
    @org.jetbrains.annotations.NotNull
    java.lang.String episodes);
    
    /**
     * 麦上人员列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/roommike")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.RoomUserNoListBean> roommike(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 直播间用户
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/roomuserlist")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.RoomUserListBean> roomuserlist(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("page_size")
    int pageSize);
    
    // ========================================
    // 个人中心接口
    // ========================================
    
    /**
     * 用户中心信息
     */
    @retrofit2.http.GET("member/core")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.MyBean> core(@retrofit2.http.Query("touid")
    int touid);
    
    /**
     * 我的粉丝
     */
    @retrofit2.http.GET("member/myFans")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.AttentionBean> myFans(@retrofit2.http.Query("page")
    int page);
    
    /**
     * 我关注的人
     */
    @retrofit2.http.GET("member/myFollow")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.AttentionBean> myFollow(@retrofit2.http.Query("page")
    int page);
    
    /**
     * 最近、访问人员列表
     */
    @retrofit2.http.GET("member/see")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.AttentionBean> see(@retrofit2.http.Query("page")
    int page, @retrofit2.http.Query("type")
    int type);
    
    /**
     * 设置防沉迷
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/setyouth")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.SetYouthBean> setyouth(@retrofit2.http.Field("youth_pass")
    @org.jetbrains.annotations.NotNull
    java.lang.String youthPass);
    
    /**
     * 注销
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/unsubscribe")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> unsubscribe(@retrofit2.http.Field("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    /**
     * 意见反馈
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/feedback")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> feedback(@retrofit2.http.Field("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content);
    
    /**
     * 我的通知赞
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/mynoticefabulous")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.MyNoticeFabulousBean> mynoticefabulous(@retrofit2.http.Field("page")
    int page);
    
    /**
     * 我的通知评论列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/mynoticecomment")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.MyNoticeCommentBean> mynoticecomment(@retrofit2.http.Field("page")
    int page);
    
    /**
     * 删除浏览过的动态
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/delmyseedynamic")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> delmyseedynamic(@retrofit2.http.Field("dynamic_id")
    int dynamicId, @retrofit2.http.Field("is_all")
    int isAll);
    
    /**
     * 直播间访客列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("list/livevisited")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LiveVisitedBean> livevisited(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("page")
    int page);
    
    /**
     * 直播间财富值榜列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("list/livewealth")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LiveWealthBean> livewealth(@retrofit2.http.Field("room_id")
    int roomId, @retrofit2.http.Field("page")
    int page);
    
    /**
     * 直播间屏蔽列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("list/liveforbidden")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LiveVisitedBean> liveforbidden(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("page")
    int page);
    
    /**
     * 直播间管理列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("list/livemanage")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LiveManageBean> livemanage(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("power")
    int power);
    
    /**
     * 我的积分
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/integral")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.IntegralBean> integral(@retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("type")
    int type);
    
    /**
     * 积分提现绑定类型详情
     */
    @retrofit2.http.POST("common/accountbind")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.SearchAccountBean> accountbind();
    
    /**
     * 积分体现到支付宝绑定接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/bindali")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.BindBean> bindali(@retrofit2.http.Field("account")
    @org.jetbrains.annotations.NotNull
    java.lang.String account);
    
    /**
     * 绑定qq接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/bindqq")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> bindqq(@retrofit2.http.Field("openid_qq")
    @org.jetbrains.annotations.NotNull
    java.lang.String openidQq, @retrofit2.http.Field("access_token")
    @org.jetbrains.annotations.NotNull
    java.lang.String accessToken);
    
    /**
     * 绑定微信接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/bindwx")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> bindwx(@retrofit2.http.Field("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    /**
     * 积分提现到余额接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("pay/integralwithdrawal")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.BindBean> integralwithdrawal(@retrofit2.http.Field("integral")
    @org.jetbrains.annotations.NotNull
    java.lang.String integral, @retrofit2.http.Field("withdraw_type")
    int withdrawType);
    
    /**
     * 我的收支记录接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/transaction")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.TransactionBean> transaction(@retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("type")
    int type);
    
    /**
     * 用户中心余额处的明细接口
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/transaction")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.TransactionV2Bean> transactionV2(@retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("type")
    int type);
    
    /**
     * 我的房间日志
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/myroomlog")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.MyRoomLogBean> myroomlog(@retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("type")
    int type);
    
    /**
     * 我的礼物
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/mygift")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.MyGiftBean> getMyGift(@retrofit2.http.Field("page")
    int page);
    
    /**
     * 黑名单
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/blackList")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.BlackListBean> getBlackList(@retrofit2.http.Field("page")
    int page);
    
    /**
     * 获取隐私与安全设置
     */
    @retrofit2.http.POST("member/privacyandsafe")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.BindQQAndWXBean> getPrivacyAndSafe();
    
    /**
     * 获取用户实名认证信息
     */
    @retrofit2.http.POST("member/realnameauth")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.BaserealnameauthBean> getRealNameAuth();
    
    /**
     * 解绑微信/qq
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("member/unbindwxorqq")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> unbindWxOrQq(@retrofit2.http.Field("type")
    int type);
    
    /**
     * Unlike sendCode, this call takes no mobile field and no parameters at all, so it is sent as
     * a POST with an empty body. Its reply is parsed only as the shared BaseResponse envelope.
     */
    @retrofit2.http.POST("common/sendmycode")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> sendmycode();
    
    // ========================================
    // 其他功能接口
    // ========================================
    
    /**
     * 直播类型
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("live/livetype")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.LiveTypeBean> livetype(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 获取礼物列表
     */
    @retrofit2.http.POST("common/getgift")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.GiftListBean> getgift();
    
    /**
     * 房间剧集列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("video/roomplaylist")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.VideoPlayListBean> roomplaylist(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 添加房间剧集列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("video/addplaylist")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> addplaylist(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("episodes")
    @org.jetbrains.annotations.NotNull
    java.lang.String episodes);
    
    /**
     * 删除房间剧集列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("video/delplaylist")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<app.http.BaseResponse> delplaylist(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("episodes")
    @org.jetbrains.annotations.NotNull
    java.lang.String episodes);
    
    /**
     * 播放选择的集
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("video/playvideo")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.PlayVideoBean> playvideo(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @retrofit2.http.Field("episode_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String episodeId);
    
    /**
     * 播放下一集
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("video/playnext")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.PlayVideoBean> playnext(@retrofit2.http.Field("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 剧集列表
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("video/episodelist")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.EpisodeListBean> episodelist(@retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("video_id")
    int videoId);
    
    /**
     * 直播间选择视频
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("video/index")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.SelectVideoListBean> selectVideos(@retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("type_id")
    int typeId);
    
    /**
     * 搜索视频
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("video/search")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.SelectVideoListBean> search(@retrofit2.http.Field("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @retrofit2.http.Field("page")
    int page);
    
    /**
     * 首页接口
     */
    @retrofit2.http.GET("index/home")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.PlayBean> indehome(@retrofit2.http.Query("page")
    int page);
    
    /**
     * 刷新yx token
     */
    @retrofit2.http.POST("common/refreshyxtoken")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.YxTokenBean> refreshyxtoken();
    
    /**
     * 用户所在房间
     */
    @retrofit2.http.POST("index/userinroom")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.UserInRoomBean> userinroom();
    
    /**
     * 推荐好友
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("index/seek_user")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.SeekUserBean> seek_user(@retrofit2.http.Field("page")
    int page);
    
    /**
     * 全局模糊搜索
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("index/search")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.SearchListBean> search2(@retrofit2.http.Field("search")
    @org.jetbrains.annotations.NotNull
    java.lang.String search);
    
    /**
     * 搜索房间
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("index/searchroom")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.SearchListBean> searchroom(@retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("search")
    @org.jetbrains.annotations.NotNull
    java.lang.String search);
    
    /**
     * 搜索用户
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("index/searchuser")
    @org.jetbrains.annotations.NotNull
    public abstract io.reactivex.Observable<com.belvoria.whchat.bean.SearchListBean> searchuser(@retrofit2.http.Field("page")
    int page, @retrofit2.http.Field("search")
    @org.jetbrains.annotations.NotNull
    java.lang.String search);
}
