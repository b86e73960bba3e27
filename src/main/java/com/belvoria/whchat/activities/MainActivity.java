/*
 * Hosts the four-tab home screen. initViews, called from onCreate right after the layout is set,
 * creates the home, search, news and me fragments, stores each in its named field and in the
 * fragments list, and hands that list to the bottom EasyNavigationBar. The list order (home,
 * search, news, me) is what tab positions and indexOf lookups depend on, so reordering it changes
 * the reselect switch and the unread badge. Drawer rows open other screens, EventBus handlers on
 * the main thread react to video and unread-count events, and the back key needs a second press
 * within two seconds to finish.
 */
package com.belvoria.whchat.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.next.easynavigation.view.EasyNavigationBar;
import com.belvoria.whchat.R;
import com.belvoria.whchat.base.BaseActivity;

import app.live.home.MatchFragment;
import app.ui.social.MeFragment;
import app.client.core.ui.search.SearchFragment;
import app.recent.share.RecentShareFragment;
import app.ui.callback.ActionListener;
import app.chat.room.SessionChecker;
import app.chat.room.ActivityRouter;
import app.chat.room.CacheCleaner;
import app.audio.ChatRoomManager;
import app.audio.ConfigLoader;
import app.audio.VideoAutoPlayHelper;
import app.share.model.Placeholder;
import app.share.model.Size;

