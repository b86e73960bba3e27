package app.http;

public abstract interface ApiService {
    
    // ========================================
    // 基础用户认证接口
    // ========================================
    
    /**
     * 手机号登录
     */
    @n.e.e_2
    @n.e.o("login/mobile_login")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LoginBean> mobileLogin(@n.e.c_2("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile, @n.e.c_2("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    /**
     * 账号密码登录
     */
    @n.e.e_2
    @n.e.o("login/login")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LoginBean> login(@n.e.c_2("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile, @n.e.c_2("password")
    @org.jetbrains.annotations.NotNull
    java.lang.String password);
    
    /**
     * 个人资料更新
     */
    @n.e.e_2
    @n.e.o("user/personalData")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LoginBean> personalData(@n.e.c_2("head")
    @org.jetbrains.annotations.NotNull
    java.lang.String head, @n.e.c_2("nick_name")
    @org.jetbrains.annotations.NotNull
    java.lang.String nickName, @n.e.c_2("sex")
    int sex, @n.e.c_2("birth")
    long birth, @n.e.c_2("person_sign")
    @org.jetbrains.annotations.NotNull
    java.lang.String personSign, @n.e.c_2("images")
    @org.jetbrains.annotations.NotNull
    java.lang.String images);
    
    /**
     * 退出登录
     */
    @n.e.f_2("user/logout")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LoginBean> logout();
    
    /**
     * 修改手机号
     */
    @n.e.e_2
    @n.e.o("member/changemobile")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> changeMobile(@n.e.c_2("old_code")
    @org.jetbrains.annotations.NotNull
    java.lang.String oldCode, @n.e.c_2("new_code")
    @org.jetbrains.annotations.NotNull
    java.lang.String newCode, @n.e.c_2("new_mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String newMobile);
    
    /**
     * 绑定手机号
     */
    @n.e.e_2
    @n.e.o("member/bandmobile")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LoginBean> bindMobile(@n.e.c_2("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile, @n.e.c_2("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    // ========================================
    // 第三方登录接口
    // ========================================
    
    /**
     * 一键登录
     */
    @n.e.e_2
    @n.e.o("login/onelogin")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LoginBean> oneLogin(@n.e.c_2("onelogin")
    @org.jetbrains.annotations.NotNull
    java.lang.String onelogin);
    
    /**
     * QQ登录
     */
    @n.e.e_2
    @n.e.o("login/qq_login")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LoginBean> qqLogin(@n.e.c_2("openid")
    @org.jetbrains.annotations.NotNull
    java.lang.String openid, @n.e.c_2("access_token")
    @org.jetbrains.annotations.NotNull
    java.lang.String accessToken);
    
    /**
     * 微信登录
     */
    @n.e.e_2
    @n.e.o("login/wx_login")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LoginBean> wxLogin(@n.e.c_2("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    /**
     * 自动登录
     */
    @n.e.f_2("login/auto_login")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LoginBean> autoLogin();
    
    /**
     * 获取短信验证码
     */
    @n.e.e_2
    @n.e.o("login/send_code")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> sendCode(@n.e.c_2("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile);
    
    /**
     * 重置密码
     */
    @n.e.e_2
    @n.e.o("login/forget_pass")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> resetPassword(@n.e.c_2("mobile")
    @org.jetbrains.annotations.NotNull
    java.lang.String mobile, @n.e.c_2("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code, @n.e.c_2("pass_word")
    @org.jetbrains.annotations.NotNull
    java.lang.String passWord);
    
    // ========================================
    // 用户相关接口
    // ========================================
    
    /**
     * 关注/取消关注
     */
    @n.e.f_2("user/follow")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> follow(@n.e.t("uid")
    int uid);
    
    /**
     * 添加标签
     */
    @n.e.e_2
    @n.e.o("user/add_tag")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> addTag(@n.e.c_2("cates[]")
    @org.jetbrains.annotations.NotNull
    java.util.List<java.lang.Integer> cates, @n.e.c_2("sex")
    int sex);
    
    /**
     * 添加/取消黑名单
     */
    @n.e.e_2
    @n.e.o("user/userBlack")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.BlackBean> userBlack(@n.e.c_2("uid")
    int uid);
    
    /**
     * 取消黑名单接口
     */
    @n.e.e_2
    @n.e.o("user/unsetuserblack")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> unsetuserblack(@n.e.c_2("uid")
    int uid);
    
    /**
     * 给房间内的用户赠送礼物
     */
    @n.e.e_2
    @n.e.o("user/giveroomgift")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.JinDou> giveRoomGift(@n.e.c_2("uid_arr")
    @org.jetbrains.annotations.NotNull
    java.lang.String uidArr, @n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("gift_id")
    int giftId, @n.e.c_2("scheme")
    int scheme);
    
    /**
     * 取消收藏
     */
    @n.e.e_2
    @n.e.o("user/cancelcollectroom")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> cancelcollectroom(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 收藏直播间接口
     */
    @n.e.e_2
    @n.e.o("user/collectroom")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> collectroom(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 速配接口
     */
    @n.e.e_2
    @n.e.o("index/speeddating")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.UserInRoomBean> speedDating(@n.e.c_2("id")
    int id);
    
    // ========================================
    // 配置和工具接口
    // ========================================
    
    /**
     * 获取标签接口
     */
    @n.e.f_2("user/get_reg_tag")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.GetRegTag> getRegTag();
    
    /**
     * 获取支付配置
     */
    @n.e.o("pay/getpay")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.GetPay> getPay();
    
    /**
     * 支付
     */
    @n.e.e_2
    @n.e.o("pay/payment")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.PaymentBean> payment(@n.e.c_2("type")
    int type, @n.e.c_2("id")
    int id);
    
    /**
     * 获取七牛上传token
     */
    @n.e.f_2("common/getUploadToken")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.QiniuBean> getUploadToken();
    
    /**
     * 举报类型
     */
    @n.e.o("common/getreport")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.ReportBean> getReport();
    
    /**
     * 举报/反馈
     */
    @n.e.e_2
    @n.e.o("common/report")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> report(@n.e.c_2("id")
    int id, @n.e.c_2("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @n.e.c_2("scene")
    int scene, @n.e.c_2("scene_id")
    int scene_id);
    
    /**
     * global_config配置信息
     */
    @n.e.f_2("login/getconfig")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.ConfigBean> getConfig(@n.e.t("uuid")
    @org.jetbrains.annotations.NotNull
    java.lang.String uuid);
    
    /**
     * 获取实名认证token
     */
    @n.e.o("member/getrealauthtoken")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.QiniuBean> getRealAuthToken();
    
    // ========================================
    // 动态相关接口
    // ========================================
    
    /**
     * 发布动态
     */
    @n.e.e_2
    @n.e.o("dynamic/addDynamic")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> addDynamic(@n.e.c_2("type")
    int type, @n.e.c_2("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @n.e.d_2
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.Object> map);
    
    /**
     * 发布视频动态
     */
    @n.e.e_2
    @n.e.o("dynamic/addDynamic")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> addVideoDynamic(@n.e.c_2("type")
    int type, @n.e.c_2("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @n.e.c_2("video")
    @org.jetbrains.annotations.NotNull
    java.lang.String video, @n.e.c_2("is_keep")
    int isKeep, @n.e.d_2
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.Object> map);
    
    /**
     * 发布图片动态
     */
    @n.e.e_2
    @n.e.o("dynamic/addDynamic")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> addImageDynamic(@n.e.c_2("type")
    int type, @n.e.c_2("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @n.e.c_2("images[]")
    @org.jetbrains.annotations.NotNull
    java.util.List<java.lang.String> images, @n.e.c_2("is_keep")
    int isKeep, @n.e.d_2
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.Object> map);
    
    /**
     * 发布语音动态
     */
    @n.e.e_2
    @n.e.o("dynamic/addDynamic")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> addAudioDynamic(@n.e.c_2("type")
    int type, @n.e.c_2("duration")
    float duration, @n.e.c_2("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @n.e.c_2("audio")
    @org.jetbrains.annotations.NotNull
    java.lang.String audio, @n.e.d_2
    @org.jetbrains.annotations.NotNull
    java.util.Map<java.lang.String, java.lang.Object> map);
    
    /**
     * 删除动态
     */
    @n.e.f_2("dynamicuser/dynamicDel")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.UserInRoomBean> dynamicDel(@n.e.t("id")
    int id);
    
    /**
     * 我的动态点赞
     */
    @n.e.e_2
    @n.e.o("member/myDynamicFabulous")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.RecommendListBean> myDynamicFabulous(@n.e.c_2("page")
    int page);
    
    /**
     * 我的动态收藏
     */
    @n.e.e_2
    @n.e.o("member/myDynamicCollection")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.RecommendListBean> myDynamicCollection(@n.e.c_2("page")
    int page);
    
    /**
     * 我的浏览
     */
    @n.e.e_2
    @n.e.o("member/myDynamicBrowse")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.RecommendListBean> myDynamicBrowse(@n.e.c_2("page")
    int page);
    
    /**
     * 动态推荐
     */
    @n.e.f_2("dynamic/dynamicRecommend")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.RecommendListBean> dynamicRecommend(@n.e.t("page")
    int page);
    
    /**
     * 动态精选
     */
    @n.e.f_2("dynamic/dynamicSelected")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.SelectedListBean> dynamicSelected(@n.e.t("page")
    int page);
    
    /**
     * 动态关注
     */
    @n.e.f_2("dynamic/dynamicFollow")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.RecommendListBean> dynamicFollow(@n.e.t("page")
    int page);
    
    /**
     * 动态详情
     */
    @n.e.f_2("dynamic/dynamicDetail")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.DynamicDetailBean> dynamicDetail(@n.e.t("id")
    int id, @n.e.t("page")
    int page, @n.e.t("type")
    int type);
    
    /**
     * 动态点赞
     */
    @n.e.e_2
    @n.e.o("dynamic/dynamicFabulous")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.FabulousBean> dynamicFabulous(@n.e.c_2("id")
    int id);
    
    /**
     * 动态收藏
     */
    @n.e.f_2("dynamic/dynamicCollection")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.CollectionBean> dynamicCollection(@n.e.t("id")
    int id);
    
    /**
     * 评论动态
     */
    @n.e.e_2
    @n.e.o("dynamic/dynamicComment")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.CommentComment> dynamicComment(@n.e.c_2("id")
    int id, @n.e.c_2("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content);
    
    /**
     * 评论评论
     */
    @n.e.e_2
    @n.e.o("dynamic/commentComment")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.CommentComment> commentComment(@n.e.c_2("id")
    int id, @n.e.c_2("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content);
    
    // ========================================
    // 直播相关接口
    // ========================================
    
    /**
     * 进入直播间
     */
    @n.e.e_2
    @n.e.o("live/intoroom")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.IntoRoomBean> intoRoom(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 退出直播间
     */
    @n.e.e_2
    @n.e.o("live/exitroom")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> exitroom(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 上麦
     */
    @n.e.e_2
    @n.e.o("live/upmike")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> upMike(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("mike_no")
    int mikeNo);
    
    /**
     * 下麦
     */
    @n.e.e_2
    @n.e.o("live/downmike")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> downMike(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("mike_no")
    int mikeNo);
    
    /**
     * 房主拉用户上麦
     */
    @n.e.e_2
    @n.e.o("live/pullmike")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> pullMike(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("uid")
    int uid, @n.e.c_2("mike_no")
    int mikeNo);
    
    /**
     * 推麦
     */
    @n.e.e_2
    @n.e.o("live/pushmike")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> pushMike(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("mike_no")
    int mikeNo, @n.e.c_2("uid")
    int uid);
    
    /**
     * 禁言/解除禁言
     */
    @n.e.e_2
    @n.e.o("live/forbiddenspeech")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> forbiddenSpeech(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("action_type")
    int actionType, @n.e.c_2("uid")
    int uid);
    
    /**
     * 踢出房间
     */
    @n.e.e_2
    @n.e.o("live/kickuser")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> kickuser(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("uid")
    int uid);
    
    /**
     * 切换闭麦
     */
    @n.e.e_2
    @n.e.o("live/changemeup")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> changemeup(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("mike_no")
    int mikeNo);
    
    /**
     * 解锁并上麦
     */
    @n.e.e_2
    @n.e.o("live/unlockandup")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> unlockandup(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("mike_no")
    int mikeNo);
    
    /**
     * 锁麦接口
     */
    @n.e.e_2
    @n.e.o("live/lockmike")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> lockmike(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("mike_no")
    int mikeNo);
    
    /**
     * 设置房间管理
     */
    @n.e.e_2
    @n.e.o("live/setmanage")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> setmanage(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("action_type")
    int actionType, @n.e.c_2("member_type")
    int memberType, @n.e.c_2("uid")
    int uid);
    
    /**
     * 锁或者开麦
     */
    @n.e.e_2
    @n.e.o("live/setmike")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> setmike(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("mike_no")
    int mikeNo, @n.e.c_2("action_type")
    int actionType);
    
    /**
     * 房间信息
     */
    @n.e.e_2
    @n.e.o("live/setroom")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> setroom(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("title")
    @org.jetbrains.annotations.NotNull
    java.lang.String title, @n.e.c_2("welcome_msg")
    @org.jetbrains.annotations.NotNull
    java.lang.String welcomeMsg, @n.e.c_2("image")
    @org.jetbrains.annotations.NotNull
    java.lang.String image, @n.e.c_2("background_img")
    @org.jetbrains.annotations.NotNull
    java.lang.String backgroundImg, @n.e.c_2("forbidden_img")
    int forbiddenImg, @n.e.c_2("forbidden_five_speak")
    int forbiddenFiveSpeak, @n.e.c_2("lock")
    @org.jetbrains.annotations.NotNull
    java.lang.String lock);
    
    /**
     * 创建直播
     */
    @n.e.e_2
    @n.e.o("live/create_live")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.IntoRoomBean> createLive(@n.e.c_2("type")
    int type, @n.e.c_2("slogan")
    @org.jetbrains.annotations.NotNull
    java.lang.String slogan, @n.e.c_2("theme")
    int theme, @n.e.c_2("is_room")
    int isRoom, @n.e.c_2("episodes")
    @org.jetbrains.annotations.NotNull
    java.lang.String episodes);
    
    /**
     * 麦上人员列表
     */
    @n.e.e_2
    @n.e.o("live/roommike")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.RoomUserNoListBean> roommike(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 直播间用户
     */
    @n.e.e_2
    @n.e.o("live/roomuserlist")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.RoomUserListBean> roomuserlist(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("page")
    int page, @n.e.c_2("page_size")
    int pageSize);
    
    // ========================================
    // 个人中心接口
    // ========================================
    
    /**
     * 用户中心信息
     */
    @n.e.f_2("member/core")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.MyBean> core(@n.e.t("touid")
    int touid);
    
    /**
     * 我的粉丝
     */
    @n.e.f_2("member/myFans")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.AttentionBean> myFans(@n.e.t("page")
    int page);
    
    /**
     * 我关注的人
     */
    @n.e.f_2("member/myFollow")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.AttentionBean> myFollow(@n.e.t("page")
    int page);
    
    /**
     * 最近、访问人员列表
     */
    @n.e.f_2("member/see")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.AttentionBean> see(@n.e.t("page")
    int page, @n.e.t("type")
    int type);
    
    /**
     * 设置防沉迷
     */
    @n.e.e_2
    @n.e.o("member/setyouth")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.SetYouthBean> setyouth(@n.e.c_2("youth_pass")
    @org.jetbrains.annotations.NotNull
    java.lang.String youthPass);
    
    /**
     * 注销
     */
    @n.e.e_2
    @n.e.o("member/unsubscribe")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> unsubscribe(@n.e.c_2("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    /**
     * 意见反馈
     */
    @n.e.e_2
    @n.e.o("member/feedback")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> feedback(@n.e.c_2("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content);
    
    /**
     * 我的通知赞
     */
    @n.e.e_2
    @n.e.o("member/mynoticefabulous")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.MyNoticeFabulousBean> mynoticefabulous(@n.e.c_2("page")
    int page);
    
    /**
     * 我的通知评论列表
     */
    @n.e.e_2
    @n.e.o("member/mynoticecomment")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.MyNoticeCommentBean> mynoticecomment(@n.e.c_2("page")
    int page);
    
    /**
     * 删除浏览过的动态
     */
    @n.e.e_2
    @n.e.o("member/delmyseedynamic")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> delmyseedynamic(@n.e.c_2("dynamic_id")
    int dynamicId, @n.e.c_2("is_all")
    int isAll);
    
    /**
     * 直播间访客列表
     */
    @n.e.e_2
    @n.e.o("list/livevisited")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LiveVisitedBean> livevisited(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("page")
    int page);
    
    /**
     * 直播间财富值榜列表
     */
    @n.e.e_2
    @n.e.o("list/livewealth")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LiveWealthBean> livewealth(@n.e.c_2("room_id")
    int roomId, @n.e.c_2("page")
    int page);
    
    /**
     * 直播间屏蔽列表
     */
    @n.e.e_2
    @n.e.o("list/liveforbidden")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LiveVisitedBean> liveforbidden(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("page")
    int page);
    
    /**
     * 直播间管理列表
     */
    @n.e.e_2
    @n.e.o("list/livemanage")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LiveManageBean> livemanage(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("page")
    int page, @n.e.c_2("power")
    int power);
    
    /**
     * 我的积分
     */
    @n.e.e_2
    @n.e.o("member/integral")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.IntegralBean> integral(@n.e.c_2("page")
    int page, @n.e.c_2("type")
    int type);
    
    /**
     * 积分提现绑定类型详情
     */
    @n.e.o("common/accountbind")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.SearchAccountBean> accountbind();
    
    /**
     * 积分体现到支付宝绑定接口
     */
    @n.e.e_2
    @n.e.o("member/bindali")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.BindBean> bindali(@n.e.c_2("account")
    @org.jetbrains.annotations.NotNull
    java.lang.String account);
    
    /**
     * 绑定qq接口
     */
    @n.e.e_2
    @n.e.o("member/bindqq")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> bindqq(@n.e.c_2("openid_qq")
    @org.jetbrains.annotations.NotNull
    java.lang.String openidQq, @n.e.c_2("access_token")
    @org.jetbrains.annotations.NotNull
    java.lang.String accessToken);
    
    /**
     * 绑定微信接口
     */
    @n.e.e_2
    @n.e.o("member/bindwx")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> bindwx(@n.e.c_2("code")
    @org.jetbrains.annotations.NotNull
    java.lang.String code);
    
    /**
     * 积分提现到余额接口
     */
    @n.e.e_2
    @n.e.o("pay/integralwithdrawal")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.BindBean> integralwithdrawal(@n.e.c_2("integral")
    @org.jetbrains.annotations.NotNull
    java.lang.String integral, @n.e.c_2("withdraw_type")
    int withdrawType);
    
    /**
     * 我的收支记录接口
     */
    @n.e.e_2
    @n.e.o("member/transaction")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.TransactionBean> transaction(@n.e.c_2("page")
    int page, @n.e.c_2("type")
    int type);
    
    /**
     * 用户中心余额处的明细接口
     */
    @n.e.e_2
    @n.e.o("member/transaction")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.TransactionV2Bean> transactionV2(@n.e.c_2("page")
    int page, @n.e.c_2("type")
    int type);
    
    /**
     * 我的房间日志
     */
    @n.e.e_2
    @n.e.o("member/myroomlog")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.MyRoomLogBean> myroomlog(@n.e.c_2("page")
    int page, @n.e.c_2("type")
    int type);
    
    /**
     * 我的礼物
     */
    @n.e.e_2
    @n.e.o("member/mygift")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.MyGiftBean> getMyGift(@n.e.c_2("page")
    int page);
    
    /**
     * 黑名单
     */
    @n.e.e_2
    @n.e.o("member/blackList")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.BlackListBean> getBlackList(@n.e.c_2("page")
    int page);
    
    /**
     * 获取隐私与安全设置
     */
    @n.e.o("member/privacyandsafe")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.BindQQAndWXBean> getPrivacyAndSafe();
    
    /**
     * 获取用户实名认证信息
     */
    @n.e.o("member/realnameauth")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.BaserealnameauthBean> getRealNameAuth();
    
    /**
     * 解绑微信/qq
     */
    @n.e.e_2
    @n.e.o("member/unbindwxorqq")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> unbindWxOrQq(@n.e.c_2("type")
    int type);
    
    @n.e.o("common/sendmycode")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> sendmycode();
    
    // ========================================
    // 其他功能接口
    // ========================================
    
    /**
     * 直播类型
     */
    @n.e.e_2
    @n.e.o("live/livetype")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.LiveTypeBean> livetype(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 获取礼物列表
     */
    @n.e.o("common/getgift")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.GiftListBean> getgift();
    
    /**
     * 房间剧集列表
     */
    @n.e.e_2
    @n.e.o("video/roomplaylist")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.VideoPlayListBean> roomplaylist(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 添加房间剧集列表
     */
    @n.e.e_2
    @n.e.o("video/addplaylist")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> addplaylist(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("episodes")
    @org.jetbrains.annotations.NotNull
    java.lang.String episodes);
    
    /**
     * 删除房间剧集列表
     */
    @n.e.e_2
    @n.e.o("video/delplaylist")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<app.http.BaseResponse> delplaylist(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("episodes")
    @org.jetbrains.annotations.NotNull
    java.lang.String episodes);
    
    /**
     * 播放选择的集
     */
    @n.e.e_2
    @n.e.o("video/playvideo")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.PlayVideoBean> playvideo(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId, @n.e.c_2("episode_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String episodeId);
    
    /**
     * 播放下一集
     */
    @n.e.e_2
    @n.e.o("video/playnext")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.PlayVideoBean> playnext(@n.e.c_2("room_id")
    @org.jetbrains.annotations.NotNull
    java.lang.String roomId);
    
    /**
     * 剧集列表
     */
    @n.e.e_2
    @n.e.o("video/episodelist")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.EpisodeListBean> episodelist(@n.e.c_2("page")
    int page, @n.e.c_2("video_id")
    int videoId);
    
    /**
     * 直播间选择视频
     */
    @n.e.e_2
    @n.e.o("video/index")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.SelectVideoListBean> selectVideos(@n.e.c_2("page")
    int page, @n.e.c_2("type_id")
    int typeId);
    
    /**
     * 搜索视频
     */
    @n.e.e_2
    @n.e.o("video/search")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.SelectVideoListBean> search(@n.e.c_2("content")
    @org.jetbrains.annotations.NotNull
    java.lang.String content, @n.e.c_2("page")
    int page);
    
    /**
     * 首页接口
     */
    @n.e.f_2("index/home")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.PlayBean> indehome(@n.e.t("page")
    int page);
    
    /**
     * 刷新yx token
     */
    @n.e.o("common/refreshyxtoken")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.YxTokenBean> refreshyxtoken();
    
    /**
     * 用户所在房间
     */
    @n.e.o("index/userinroom")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.UserInRoomBean> userinroom();
    
    /**
     * 推荐好友
     */
    @n.e.e_2
    @n.e.o("index/seek_user")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.SeekUserBean> seek_user(@n.e.c_2("page")
    int page);
    
    /**
     * 全局模糊搜索
     */
    @n.e.e_2
    @n.e.o("index/search")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.SearchListBean> search2(@n.e.c_2("search")
    @org.jetbrains.annotations.NotNull
    java.lang.String search);
    
    /**
     * 搜索房间
     */
    @n.e.e_2
    @n.e.o("index/searchroom")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.SearchListBean> searchroom(@n.e.c_2("page")
    int page, @n.e.c_2("search")
    @org.jetbrains.annotations.NotNull
    java.lang.String search);
    
    /**
     * 搜索用户
     */
    @n.e.e_2
    @n.e.o("index/searchuser")
    @org.jetbrains.annotations.NotNull
    public abstract g.a.g_2<com.belvoria.whchat.bean.SearchListBean> searchuser(@n.e.c_2("page")
    int page, @n.e.c_2("search")
    @org.jetbrains.annotations.NotNull
    java.lang.String search);
}
