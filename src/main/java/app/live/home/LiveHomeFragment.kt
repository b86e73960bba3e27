/*
 * Shows a paged, pull-to-refresh list of rooms under a header that holds a banner carousel, a
 * search entry and a horizontal category row, and routes taps to rooms, profiles, web pages or
 * quick match. setupViews wires the list: a refresh resets page to 1 and a load-more raises it,
 * and both then call loadPlayData. On page 1 the response rebuilds the header, which reassigns
 * banner and refills the categories, and every page appends its room rows. Entering a room first
 * fetches its live type, and openRoom then picks the screen from that type. Banner autoplay
 * follows the lifecycle and the scroll state, and the EventBus subscription lets a finished quick
 * match start a speed date.
 */
package app.live.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BannerAdapter2
import app.adapter.home.CateAdapter
import app.adapter.home.RoomListAdapter
import app.audio.RoomState
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.chat.room.ActivityRouter
import app.share.dialog.LoadingDialogFragment
import app.share.model.QuickMatchFinishedEvent
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.BannerBean
import com.belvoria.whchat.bean.BaseMultiItemEntity
import com.belvoria.whchat.bean.Cate
import com.belvoria.whchat.bean.LiveTypeBean
import com.belvoria.whchat.bean.PlayBean
import com.belvoria.whchat.bean.PlayV2Bean
import com.belvoria.whchat.bean.Room
import com.belvoria.whchat.bean.UserInRoomBean
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class LiveHomeFragment : LoadingDialogFragment() {

    /**
     * Stays null until initHeader runs on the first successful page-1 load, so the start, stop and
     * destroy calls do nothing before then.
     */
    var banner: Banner<BannerBean, BannerImageAdapter<BannerBean>>? = null
    /**
     * Scratch buffer for the rows of one response, cleared at the start of each success, so the
     * accumulated list lives only in playAdapter.
     */
    val items: MutableList<BaseMultiItemEntity> = mutableListOf()
    /**
     * One-based page number, advanced before each load-more request and rolled back when that
     * request fails.
     */
    var page: Int = 1
    val playAdapter by lazy { RoomListAdapter() }
    val cateAdapter by lazy { CateAdapter() }
    /**
     * Looked up through requireView on every access, so it throws if used before onCreateView or
     * after the view is destroyed.
     */
    private val rl_play: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rl_play)!!
    private val srl: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.srl)!!

    companion object {
        fun newInstance(): LiveHomeFragment {
            return LiveHomeFragment()
        }
    }

    override fun scrollToTop() {
        super.scrollToTop()
        rl_play.scrollToPosition(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        // The isRegistered check keeps a repeated call from registering twice, which EventBus
        // rejects with an exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_live_home, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        banner?.destroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        banner?.start()
    }

    override fun onStop() {
        super.onStop()
        banner?.stop()
    }

    private fun setupViews() {
        rl_play.adapter = playAdapter
        val manager = LinearLayoutManager(context)
        rl_play.layoutManager = manager
        // Banner autoplay pauses while the list is dragged or flinging and resumes once it settles
        // to idle.
        rl_play.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    banner?.start()
                } else {
                    banner?.stop()
                }
            }
        })
        srl.autoRefresh()
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Both adapters are emptied first so the reloaded page 1 replaces the old rows
                // instead of appending to them.
                items.clear()
                cateAdapter.data.clear()
                playAdapter.data.clear()
                cateAdapter.notifyDataSetChanged()
                playAdapter.notifyDataSetChanged()
                page = 1
                loadPlayData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                loadPlayData()
            }
        })
        playAdapter.setOnItemClickListener { _, view, position ->
            // 1003 marks the non-room row placed before the rooms
            if (playAdapter.data[position].itemType != 1003) {
                val room = playAdapter.data[position] as Room
                // Rows of type 3 open the owner's profile by uid; every other type goes through
                // the live-type lookup before a room opens.
                if (room.type == 3) {
                    ActivityRouter.openPersonalDetails(view.context, room.uid)
                } else {
                    enterRoomById(room.id.toString())
                }
            }
        }
    }

    /**
     * The loading dialog is dismissed on both outcomes; on success the current room is left
     * through RoomState before the new one opens.
     */
    fun enterRoomById(roomId: String) {
        showLoading()
        BaseRequest.getInstance2().fetchLiveType(roomId, object : DefaultApiObserver<LiveTypeBean>() {
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                dismissLoading()
            }

            override fun handleSuccess(data: LiveTypeBean) {
                super.handleSuccess(data)
                dismissLoading()
                RoomState.INSTANCE.exitRoom()
                openRoom(data.data.type, roomId)
            }
        })
    }

    /**
     * Type 1 starts the room for a result with request code 102 and needs an attached activity;
     * type 2 opens it plainly; any other type does nothing.
     */
    fun openRoom(type: Int, roomid: String) {
        when (type) {
            1 -> ActivityRouter.openRoomForResult(activity!!, 102, roomid)
            2 -> context?.let { ActivityRouter.openRoom(it, roomid) }
        }
    }

    /**
     * Asks the server for a room in the given category and opens it with the same exit-then-open
     * order as enterRoomById; errors get only the base observer's handling.
     */
    fun speedDate(cateId: Int) {
        BaseRequest.getInstance2().fetchUserInRoom(cateId, object : DefaultApiObserver<UserInRoomBean>() {
            override fun handleSuccess(data: UserInRoomBean) {
                super.handleSuccess(data)
                RoomState.INSTANCE.exitRoom()
                openRoom(data.data.type, data.data.room_id.toString())
            }
        })
    }

    /** Quick match's screen has waited its time: speed-date in the quick match category. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickMatchFinished(event: QuickMatchFinishedEvent) = speedDate((cateAdapter.data.last() as Cate).id)

    fun createBannerAdapter(): BannerAdapter2 {
        val bannerAdapter = BannerAdapter2(arrayListOf())
        bannerAdapter.setOnBannerListener { data, _ ->
            val bean = data as BannerBean
            // Assumes the fragment is still attached when a banner is tapped, since the context is
            // force-unwrapped.
            ActivityRouter.openWeb(context!!, bean.skip_url)
        }
        return bannerAdapter
    }

    fun loadPlayData() {
        BaseRequest.getInstance2().fetchPlayDetail(page, object : DefaultApiObserver<PlayBean>() {
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                // With the page rolled back, the next load-more asks for the same page again; a
                // failed refresh keeps page at 1.
                if (page > 1) page -= 1
                // The response can arrive after the view is gone, and srl would then throw through
                // requireView.
                if (view == null) return
                srl.finishRefresh(false)
                srl.finishLoadMore(false)
            }

            override fun handleSuccess(data: PlayBean) {
                super.handleSuccess(data)
                // Example: page 1 with three rooms gives items = [title 1003, room, room, room]
                // placed after the header; page 2 with three rooms appends just those three rows.
                items.clear()
                val listData = data.data
                if (page == 1) {
                    // The old header is removed first so repeated refreshes do not stack headers.
                    playAdapter.removeAllHeaderView()
                    playAdapter.addHeaderView(initHeader())
                    cateAdapter.data.clear()
                    cateAdapter.addData(listData.cateList)
                    if (listData.banner_list.isEmpty()) {
                        // With no banners the carousel is hidden and keeps no adapter.
                        banner?.setVisibility(View.GONE)
                    } else {
                        banner?.let {
                            val adapter = createBannerAdapter()
                            adapter.setDatas(listData.banner_list)
                            it.setAdapter(adapter)
                        }
                    }
                    val title = PlayV2Bean()
                    title.setItemType(1003)
                    items.add(title)
                }
                if (!listData.roomList.isEmpty()) {
                    for (item in listData.roomList) {
                        // 1002 marks a room row
                        item.setItemType(1002)

                        items.add(item)
                    }
                    playAdapter.addData(items)

                }
                if (view == null) return
                srl.finishRefresh(true)
                // The arguments are delay 0, success, and a no-more-data flag set when isDataEnd
                // is -1, which stops further load-more on the last page.
                srl.finishLoadMore(0, true, data.data.isDataEnd == -1)
            }
        })
    }

    /**
     * Builds a fresh header on every page-1 load: the search entry opens with request code 101,
     * and the banner gets a circle indicator at the right with a 10 dp margin.
     */
    private fun initHeader(): View {
        val header = View.inflate(context, R.layout.layout_header2, null)
        header.findViewById<View>(R.id.center)!!.setOnClickListener {
            ActivityRouter.openSearch(it.context, 101)
        }
        header.findViewById<TextView>(R.id.tv_center)?.text = "快速匹配"
        val cateRv = header.findViewById<RecyclerView>(R.id.rv_cate)!!
        banner = header.findViewById(R.id.banner)
        banner?.let {
            it.setIndicator(CircleIndicator(it.context))
            it.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            val margins = IndicatorConfig.Margins()
            margins.rightMargin = SizeUtils.dp2px(10.0f)
            it.setIndicatorMargins(margins)
        }
        // Set again on each header build against the shared cateAdapter, so positions always refer
        // to the latest category list.
        cateAdapter.setOnItemClickListener { _, _, position ->
            // the last category opens quick match instead of a room
            if (position == cateAdapter.data.size - 1) {
                ActivityRouter.openQuickMatch(header.context, 0)
            } else {
                speedDate((cateAdapter.data[position] as Cate).id)
            }
        }
        cateRv.adapter = cateAdapter
        // Categories scroll horizontally inside the vertical room list.
        cateRv.layoutManager = LinearLayoutManager(cateRv.context, LinearLayoutManager.HORIZONTAL, false)
        return header
    }
}
