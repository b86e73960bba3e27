/*
 * Shows a paged, pull-to-refresh grid of Recommend items and connects each row's buttons to server
 * requests, other screens, voice playback and video autoplay. loadNextPage fetches the current
 * page with a callback from the presenter, and results come back through showRecommend or
 * onLoadFinished. page goes up on load-more and steps back when a load ends in onLoadFinished.
 * Voice playback tracks one currentPlaying item whose isPlaying flag drives how its row is drawn.
 * Scroll and detach listeners start and release videos through the shared VideoAutoPlayHelper and
 * Jzvd state. Replies to row actions look their item up again by identity before removing or
 * redrawing it.
 */
package app.dynamic.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.RecommendAdapter
import app.audio.AudioPlayer
import app.audio.ChatRoomManager
import app.audio.ImageLoader
import app.audio.VideoAutoPlayHelper
import app.chat.room.ActivityRouter
import app.chatroom2.ChatRoomView
import app.chatroom2.RecommendListPresenter
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.popup2.ActionListener
import app.popup2.ActionPopup
import app.share.bean.Anchor
import app.share.dialog.LoadingDialogFragment
import app.share.dialog.ShareDialog
import app.widget.EmptyView
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.viewholder.bean.ShareBean
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.CollectionBean
import com.belvoria.whchat.bean.FabulousBean
import com.belvoria.whchat.bean.Recommend
import com.belvoria.whchat.jiaozi.ChatJzvdStd
import androidx.core.content.ContextCompat
import cn.jzvd.JZUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * tabType picks the presenter's list and how row buttons behave. With 0 or 2 the more button opens
 * an action popup, with 1 or 3 it sends a request and drops the row, and any value other than 0
 * makes a like also remove the row.
 */
open class RecommendFragment(private val tabType:Int=0) : LoadingDialogFragment(), ChatRoomView {


    companion object {
        /**
         * Always builds a fragment with tabType 0.
         */
        fun newInstance(): RecommendFragment = RecommendFragment()
    }

    /**
     * One-based page number sent with each fetch. onRefresh resets it to 1 and onLoadMore
     * increments it before fetching. onLoadFinished subtracts one while it is above 1, so the next
     * load-more asks for the same page again.
     */
    var page = 1