import com.blankj.utilcode.util.SnackbarUtils;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MainActivity extends BaseActivity {

    /**
     * Wall-clock milliseconds of the last back press that showed the exit prompt. It starts at 0,
     * so the first press always prompts.
     */
    public long lastBackPressTime;
    /**
     * The four fragment fields are set once in initViews. Every reader throws an
     * uninitialized-property exception if a field is still null, so an event or tab callback
     * arriving before initViews fails immediately instead of acting on a missing fragment.
     */
    public MatchFragment homeFragment;
    public SearchFragment searchFragment;
    public RecentShareFragment newsFragment;
    public MeFragment myFragment;

    /**
     * Tab labels, index-aligned with both icon arrays and with the order of fragments.
     */
    public final String[] tabTitles = {"首页", "发现", "消息", "个人"};
    // mipmap resource ids of the tab icons
    public final int[] tabIconsSelected = {2131624009, 2131624015, 2131624011, 2131624013};
    /**
     * Icons for unselected tabs, in the same order as tabIconsSelected.
     */
    public final int[] tabIconsNormal = {2131624008, 2131624014, 2131624010, 2131624012};
    /**
     * Filled in initViews in tab order: home 0, search 1, news 2, me 3. Tab callbacks use it to
     * map a position back to its fragment.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Given to MeFragment so it can open the side drawer held in R.id.dl. The gravity value passed
     * to openDrawer picks which drawer opens.
     */
    public final ActionListener openDrawerListener = new ActionListener() {
        @Override
        public void onAction() {
            ((androidx.drawerlayout.widget.DrawerLayout) findViewById(R.id.dl)).openDrawer(5);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout resource id
        setContentView(2131492912);
        // Must run after setContentView, because initViews looks up the bottom bar and the drawer
        // rows by id.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so cached data is cleared each time this screen is
        // destroyed.
        CacheCleaner.INSTANCE.clearCaches();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key; every other key goes to the default handling.
        if (i == 4) {
            // The exit prompt shows when more than 2000 ms have passed since the last prompt.
            // Example: a press at t=10000 prompts and stores 10000; a press at 11500 (1500 ms
            // later) finishes; a press at 13000 instead (3000 ms later) prompts again.
            if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
                SnackbarUtils toast = SnackbarUtils.with((EasyNavigationBar) findViewById(R.id.bottomBar));
                toast.setMessage("再按一次退出鸣鹿");
                toast.show();
                this.lastBackPressTime = System.currentTimeMillis();
                // Consumes the press so the activity stays open.
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPlay(Placeholder event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MatchFragment matchFragment = this.homeFragment;
        if (matchFragment != null) {
            matchFragment.selectVideoTab();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshUnreadCount(Size event) {
        Intrinsics.checkNotNullParameter(event, "event");
        RecentShareFragment recentShareFragment = newsFragment;
        if (recentShareFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsFragment");
            throw null;
        }
        ((EasyNavigationBar) findViewById(R.id.bottomBar)).setMsgPointCount(fragments.indexOf(recentShareFragment), event.getSize());
    }

    public final void initViews() {
        // Data string of the launching intent, possibly null. It is passed to the home fragment as
        // the "data" argument and compared with "dy" further down.
        String string = getIntent().getDataString();

        MatchFragment.Factory companion = MatchFragment.FACTORY;
        MatchFragment newHomeFragment = companion.create();
        homeFragment = newHomeFragment;
        if (newHomeFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
            throw null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("data", string);
        Unit unit = Unit.INSTANCE;
        newHomeFragment.setArguments(bundle);
        searchFragment = SearchFragment.Companion.newInstance();
        RecentShareFragment.Companion companion2 = RecentShareFragment.companion;
        newsFragment = companion2.newInstance();
        MeFragment.Companion companion3 = MeFragment.Companion;

        // MeFragment receives openDrawerListener so its own UI can open the side drawer.
        MeFragment meFragment = companion3.newInstance(openDrawerListener);
        myFragment = meFragment;
        MatchFragment matchFragment = homeFragment;
        if (matchFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
            throw null;
        }
        // The add order below sets each fragment's tab position and must match tabTitles and the
        // icon arrays.
        fragments.add(matchFragment);
        SearchFragment searchFragment2 = searchFragment;
        if (searchFragment2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchFragment");
            throw null;
        }
        fragments.add(searchFragment2);

        RecentShareFragment recentShareFragment = newsFragment;
        if (recentShareFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("newsFragment");
            throw null;
        }
        fragments.add(recentShareFragment);


        if (meFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myFragment");
            throw null;
        }
        fragments.add(meFragment);


        // Icons, titles, colors, height, fragments and listeners are all set on the bar before
        // build().
        EasyNavigationBar bar = findViewById(R.id.bottomBar);
        bar.normalIconItems(tabIconsNormal);
        bar.selectIconItems(tabIconsSelected);
        bar.titleItems(tabTitles);
        bar.textSizeType(1);
        bar.selectTextColor(Color.parseColor("#29CCB1"));
        bar.normalTextColor(Color.parseColor("#E4E7EC"));
        bar.navigationHeight(52);
        bar.fragmentList(fragments);
        bar.fragmentManager(getSupportFragmentManager());
        bar.setOnTabClickListener(navigationTabListener);
        // After the tabs load, every tab label gets the condensed medium font and the hint point
        // on the news tab is switched off.
        bar.setOnTabLoadListener(() -> {
            for (TextView textView : bar.getTextViewList()) {
                textView.setTypeface(Typeface.create("sans-serif-condensed-medium", Typeface.NORMAL));
            }
            RecentShareFragment news = newsFragment;
            if (news == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newsFragment");
                throw null;
            }
            bar.setHintPoint(fragments.indexOf(news), false);
        });
        bar.build();

        ((LinearLayout) findViewById(R.id.ll_setting)).setOnClickListener(view -> {
            // Each routed drawer row passes its clicked view's context to the ActivityRouter
            // method for its screen. The noble row only shows a short toast, and the service row
            // opens a peer-to-peer chat with the account ChatRoomManager returns for 1.
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            activityRouter.openSettings(context);
        });
        ((LinearLayout) findViewById(R.id.ll_noble)).setOnClickListener(view -> ToastUtils.showShort("敬请期待"));
        ((LinearLayout) findViewById(R.id.ll_my_gift)).setOnClickListener(view -> {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            activityRouter.openMyGifts(context);

        });
        ((LinearLayout) findViewById(R.id.ll_about)).setOnClickListener(view -> {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            activityRouter.openAbout(context);
        });
        ((LinearLayout) findViewById(R.id.ll_service)).setOnClickListener(view -> NimUIKit.startP2PSession(view.getContext(), ChatRoomManager.INSTANCE.getAccountId(1)));
        ((LinearLayout) findViewById(R.id.ll_scores)).setOnClickListener(view -> {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            activityRouter.openScores(context);
        });
        ((LinearLayout) findViewById(R.id.ll_privacy_and_security)).setOnClickListener(view -> {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            activityRouter.openPrivacyAndSecurity(context);
        });
        ((LinearLayout) findViewById(R.id.ll_my_room)).setOnClickListener(view -> {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            activityRouter.openMyRoom(context);
        });
        ((LinearLayout) findViewById(R.id.ll_my_record)).setOnClickListener(view -> {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            activityRouter.openMyNotice(context);
        });

        // Runs only after the bar and drawer rows are wired, and receives this activity's support
        // fragment manager.
        SessionChecker sessionChecker = SessionChecker.INSTANCE;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        sessionChecker.check(supportFragmentManager);

        // Only the exact data string "dy" calls handleDyLink. A null or any other string skips it.
        if (string != null && Intrinsics.areEqual(string, "dy")) {
            ActivityRouter activityRouter = ActivityRouter.INSTANCE;
            activityRouter.handleDyLink(this);
        }

        // call with the parameter's default value
        ConfigLoader.fetchConfig$default(ConfigLoader.instance, null, 1, null);
    }

    /**
     * Tab listener: on selection it sets the status-bar icon color for the new tab. On both
     * selection and reselection it stops any video playback.
     */
    public final EasyNavigationBar.OnTabClickListener navigationTabListener = new EasyNavigationBar.OnTabClickListener() {
        @Override
        public boolean onTabSelectEvent(View v, int position) {
            ImmersionBar immersionBar = getImmersionBar();
            if (immersionBar != null) {
                // The position is looked up in fragments, so it must stay within 0..3.
                Object fragment = fragments.get(position);
                MeFragment meFragment = myFragment;
                if (meFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("myFragment");
                    throw null;
                }
                // Dark status-bar font for every tab except the me tab, which gets light font;
                // init() then applies the change.
                immersionBar.statusBarDarkFont(!Intrinsics.areEqual(fragment, meFragment));
                if (immersionBar != null)
                    immersionBar.init();
            }
            // reset the auto-play position
            VideoAutoPlayHelper.playingPosition = -1;
            // Releases every video player so playback does not carry over to the newly selected
            // tab.
            Jzvd.releaseAllVideos();
            return false;
        }

        @Override
        public boolean onTabReSelectEvent(View v, int position) {
            // Reselecting a tab tells that tab's fragment to refresh its loading state. The news
            // tab scrolls its list to the top instead. A position outside 0..3 only gets the video
            // reset below.
            switch (position) {
                case 0: {
                    MatchFragment matchFragment = homeFragment;
                    if (matchFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
                        throw null;
                    }
                    matchFragment.onLoadingHidden();
                    break;
                }
                case 1: {
                    SearchFragment search = searchFragment;
                    if (search == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchFragment");
                        throw null;
                    }
                    search.onLoadingHidden();
                    break;
                }
                case 2: {
                    RecentShareFragment news = newsFragment;
                    if (news == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newsFragment");
                        throw null;
                    }
                    news.scrollToTop();
                    break;
                }
                case 3: {
                    MeFragment me = myFragment;
                    if (me == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myFragment");
                        throw null;
                    }
                    me.onLoadingHidden();
                    break;
                }
            }
            // reset the auto-play position
            VideoAutoPlayHelper.playingPosition = -1;
            Jzvd.releaseAllVideos();
            return false;
        }
    };
}
