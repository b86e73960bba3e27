/*
 * Shows a bottom dialog that searches videos by keyword and pages the results into a list; tapping
 * a result opens EpisodeSelectDialog with this dialog's category. A search starts from the
 * keyboard action, which resets the page to 1 and clears the list. Load-more increments the page
 * before requesting. loadData reads the text field on every call, so editing the text without
 * searching again changes the query that the next load-more sends. page is the shared state: it is
 * raised before a request and lowered again if that request fails.
 */
package app.search.video

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.chatroom.SelectVideoPreviewAdapter
import app.share.dialog.SizedDialog
import app.gift.ui.EpisodeSelectDialog
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.SelectVideo
import com.belvoria.whchat.bean.SelectVideoListBean
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The second SizedDialog argument is the screen height minus 181dp; for example, a 2000px screen
 * at density 3 gives 2000 − 543 = 1457px.
 */
class SearchVideoDialog @JvmOverloads constructor(
     val category: Int = 0
): SizedDialog(
    0, ScreenUtils.getScreenHeight() - SizeUtils.dp2px(181f), 0
) {


    /**
     * The 1-based page last requested. Only onEditorAction resets it, onRefresh raises it and
     * handleError undoes a raise.
     */
    var page = 1
    private val adapter: SelectVideoPreviewAdapter by lazy { SelectVideoPreviewAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog window is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_search_video
    }

    override fun isDialogCancelable(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getAnimations(): Int {
        return R.style.BottomDialog_Animation
    }

    override fun onDialogReady() {
        super.onDialogReady()
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackClick(
                it
            )
        }
        requireView().findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.tv_title).text= "搜索视频"
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        // Pull-to-refresh is off, so the layout only fires load-more, and that always asks for the
        // next page.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener { refreshlayout -> onRefresh(refreshlayout) }
        // Focus goes to the search field so typing can start as soon as the dialog is ready.
        requireView().findViewById<EditText>(R.id.ed_text).requestFocus()
        requireView().findViewById<EditText>(R.id.ed_text).setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        requireView().findViewById<ImageView>(R.id.iv_delete).setOnClickListener { onClearClick(it) }
        requireView().findViewById<TextView>(R.id.ed_text).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is hidden whenever the field is empty and shown otherwise;
                // onClearClick's setText("") runs through here, so clearing also hides the icon.
                requireView().findViewById<ImageView>(R.id.iv_delete).visibility = if(requireView().findViewById<EditText>(R.id.ed_text).getText().length == 0) View.GONE else View.VISIBLE
            }
        })
    }

    override fun getPaddingDp(): Array<Float> {
        return paddingValues
    }


    private fun onBackClick(v: View) {
        dismiss()
    }


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // The item is taken from the adapter field, not the callback's adapter parameter, and cast
        // to SelectVideo; its id, vertical image and name are passed on with category.
        val item = this.adapter.data[position] as SelectVideo
        EpisodeSelectDialog(category, item.video_id, item.vertical_img, item.name).show(childFragmentManager, "")
    }


    /**
     * Despite its name, this handles load-more: page is raised first, so a search at page 1
     * followed by a load-more requests page 2.
     */
    private fun onRefresh(refreshlayout: RefreshLayout) {
        page++
        loadData()
    }

    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only action id 3 starts a search, and a blank or whitespace-only query shows a toast and
        // sends nothing. Every path returns false, so the event is never consumed here.
        if(actionId == 3){
            val content = requireView().findViewById<EditText>(R.id.ed_text).getText().toString()
            if(content.trim().isEmpty()){
                ToastUtils.showShort("搜索内容不能为空")
                return  false
            }
            activity?.let { KeyboardUtils.hideSoftInput(it) }
            // The page and list are reset before loading so that results for a new query are not
            // appended after the old ones.
            page = 1
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            loadData()
            return false
        }
        return false
    }

    private fun onClearClick(v: View) {
        requireView().findViewById<EditText>(R.id.ed_text).setText("")
    }

    private fun loadData() {
        BaseRequest.getInstance2().searchSelectVideoList(
            requireView().findViewById<EditText>(R.id.ed_text).getText().toString().trim(),
            page,
            object : DefaultApiObserver<SelectVideoListBean>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    // This rolls back the raise from onRefresh: if page 3 fails, page returns to
                    // 2, so the next load-more asks for 3 again; a failed page 1 stays at 1.
                    if (page > 1) page -= 1
                    // view is null once the dialog's view is gone, and the safe calls then skip
                    // the refresh-layout update.
                    view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh(false)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore(false)
                }

                override fun handleSuccess(data: SelectVideoListBean) {
                    super.handleSuccess(data)
                    // Results are appended, which is why a new search must clear the adapter
                    // first.
                    adapter.addData(data.data.list)
                    // The empty layout is set only after a response, so it cannot appear before
                    // any search has returned.
                    adapter.setEmptyView(R.layout.layout_empty_video)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh(true)
                    // The load-more finishes with no delay, and the no-more-data flag is passed
                    // when isDataEnd is -1; that flag stops further load-more requests.
                    view?.findViewById<SmartRefreshLayout>(R.id.srl)?.finishLoadMore(0, true, data.data.isDataEnd == -1)
                }

            })
    }
}
