/*
 * Shows the profile of the user given by the "id" extra, with a posts tab and a gift-wall tab in a
 * ViewPager2. A pull-to-refresh, started automatically after 300 ms, loads the profile. It then
 * fills the header, rebuilds the tab indicator with the post count, and passes the posts and
 * gift-wall data to the two fragments. init calls autoRefresh before it sets the refresh listener
 * and creates the lateinit fragments, so the delayed refresh depends on all of those being in
 * place by the time it runs. Following the user hides the follow button and widens the greet
 * button.
 */
package com.belvoria.whchat.activities.mine

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.netease.nim.uikit.api.NimUIKit
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.belvoria.whchat.bean.MyBean
import com.belvoria.whchat.bean.UserInfo
import app.ui.social.MyDynamicFragment
import app.ui.social.GiftWallFragment
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.audio.ChatRoomManager
import app.audio.ImageLoader
import app.audio.AppStorage
import app.popup2.MorePopup
import app.chat.room.TabNavigatorHelper
import app.pager.FragmentListAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import kotlin.math.abs

class PersonalDetailsActivity : BaseV2Activity() {

    override fun getLayoutId(): Int = R.layout.activity_personal_details_layout

    private val tabTitles = arrayOf("动态", "关于")
    private val fragments = ArrayList<Fragment>()
    /**
     * The getter is exposed to Java as getShownUserId; the value stays 0 when no "id" extra is
     * given.
     */
    @get:JvmName("getShownUserId") var userId:Int = 0
        private set
    private lateinit var myDynamicFragment: MyDynamicFragment
    private lateinit var aboutMeFragment: GiftWallFragment
    override fun init() {
        super.init()
        immersionBar?.statusBarDarkFont(false)?.init()
        findViewById<ImageView>(R.id.iv_back).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_white_back))
        findViewById<ImageView>(R.id.iv_right).setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_more_gray))
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)

        userId = intent.getIntExtra("id",userId)
        findViewById<SmartRefreshLayout>(R.id.srl).autoRefresh(300)

        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            loadUserData()
        }
        myDynamicFragment = MyDynamicFragment.newInstance()
        aboutMeFragment = GiftWallFragment.newInstance()

        fragments.add(myDynamicFragment)
        fragments.add(aboutMeFragment)


        findViewById<ViewPager2>(R.id.view_pager).adapter = FragmentListAdapter(fragments, this)
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            findViewById<Toolbar>(R.id.AppFragment_Toolbar).alpha = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            MorePopup(userId).showAsDropDown(findViewById<ImageView>(R.id.iv_right))
        }

        findViewById<ImageView>(R.id.iv_back_title).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.iv_more_title).setOnClickListener {
            MorePopup(userId).showAsDropDown(findViewById<ImageView>(R.id.iv_more_title))
        }

        findViewById<LinearLayout>(R.id.ll).layoutTransition = LayoutTransition()


    }
    /**
     * Every refresh fetches the whole profile again, and each UI part below is overwritten from
     * the response.
     */
    fun loadUserData() =
        BaseRequest.instance2.fetchMyInfo(userId, object : DefaultApiObserver<MyBean>() {
        override fun handleSuccess(data: MyBean) {
            super.handleSuccess(data)
            // tabTitles is changed in place, so three posts give "动态 3". The navigator is rebuilt
            // on every load so that the count stays current.
            tabTitles[0] = "动态 ${data.data.list.size}"
            TabNavigatorHelper.buildStringNavigator(tabTitles,findViewById<MagicIndicator>(R.id.magic_indicator),findViewById<ViewPager2>(R.id.view_pager))
            myDynamicFragment.showDynamics(data.data.list)
            bindUserInfo(data.data.userInfo)
            aboutMeFragment.updateGiftWall(data.data.userInfo.person_sign,data.data.gift_wall)
            findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        }

        override fun handleError(data: BaseResponse) {
            super.handleError(data)
            // Passing false ends the refresh animation as a failed refresh.
            findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh(false)
        }
    })

    /**
     * On success the follow button is hidden; on failure the row is left as it is.
     */
    fun followUser(id:Int) =
        BaseRequest.instance2.toggleStatus(id, object : DefaultApiObserver<BaseResponse>() {
        override fun handleSuccess(data: BaseResponse) {
            super.handleSuccess(data)
            ToastUtils.showShort(data.message)
            showGreetOnly()
        }

        override fun handleError(data: BaseResponse) {
            super.handleError(data)
            ToastUtils.showShort(data.message)
        }
    })

    /**
     * Hiding the follow button and giving the greet button a weight of 1 lets the greet button
     * fill the row.
     */
    fun showGreetOnly(){
        findViewById<LinearLayout>(R.id.ll_follow).visibility = View.GONE
        val layoutParams = findViewById<LinearLayout>(R.id.ll_greet).layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1f
        findViewById<LinearLayout>(R.id.ll_greet).layoutParams = layoutParams
    }

    fun bindUserInfo(info:UserInfo){
        ImageLoader.loadImage(info.head ,findViewById<ImageView>(R.id.iv_header))
        findViewById<TextView>(R.id.tv_name).text = info.nick_name
        findViewById<TextView>(R.id.tv_id).text = "ID: ${info.uid}"
        findViewById<TextView>(R.id.tv_fan).text = "粉丝 ${info.fans}"
        findViewById<TextView>(R.id.tv_see).text = "访客 ${info.see}"
        findViewById<TextView>(R.id.tv_title).text = info.nick_name
        // The three background strings are handed to the gift-wall fragment through its arguments
        // on every load.
        aboutMeFragment.arguments = Bundle().apply {
            putString("wealth_background",info.wealth_background)
            putString("charm_background",info.charm_background)
            putString("exp_background",info.exp_background)
        }
        // A sex value of 1 shows the boy icon; any other value, including 0, shows the girl icon.
        findViewById<ImageView>(R.id.iv_sex).setImageResource(when(info.sex){
            1->R.mipmap.ic_sex_boy
            else->R.mipmap.ic_sex_girl
        })
        findViewById<LinearLayout>(R.id.ll_follow).setOnClickListener {
            followUser(info.uid)
        }
        // This only hides the follow button; a later response with is_follow other than 1 does not
        // show it again.
        if (info.is_follow == 1) {
            showGreetOnly()
        }
        // On another user's profile the action row is shown; on the user's own profile both "more"
        // buttons are hidden instead.
        if (!AppStorage.ACCESS.isCurrentUser(info.uid)){
            findViewById<LinearLayout>(R.id.ll).visibility = View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.iv_more_title).visibility = View.INVISIBLE
        }
        findViewById<LinearLayout>(R.id.ll_greet).setOnClickListener {
            // The chat account id is built from the profile's uid by ChatRoomManager before the
            // peer-to-peer session is opened.
            NimUIKit.startP2PSession(it.context,ChatRoomManager.instance.getAccountId(info.uid))
        }
    }

}