    //当前播放的语音
    private var currentPlaying: Recommend? = null
    val adapter: RecommendAdapter by lazy {  RecommendAdapter() }
    /**
     * The presenter gets this fragment as its ChatRoomView and the same tabType, so its replies
     * reach the overrides below.
     */
    val presenter: RecommendListPresenter by lazy { RecommendListPresenter(this, tabType) }
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Looked up through requireView on every access, so reading srl or rv_list before onCreateView
     * or after onDestroyView throws IllegalStateException.
     */
    private val srl: SmartRefreshLayout
        get() = requireView().findViewById(R.id.srl)
    private val rv_list: RecyclerView
        get() = requireView().findViewById(R.id.rv_list)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this))EventBus.getDefault().register(this)
        srl.autoRefresh()
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Stops voice, clears the saved progress of the playing video URL, empties the list
            // and fetches page 1. The autoplay position is then set to -1 and all videos are
            // released, so nothing from the old list keeps playing.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                AudioPlayer.stop()
                JZUtils.clearSavedProgress(context, VideoAutoPlayHelper.playingUrl)
                page = 1
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                loadNextPage()
                VideoAutoPlayHelper.playingPosition = -1
                Jzvd.releaseAllVideos()
            }


            override fun onLoadMore(refreshLayout: RefreshLayout) {
                ++page
                loadNextPage()
            }
        })

        gridLayoutManager = GridLayoutManager(context, 3)//创建布局管理
        gridLayoutManager.setSpanSizeLookup(object :GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Item type 6 takes one of the 3 columns, so three such items share a row. Every
                // other type spans all 3 columns and fills a row alone.
                return if (adapter.getItemViewType(position) == 6) 1 else 3
            }
        })


        (rv_list.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)

        rv_list.layoutManager = gridLayoutManager//设置布局管理器

        rv_list.adapter = adapter//设置adapter

        EmptyView.HELPER.getInstance()

        // Only taps on these ids go to onItemChildClick. Other taps on a row go to onItemClick,
        // which opens the live room.
        adapter.addChildClickViewIds(R.id.share, R.id.command_btn, R.id.panel, R.id.item, R.id.btn_play, R.id.iv_more, R.id.image, R.id.iv_follow_ws)

        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            onItemChildClick(baseAdapter,view,position)
        }

        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onItemClick(baseAdapter,view,position)
        }

        rv_list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            // When a row holding the player for the current video leaves the window, all videos
            // are released, unless the current player's screen value is 1. Rows without a
            // video_player view are ignored.
            override fun onChildViewDetachedFromWindow(view: View) {
                val ijkVideoView =  view.findViewById<ChatJzvdStd>(R.id.video_player)
                if (ijkVideoView != null) {
                    if (Jzvd.CURRENT_JZVD != null && ijkVideoView.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                            Jzvd.releaseAllVideos()
                        }
                    }
                }

            }
        })

        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only vertical movement triggers the check. The helper gets the visible range and
                // 0.2f to decide which playing video to release.
                if (dy!=0){
                    VideoAutoPlayHelper.releaseIfOutOfRange(gridLayoutManager.findFirstVisibleItemPosition(), gridLayoutManager.findLastVisibleItemPosition(),0.2f)
                } }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Image requests are paused only in the else branch, while the user drags, and
                // resumed on settling or idle. The isPaused check means resumeRequests follows a
                // pause. Autoplay of a visible video runs only once scrolling is idle.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        VideoAutoPlayHelper.playVisibleVideo(recyclerView, R.id.video_player, gridLayoutManager.findFirstVisibleItemPosition(), gridLayoutManager.findLastVisibleItemPosition())
                        if (ImageLoader.isPaused()) {
                            ImageLoader.resumeRequests(context)
                        }
                        ImageLoader.setPaused(false)
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (ImageLoader.isPaused()) {
                            ImageLoader.resumeRequests(context)
                        }
                        ImageLoader.setPaused(false)
                    }
                    else -> {
                        ImageLoader.setPaused(true)
                        ImageLoader.pauseRequests(context)
                    }
                }

            }
           })

    }

    /**
     * 播放或暂停语音
     * @param sit 语音所在的条目
     */
    fun togglePlay(sit: Recommend) {
        // Switching to another item first clears the old item's flag and redraws its row. The
        // player is then stopped in every case before the new state is set.
        if (currentPlaying != sit) {//切换新的item
            currentPlaying?.let {
                if (it.isPlaying) {//停止老的播放
                    it.isPlaying = false//修改播放状态
                    adapter.notifyItemChanged(adapter.data.indexOf(it))
                }
            }
        }

        val audioPlayer = AudioPlayer
        audioPlayer.stop()
        // A tap on the playing item turns its flag false and skips playUrl, which stops it. A tap
        // on a stopped item turns the flag true and starts playback, with onPlayerComplete as the
        // completion callback.
        sit.isPlaying = !sit.isPlaying//修改播放状态
        adapter.notifyItemChanged(adapter.data.indexOf(sit))
        if (sit.isPlaying) {
            audioPlayer.playUrl(sit.audio) { mp -> //播放
                onPlayerComplete(sit, mp)
            }
        }


        // Recorded even when the tap stopped playback, so the next tap on a different item
        // compares against this one.
        currentPlaying = sit//记录当前播放的语音

    }


    /**
     * 播放完毕
     * @param sit 语音所在的条目
     * @param mp MediaPlayer
     */
    private fun onPlayerComplete(sit: Recommend,  mp: MediaPlayer?) {
        //播放完毕，更改语音在播放列表中的状态
        sit.isPlaying = !sit.isPlaying//修改播放状态
        adapter.notifyItemChanged(adapter.data.indexOf(sit));//通知播放状态修改
        AudioPlayer.stop()
    }

    /**
     * position is the adapter row at tap time. Network replies find their item again through
     * removeRowOf instead of reusing position.
     */
    private fun onItemChildClick(baseAdapter : BaseQuickAdapter<*, *> , view : View, position: Int) {

        when (view.id) {
            R.id.iv_more ->          {
                val item = adapter.data[position] as Recommend
                when (tabType) {
                    0, 2 -> {

                        val popup = ActionPopup(item.uid,item.is_collection(), object :
                            ActionListener {
                            override fun onAction(action: Int) {
                                // Action 0 sends checkUserInRoom for the item id and removes the
                                // row on success. Action 1 opens the report screen with type 3.
                                // Action 2 toggles collection but keeps the row.
                                when (action) {
                                    0 -> {//加入黑名单
                                        BaseRequest.getInstance2()
                                            .checkUserInRoom(item.id, object : DefaultApiObserver<BaseResponse>() {
                                                override fun handleSuccess(data: BaseResponse) {
                                                    super.handleSuccess(data)
                                                    removeRowOf(item)
                                                    ToastUtils.showShort(data.message)
                                                }

                                                override fun handleError(data: BaseResponse) {
                                                    super.handleError(data)
                                                    ToastUtils.showShort(data.message)
                                                }
                                            })
                                    }
                                    1 -> {
                                        ActivityRouter.openReport(view.context, item.id, 3)
                                    }
                                    2 -> {//收藏
                                        dynamicCollection(position)
                                    }
                                }


                            }
                        })
                        // findViewById also matches the view itself, so the popup anchors to the
                        // tapped more icon.
                        popup.show(view.findViewById<ImageView>(R.id.iv_more))



                    }
                    1 -> {

                        // In tab 1 the collection toggle also removes the row once the server
                        // replies.
                        dynamicCollection(position,true)
                    }
                    3 -> {


                        // Tab 3 sends updateUserSetting with value 0 for the item id and drops the
                        // row on success. There is no handleError override here, unlike the other
                        // requests.
                        BaseRequest.getInstance2()
                            .updateUserSetting(item.id, 0,object : DefaultApiObserver<BaseResponse>() {

                                override fun handleSuccess(data: BaseResponse) {
                                    super.handleSuccess(data)
                                    removeRowOf(item)

                                    ToastUtils.showShort(data.message)
                                }
                            })


                    }

                }


            }
            R.id.panel -> {
                // Opens the detail screen for the item id with request value 101.
                ActivityRouter.openDynamicDetails(view.context, (adapter.data[position] as Recommend).id, 101)
            }



            R.id.command_btn -> {
                // In tab 0 a like only updates the counter. In every other tab the row is also
                // removed after the reply.
                if (tabType == 0){
                    dynamicFabulous(position, view)
                }else{
                    dynamicFabulous(position, view, true )
                }

            }

            R.id.share -> {//分享
                val instance = ShareDialog.Companion().create()
                val shareBean = ShareBean()
                shareBean.apply {
                    val recommend = adapter.data[position] as Recommend
                    dy_id = recommend.id
                    user_header = recommend.head
                    user_name = recommend.nick_name
                }
                instance.shareBean = shareBean
                // fragmentManager!! throws if the fragment is no longer attached when the share
                // button is tapped.
                instance.show(fragmentManager!!,"")

            }
            R.id.image -> {//查看大图
                var recommend  = adapter.data[position] as Recommend
                ActivityRouter.openImagePreview(view.context, recommend.images,recommend.imageIndex )
            }
            R.id.btn_play -> {
                togglePlay(adapter.data[position] as Recommend)
            }
            R.id.iv_follow_ws ->{
                val item = adapter.data[position] as Recommend
                // An is_follow() of -1 sends a follow request and then marks the item as 1. Any
                // other value opens a one-to-one chat with the account id mapped from the user's
                // uid.
                if (item.is_follow()==-1){
                        BaseRequest.getInstance2()
                            .toggleStatus(item.uid,   object : DefaultApiObserver<BaseResponse>() {

                                override fun handleSuccess(data: BaseResponse) {
                                    super.handleSuccess(data)
                                    ToastUtils.showShort(data.message)
                                    // The row is found again, since the list may have changed
                                    // while the request was out.
                                    item.set_follow(1)
                                    val row = adapter.data.indexOf(item)
                                    if (row >= 0) adapter.notifyItemChanged(row)
                                }

                                override fun handleError(data: BaseResponse) {
                                    super.handleError(data)
                                    ToastUtils.showShort(data.message)
                                }
                            })
                }else{
                    NimUIKit.startP2PSession(view.context, ChatRoomManager.getAccountId((adapter.data[position] as Recommend).uid) )
                }

            }
            R.id.item -> {
                // context is null once detached, and the tap is then ignored.
                context?.let { ActivityRouter.openPersonalDetails(it, (adapter.data[position] as Recommend).uid) }
            }
        }
    }

    private fun onItemClick(baseAdapter : BaseQuickAdapter<*, *> , view : View, position: Int) {
        ActivityRouter.openLiveRoom(view.context, (adapter.data[position] as Recommend).id)

    }



    /**
     * Open so subclasses can fetch another list. Callers set page before calling.
     */
    open fun loadNextPage() {
        BaseRequest.getInstance2().fetchRecommendList(page, presenter.newLoadCallback())
    }

    /**
     * Rows of type 5 are not removed. The run of consecutive rows sharing their id is overwritten
     * with type 1 placeholders, so the list keeps its size. Other types are removed by identity,
     * which shifts later rows up.
     */
    open fun removeItem(position: Int){
        val item = adapter.data[position] as Recommend
        if (item.itemType==5){

            var sizeNum =0
            val dataSize: Int = adapter.data.size
            if (position<dataSize){
                // 把与该条目 id 相同的连续条目替换为占位条目
                for (index in position until dataSize) {
                    // Example: rows 4, 5 and 6 share id 9 and row 7 has id 10. Starting at 4, rows
                    // 4 to 6 are replaced, row 7 ends the loop, and range (4, 3) is notified. The
                    // first row always matches itself, so sizeNum is at least 1.
                    if (item.id != (adapter.data[index] as Recommend).id){
                        adapter.notifyItemRangeChanged(position,sizeNum)
                        return
                    }
                    sizeNum++
                    adapter.data[index] = Recommend().apply {
                        setItemType(1)
                    }
                }
                // Reached when the run continues to the end of the list.
                adapter.notifyItemRangeChanged(position,sizeNum)
            }
        }else{
            adapter.remove(item)
        }
    }

    /**
     * Removes the item's row wherever it stands by the time a reply comes; an item that is gone
     * from the list by then is left alone.
     */
    private fun removeRowOf(item: Recommend) {
        val position = adapter.data.indexOf(item)
        if (position >= 0) removeItem(position)
    }

    /**
     * The item is read at call time and kept in the closure, so the reply updates that object even
     * if rows moved. The collection state is taken from the server's is_collection rather than
     * flipped locally. With collection true the row is also removed.
     */
    fun dynamicCollection(position: Int,  collection: Boolean = false) {
            adapter.data[position].let {
                BaseRequest.getInstance2()
                        .fetchCollections((it as Recommend).id,object : DefaultApiObserver<CollectionBean>() {

                            override fun handleSuccess(data: CollectionBean) {
                                super.handleSuccess(data)
                                (it as Recommend).set_collection(data.data.is_collection)
                                if (collection)
                                removeRowOf(it)
                                ToastUtils.showShort(data.message)
                            }

                            override fun handleError(data: BaseResponse) {
                                super.handleError(data)
                                ToastUtils.showShort(data.message)
                            }
                        })


            }
    }
    /**
     * Count and icon are written straight into btn_like and iv_like inside the tapped view, not
     * through the adapter, and only while the fragment has a context. An is_fabulous of 1 shows
     * like_1 and any other value shows like_0.
     */
    fun dynamicFabulous(position: Int, view: View, collection: Boolean =false) =
                adapter.data[position].let {
            BaseRequest.getInstance2()
                    .fabulous((it as Recommend).id, object : DefaultApiObserver<FabulousBean>() {

                        override fun handleSuccess(data: FabulousBean) {
                            super.handleSuccess(data)
                            context?.let { it2 ->
                                view.findViewById<TextView>(R.id.btn_like).text = data.data.fabulous_num.toString()
                                view.findViewById<ImageView>(R.id.iv_like).setImageDrawable(ContextCompat.getDrawable(it2,if (data.data.is_fabulous==1)R.mipmap.like_1 else R.mipmap.like_0))
                                if (collection){
                                    removeRowOf(it)
                                }
                            }
                        }
                    })
        }


    override fun showRecommend(list: MutableList<Recommend>, type: Int) {
        // An empty list adds nothing but still updates the empty view and stops both indicators. A
        // type of -1 tells finishLoadMore there is no more data, which turns load-more off.
        if (list.isNotEmpty()) adapter.addData(list)
        EmptyView.HELPER.showEmpty(adapter, EmptyView.DEFAULT_STATUS_CODE)
        // The view check keeps srl from throwing in requireView when a reply arrives after
        // onDestroyView.
        view ?: return
        srl.finishRefresh()
        srl.finishLoadMore(0, true,type==-1)
    }

    override fun onLoadingHidden() {
        super.onLoadingHidden()
        // Jumps back to the first row once the loading dialog closes.
        gridLayoutManager.scrollToPositionWithOffset(0,0)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recommend, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops voice and clears the playing row's flag so it doesn't show as playing on return.
     * currentPlaying stays set, so a later togglePlay on another item treats it as the old item.
     * The autoplay position goes back to -1, but videos are not released here.
     */
    override fun onPause() {
        super.onPause()
         currentPlaying?.let {
            it.isPlaying = false//修改播放状态
            adapter.notifyItemChanged(adapter.data.indexOf(it))
        }
        AudioPlayer.stop()

        VideoAutoPlayHelper.playingPosition = -1
    }

    override fun onLoadFinished() {
        // Undoes the increment from onLoadMore, so page never goes below 1. The empty view gets
        // status 100, and finishLoadMore(false) ends loading as unsuccessful.
        if (page > 1) page -= 1
        EmptyView.HELPER.showEmpty(adapter,100)
        view ?: return
        srl.finishRefresh()
        srl.finishLoadMore(false)
    }


    /**
     * Any posted Anchor event, delivered on the main thread, refreshes the list and scrolls to the
     * top. The event's content is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun autoRefresh(messageEvent: Anchor) {

        srl.autoRefresh()
        rv_list.scrollToPosition(0)
    }
}
