/*
 * Collects a report reason and an optional note, then submits them. The reasons come from
 * fetchReports, and on success the header, the reasons and the footer are added to the adapter, so
 * the submit button in the footer only exists once that fetch succeeds. Taps update the items'
 * isSelected flags and selectedReport. Submit sends the chosen reason's id, the trimmed note and
 * the launching intent's "code" and "id" extras; on success it shows the server message and closes
 * the screen.
 */
package com.belvoria.whchat.activities.main

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.notice.ReportDataAdapter
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.belvoria.whchat.bean.ReportBean
import com.belvoria.whchat.bean.ReportData
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ViewUtils

class ReportActivity : BaseV2Activity() {

    /**
     * Created lazily on first use in init.
     */
    private val adapter: ReportDataAdapter by lazy {
        ReportDataAdapter()
    }

    /**
     * Reason from the last tap; it is null until a tap, and submit refuses to send while it is
     * null.
     */
    var selectedReport: ReportData? = null

    override fun getLayoutId(): Int {
        return 2131492929
    }

    override fun init() {
        super.init()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "举报"
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        val headView = ViewUtils.layoutId2View(2131493103)
        // setForegroundColor applies to the most recent append, so only the bracketed hint gets
        // the color and the prompt keeps the default.
        SpanUtils.with(headView.findViewById<TextView>(R.id.tv_title))
                .append("请选择你要举报的原因 ")
                .append("( 必选，单选 )")
                .setForegroundColor(ContextCompat.getColor(this, 2131099779))
                .create()

        val footView = ViewUtils.layoutId2View(2131493102)
        SpanUtils.with(footView.findViewById<TextView>(R.id.tv_desc))
                .append("举报说明 ")
                .append("( 选填 )")
                .setForegroundColor(ContextCompat.getColor(this, 2131099779))
                .create()
        BaseRequest.getInstance2().fetchReports(object : DefaultApiObserver<ReportBean>() {
            override fun handleSuccess(data: ReportBean) {
                super.handleSuccess(data)
                adapter.addHeaderView(headView)
                adapter.addData(data.data)
                adapter.addFooterView(footView)
            }
        })

        // Clears the old selection's flag, toggles the tapped item and records it.
        // notifyDataSetChanged redraws every row so the old highlight goes away. Example: tapping
        // A and then B leaves only B flagged, with selectedReport = B.
        adapter.setOnItemClickListener { _, _, position ->
            selectedReport?.isSelected = false
            adapter.data[position].isSelected = !adapter.data[position].isSelected
            adapter.notifyDataSetChanged()
            selectedReport = adapter.data[position]
        }

        footView.findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            if (null == selectedReport) {
                ToastUtils.showShort("请选择举报类型")
                return@setOnClickListener
            }
            selectedReport?.let {
                // Extras missing from the intent are sent as 0.
                BaseRequest.getInstance2().submitContent(it.id, footView.findViewById<EditText>(R.id.et_content).text.toString().trim(), intent.getIntExtra("code", 0), intent.getIntExtra("id", 0), object : DefaultApiObserver<BaseResponse>() {
                    override fun handleError(data: BaseResponse) {
                        super.handleError(data)
                        ToastUtils.showShort(data.message)
                    }

                    override fun handleSuccess(data: BaseResponse) {
                        super.handleSuccess(data)
                        ToastUtils.showShort(data.message)
                        // The screen closes only on success; after an error it stays open so the
                        // user can retry.
                        finish()
                    }
                })
            }

        }
    }
}
