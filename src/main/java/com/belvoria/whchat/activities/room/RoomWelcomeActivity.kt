/*
 * Lets the user edit a room's entry welcome message and save it to the server. The editor is
 * prefilled from the "data" extra, and a text watcher keeps a character counter and dims the save
 * button while the text is empty. Saving trims the text, rejects a blank result with a toast, and
 * sends it through updateRoomInfo for the room named by the "roomid" extra. The screen closes only
 * after a successful response; on error it stays open and shows the server message.
 */
package com.belvoria.whchat.activities.room

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

class RoomWelcomeActivity : BaseV2Activity() {
    /**
     * Each view property is a getter, so every access calls findViewById again instead of caching
     * the view.
     */
    private val iv_back: ImageView get() = findViewById(R.id.iv_back)
    private val iv_right: ImageView get() = findViewById(R.id.iv_right)
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    private val ed_content: EditText get() = findViewById(R.id.ed_content)
    private val number_edit: TextView get() = findViewById(R.id.number_edit)
    private val btn_save: TextView get() = findViewById(R.id.btn_save)

    override fun getLayoutId(): Int {
        return R.layout.activity_room_welcome
    }

    override fun init() {
        super.init()
        iv_back.setOnClickListener {
            finish()
        }
        iv_right.visibility = View.INVISIBLE
        tv_title.text = "进房欢迎语"
        ed_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                // The counter counts the raw, untrimmed text, so 12 typed characters show "12 /
                // 200"; this watcher only displays the 200 and does not cap input.
                number_edit.text = "$length / 200"
                // The dimming is visual only: the button stays clickable, and whitespace-only text
                // shows full alpha but is still rejected by the trim check in the click handler.
                btn_save.alpha = if (length == 0) 0.5f else 1F
            }
        })
        val data = intent.getStringExtra("data")
        if (data.isNullOrEmpty().not()) {
            val text = intent.getStringExtra("data")
            ed_content.setText(text)
            // The cursor goes to the end of the prefilled text; setText has already fired the
            // watcher, so the counter and button alpha start in step with it.
            ed_content.setSelection(text!!.length)
            ed_content.requestFocus()
        }
        btn_save.setOnClickListener {
            val content = ed_content.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShort("请填写欢迎语")
                return@setOnClickListener
            }
            // Only the welcome text is filled in; every other argument is an empty string or zero,
            // and a missing room id is sent as an empty string.
            BaseRequest.getInstance().updateRoomInfo(
                intent.getStringExtra("roomid") ?: "",
                "",
                content,
                "",
                "",
                0,
                0,
                "",
                object : DefaultApiObserver<BaseResponse>() {
                    override fun handleError(data: BaseResponse) {
                        super.handleError(data)
                        ToastUtils.showShort(data.message)
                    }

                    override fun handleSuccess(data: BaseResponse) {
                        super.handleSuccess(data)
                        finish()
                        ToastUtils.showShort(data.message)
                    }
                })
        }
    }
}
