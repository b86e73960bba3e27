/*
 * Runs a search screen with two modes, chosen by the "type" extra. With type 101, an IME search
 * calls searchUsersAndRooms, which replaces the list with users and rooms, each group under a
 * header row. Tapping a header's tv_search child switches to paged mode for that group. Otherwise,
 * or after such a tap, loadPage fetches one page at a time, and the refresh layout's refresh and
 * load-more callbacks move pageNo. pageNo and itemType are shared mutable state that decide which
 * endpoint is queried and whether a header row is inserted, so they must be set before loadPage
 * runs.
 */
package com.belvoria.whchat.activities.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.belvoria.whchat.bean.BaseMultiItemEntity
import com.belvoria.whchat.bean.LiveTypeBean
import com.belvoria.whchat.bean.RoomBean
import com.belvoria.whchat.bean.Search
import com.belvoria.whchat.bean.SearchListBean
import com.belvoria.whchat.bean.User
import app.audio.AppStorage
import app.audio.RoomState
import app.chat.room.ActivityRouter
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.search.adapter.SearchResultAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SearchActivity : BaseV2Activity() {
    /**
     * Each view is looked up once, on first access, and then cached for the life of the activity.
     */
    private val ed_text by lazy { findViewById<EditText>(R.id.ed_text) }
    private val iv_delete by lazy { findViewById<ImageView>(R.id.iv_delete) }
    private val tv_cancel by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val srl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val rv_search by lazy { findViewById<RecyclerView>(R.id.rv_search) }
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    // Page counter used by loadPage. It is reset to 1 on a new query or in onRefresh, and
    // incremented in onLoadMore.
    private var pageNo = 1
    fun getPageNo(): Int = pageNo
    /**
     * Picks the endpoint in loadPage: 0 queries searchByCategory and shows users, and any other
     * value queries searchByPage and shows rooms. It is set from the view type of a tapped header
     * row.
     */
    private var itemType = 0
    /**
     * One list is shared by every search path. Starting a search clears it, while load-more
     * appends to whatever is already shown.
     */
    private val adapter: SearchResultAdapter = SearchResultAdapter()
    fun getAdapter(): SearchResultAdapter = adapter

    /**
     * The list is cleared only inside the success callback, so old results stay visible until a
     * response arrives. Header rows carry the user_code and room_code from the response, with item
     * types 0 and 3.
     */
    fun searchUsersAndRooms() =
        BaseRequest.getInstance().searchRooms(
            ed_text.text.toString().trim(),
            object : DefaultApiObserver<SearchListBean>() {
                override fun handleSuccess(data: SearchListBean) {
                    super.handleSuccess(data)
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    val data = data.data
                    if (data.user_list.isNotEmpty()) {
                        // Headers are added only when pageNo is 1; the editor action resets pageNo
                        // to 1 before calling here, so a fresh combined search gets a header for
                        // each non-empty group.
                        if (pageNo == 1) adapter.addData(
                            Search().apply {
                                setItemType(0)
                                code = data.user_code
                            }
                        )
                        adapter.addData(data.user_list)
                    }
                    if (data.room_list.isNotEmpty()) {
                        if (pageNo == 1) adapter.addData(
                            Search().apply {
                                setItemType(3)
                                code = data.room_code
                            }
                        )
                        adapter.addData(data.room_list)
                    }
                    // The empty-view layout is set after filling, so it appears only when both
                    // lists came back empty.
                    adapter.setEmptyView(R.layout.empty_view)
                }
            })

    /**
     * Requests page pageNo of the trimmed query and appends the result. It never clears the list,
     * so callers clear it before starting again at page 1.
     */
    fun loadPage() {
        if (itemType == 0) {
            BaseRequest.getInstance()
                .searchByCategory(pageNo, ed_text.text.toString().trim(),
                    object : DefaultApiObserver<SearchListBean>() {
                        override fun handleError(data: BaseResponse) {
                            super.handleError(data)
                            // A failed page is undone so that the next load-more retries it: if
                            // page 3 fails, pageNo drops back to 2 and the next onLoadMore asks
                            // for 3 again. Page 1 is never lowered.
                            if (pageNo > 1) pageNo -= 1
                            srl.finishRefresh()
                            srl.finishLoadMore(false)
                        }

                        override fun handleSuccess(data: SearchListBean) {
                            super.handleSuccess(data)
                            val data = data.data

                            if (data.user_list.isNotEmpty()) {
                                // In paged mode the header is built with code 0 rather than a
                                // server code.
                                if (pageNo == 1) adapter.addData(
                                    Search().apply {
                                        setItemType(0)
                                        code = 0
                                    }
                                )
                                adapter.addData(data.user_list)
                            }

                            adapter.setEmptyView(R.layout.empty_view)
                            srl.finishRefresh()
                            // Load-more finishes at once and as a success; an isDataEnd of -1
                            // marks the end of the data, so the footer stops asking for further
                            // pages.
                            srl.finishLoadMore(0, true, data.isDataEnd == -1)
                        }
                    })
        } else {
            BaseRequest.getInstance()
                .searchByPage(pageNo, ed_text.text.toString().trim(),
                    object : DefaultApiObserver<SearchListBean>() {
                        override fun handleError(data: BaseResponse) {
                            super.handleError(data)
                            // Same rollback as the user branch, so a failed room page is requested
                            // again on the next load-more.
                            if (pageNo > 1) pageNo -= 1
                            srl.finishRefresh()
                            srl.finishLoadMore(false)
                        }

                        override fun handleSuccess(data: SearchListBean) {
                            super.handleSuccess(data)
                            val data = data.data
                            if (data.room_list.isNotEmpty()) {
                                // As in the user branch, only the first page gets a header (type
                                // 3), so later pages append rooms directly beneath the earlier
                                // ones.
                                if (pageNo == 1) adapter.addData(
                                    Search().apply {
                                        setItemType(3)
                                        code = 0
                                    }
                                )
                                adapter.addData(data.room_list)
                            }
                            srl.finishRefresh()
                            srl.finishLoadMore(0, true, data.isDataEnd == -1)
                        }
                    })
        }

    }

    /**
     * Routes on the live type fetched for a room. Type 1 opens the language chat room with request
     * code 102. For type 2, a uid that differs from the logged-in uid opens user info for the room
     * id; a matching uid sets room status 1 and opens the video room. Any other type does nothing.
     */
    fun handleResultClick(type: Int, roomId: String, uid: Int) {
        when (type) {
            1 -> {
                ActivityRouter.openLanguageChatRoom(this, 102, roomId)
            }
            2 -> {
                if (AppStorage.ACCESS.getLoginInfo()?.uid != uid) {
                    ActivityRouter.openUserInfo(this, roomId)
                } else {
                    RoomState.INSTANCE.setRoomStatus(1)
                    ActivityRouter.openVideoChatRoom(this)
                }
            }
        }
    }

    /**
     * Load-more is always switched together with pull-to-refresh, so both gestures act as one
     * switch.
     */
    fun setRefreshEnabled(isRefresh: Boolean) {
        srl.setEnableRefresh(isRefresh)
        srl.setEnableLoadMore(isRefresh)
    }

    /**
     * Only stores the type; nothing reloads until loadPage is called.
     */
    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }

    override fun init() {
        super.init()
        srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // A refresh restarts at page 1 and clears the list itself, because loadPage only
            // appends.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                loadPage()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageNo is raised before the request, and the error handlers lower it again if
                // the page fails.
                ++pageNo
                loadPage()
            }
        })
        if (intent.getIntExtra("type", 0) == 101) {
            ed_text.hint = "搜索用户、房间"
            setRefreshEnabled(false)
        } else {
            ed_text.hint = "搜索用户ID、用户昵称"
            setRefreshEnabled(true)
        }
        // Refreshing stays off until a search is made
        setRefreshEnabled(false)

        // The adapter and layout manager are attached once here and then reused by every search
        // path.
        rv_search.adapter = adapter
        rv_search.layoutManager = LinearLayoutManager(this)
        // Only the tv_search view inside a row reports child clicks; the child listener below uses
        // it to move a header's group into paged mode.
        adapter.addChildClickViewIds(R.id.tv_search)

        adapter.setOnItemClickListener { _, view, position ->
            when ((adapter.data[position] as BaseMultiItemEntity).itemType) {
                1 -> {
                    val user = adapter.data[position] as User
                    ActivityRouter.openPersonalDetails(view.context, user.id)
                }
                2 -> {
                    val roomBean = adapter.data[position] as RoomBean
                    // The room's live type is fetched before any navigation. On success the
                    // current room is exited first, then handleResultClick routes on the returned
                    // type, room id and uid. On error only the loading indicator is dismissed.
                    BaseRequest.getInstance().fetchLiveType(roomBean.id.toString(),
                        object : DefaultApiObserver<LiveTypeBean>() {
                            override fun handleError(data: BaseResponse) {
                                super.handleError(data)
                                dismissLoading()
                            }

                            override fun handleSuccess(data: LiveTypeBean) {
                                super.handleSuccess(data)
                                RoomState.INSTANCE.exitRoom()
                                handleResultClick(
                                    data.data.type, data.data.room_id.toString(),
                                    data.data.uid
                                )
                            }

                        })
                }
            }
        }
        adapter.setOnItemChildClickListener { adapter, _, position ->
            setRefreshEnabled(true)
            // The header's view type becomes itemType, so a type-0 header loads users and a type-3
            // header loads rooms. The page used is the current pageNo, which the editor action set
            // to 1.
            setItemType(adapter.getItemViewType(position))
            loadPage()
            // The clear runs after loadPage is called, but the page arrives later in its callback,
            // so the emptied list is then filled with the new results.
            this@SearchActivity.adapter.data.clear()
            this@SearchActivity.adapter.notifyDataSetChanged()
        }
        ed_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The delete icon is shown only while the field holds text, including whitespace.
                iv_delete.visibility = if (ed_text.text.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        iv_delete.setOnClickListener {
            // Removing the empty view first means the cleared list shows nothing until the next
            // search sets it again.
            adapter.removeEmptyView()
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            ed_text.setText("")
            ed_text.requestFocus()
            KeyboardUtils.showSoftInput(ed_text)
        }
        tv_cancel.setOnClickListener { finish() }
        ed_text.setOnEditorActionListener { _, index, _ ->
            if (index == EditorInfo.IME_ACTION_SEARCH) {
                val search = ed_text.text.toString()
                if (search.trim().isEmpty()) {
                    ToastUtils.showShort("搜索内容不能为空")
                } else {
                    // pageNo goes back to 1 before either search, so the first response inserts
                    // its header rows.
                    pageNo = 1
                    KeyboardUtils.hideSoftInput(this@SearchActivity)
                    if (intent.getIntExtra("type", 0) == 101) {
                        setRefreshEnabled(false)
                        // The combined search clears the list in its own callback, while the paged
                        // path below clears it here because loadPage only appends.
                        searchUsersAndRooms()
                    } else {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                        loadPage()
                        setRefreshEnabled(true)
                    }
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling also
            // runs.
            false
        }
        // The keyboard is requested in a callback posted with a 300 ms delay, so it runs after
        // init has returned.
        ed_text.postDelayed({
            KeyboardUtils.showSoftInput(ed_text, 0)
        }, 300)
    }
}
