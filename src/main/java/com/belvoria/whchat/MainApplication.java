/*
 * Application subclass that registers default SmartRefreshLayout header and footer factories when
 * the class loads. In onCreate it initialises the NIM, Zego, JPush, one-login, AppInitializer and
 * UMConfigure setups, and on low memory it clears image and video memory. It stores itself in a
 * static field so that getApplication and the Companion getters can supply a context to code that
 * has none of its own. Those getters return null or throw until onCreate has run.
 */
package com.belvoria.whchat;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.ChatRoomSessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.belvoria.whchat.zego.Zego;

import app.audio.ChannelHelper;
import app.audio.OneLoginManager;
import com.bumptech.glide.Glide;
import lib.startup.AppInitializer;
import lib.util.ChatRoomStatusUtil;
import lib.util.DebugUtil;

import java.util.Objects;

public final class MainApplication extends Application {
    
    public static Application application;
    public static final com.belvoria.whchat.MainApplication.Companion companion = new Companion();
    // Callers reach the companion as MainApplication.Companion, the name the Kotlin side gives it.
    public static final com.belvoria.whchat.MainApplication.Companion Companion = companion;
    
    // Default header and footer for every SmartRefreshLayout in the app
    static {
        // Static initialisation runs before onCreate, so both creators are in place before any
        // refresh layout asks for a header or footer. Each lambda forwards to the static factory
        // below.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, refreshLayout) -> createRefreshHeader(context, refreshLayout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, refreshLayout) -> createRefreshFooter(context, refreshLayout));
    }
    
    public final void initNim() {
        NIMClient.init(this, null, new SDKOptions());
        NIMClient.toggleNotification(true);
        NIMClient.toggleRevokeMessageNotification(true);
        // NIMClient.init runs in every process the app starts, while the UI kit and the chat room
        // helper are set up only in the main process.
        if (NIMUtil.isMainProcess(this)) {
            NimUIKit.init(this);
            ChatRoomSessionHelper.init();
        }
    }
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        // The field is assigned before any SDK setup so that code called during initialisation can
        // already reach the application through the static getters.
        application = this;
        initNim();
        Zego.INSTANCE.init(this);
        JPushInterface.setDebugMode(DebugUtil.isDebug());
        JPushInterface.init(this);
        JPushInterface.setPowerSaveMode(this, true);
        OneLoginManager.Companion.init(this);
        AppInitializer.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelHelper.Companion.getChannel(this), 1, null);
        ChatRoomStatusUtil.getConfig().setEnabled(DebugUtil.isDebug());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    
    @java.lang.Override()
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
        Jzvd.releaseAllVideos();
    }
    
    public static final RefreshHeader createRefreshHeader(android.content.Context context, RefreshLayout refreshLayout) {
        // Each creator also configures the refresh layout it is called for, not only the view it
        // returns.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDragRate(1.0F);
        return new MaterialHeader(context);
    }
    
    public static final RefreshFooter createRefreshFooter(android.content.Context context, RefreshLayout refreshLayout) {
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setAccentColor(ContextCompat.getColor(context, 2131099696));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title size is 16dp.
        footer.setTextSizeTitle(1, 16.0F);
        // This assigns a static field shared by all ClassicsFooter instances, so the text is set
        // app-wide again each time a footer is created.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "\u6728\u6709\u4e86!";
        return footer;
    }
    
    public static final Application getApplication() {
        return application;
    }
    
    public static final class Companion {
        
        /**
         * Objects.requireNonNull throws a NullPointerException if this is called before onCreate
         * has set the application field.
         */
        public final android.content.Context getContext() {
            Application application = MainApplication.getApplication();
            return Objects.requireNonNull(application);
        }

        public final Application getInstance() {
            return Objects.requireNonNull(MainApplication.getApplication());
        }
        
        public Companion() {
            super();
        }
    }
}
