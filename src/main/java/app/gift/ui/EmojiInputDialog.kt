/*
 * Builds a chat line for the voice room and sends it. onViewCreated fills an eight-column emoji
 * grid from EMOJI, wires the toggle icon and sets up the send button. onStart pins the window to
 * the bottom at full width and asks for the keyboard. Sending checks the text, packs it into a
 * message, sends it, then clears the field and closes the dialog.
 */
package app.gift.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.AppStorage
import app.chatroom.ChatRoomController
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.ChatMessageBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Bottom input of the voice room: a text line, a row of emoji to add to it, and send. The text
 * goes to the room's chat through ChatRoomController.sendText as a type-1 message (sender's name,
 * level icons from the "icons" argument, text), which the message list draws as "name:text".
 */
class EmojiInputDialog : DialogFragment() {

    /**
     * The click listener reads the adapter's data to find the tapped emoji, so it must be the same
     * adapter that setList filled.
     */
    private val emojiAdapter by lazy { EmojiAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_emoji_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.et_input)!!
        val emojiList = view.findViewById<RecyclerView>(R.id.rv_emoji)!!
        // With eight columns, the sixteen entries of EMOJI fill exactly two rows.
        emojiList.layoutManager = GridLayoutManager(context, 8)
        emojiList.adapter = emojiAdapter
        emojiAdapter.setList(EMOJI)
        // The emoji is inserted at selectionStart, which is -1 when the field has no cursor.
        // coerceAtLeast(0) turns that into an insert at the very start instead of an invalid
        // index.
        emojiAdapter.setOnItemClickListener { _, _, position ->
            input.text.insert(input.selectionStart.coerceAtLeast(0), emojiAdapter.data[position])
        }
        // The icon switches the grid between VISIBLE and GONE, and GONE also gives back the space
        // the grid took.
        view.findViewById<View>(R.id.iv_emoji)!!.setOnClickListener {
            emojiList.visibility = if (emojiList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_send)!!.setOnClickListener {
            // Because the text is trimmed, input made only of spaces counts as empty, shows the
            // toast and sends nothing.
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入内容")
                return@setOnClickListener
            }
            val message = ChatMessageBean()
            message.type = 1
            // With no signed-in user the name is empty, and without an "icons" argument the list
            // is empty. In both cases the message is still sent.
            message.fromName = AppStorage.ACCESS.getLoginInfo()?.nick_name ?: ""
            message.user_level_icon_arr = arguments?.getStringArrayList("icons") ?: arrayListOf()
            message.text = text
            ChatRoomController.INSTANCE.sendText(GsonUtils.toJson(message))
            // dismissAllowingStateLoss lets a tap that arrives after the state is saved close the
            // dialog without throwing.
            input.setText("")
            KeyboardUtils.hideSoftInput(input)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    private class EmojiAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_emoji) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_emoji, item)
        }
    }

    companion object {
        /**
         * Sixteen entries, in the order the grid shows them. Each one is inserted as a whole
         * string, so a character made of several code units is never split.
         */
        private val EMOJI = listOf(
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E",
            "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F",
            "\uD83C\uDF39", "\u2764\uFE0F", "\uD83C\uDF89", "\uD83D\uDD25"
        )
    }
}
