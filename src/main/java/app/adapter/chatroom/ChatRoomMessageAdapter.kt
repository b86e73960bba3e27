/*
 * Renders each chat room message as one line in the R.id.content view of item_message. Text
 * messages carry a JSON ChatMessageBean in their content, and its type picks the format: 1 for
 * entering the room with optional level icons, 3 and 5 as plain text, and 0 as a coloured gift
 * line built with SpanUtils. Notification and tip messages show text from
 * ChatRoomNotificationHelper or the raw content over a message background, which text messages
 * clear again. Entry lines with icons are built as Glide loads finish and are written once every
 * icon has loaded or failed.
 */
package app.adapter.chatroom

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.audio.ImageLoader
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.uikit.business.chatroom.helper.ChatRoomNotificationHelper
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.ChatMessageBean
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.request.target.CustomTarget

class ChatRoomMessageAdapter : BaseQuickAdapter<ChatRoomMessage, BaseViewHolder>(R.layout.item_message) {
    override fun convert(help: BaseViewHolder, item: ChatRoomMessage) {
        when (item.msgType) {
            MsgTypeEnum.text -> {
                // The row's format comes from the type field inside the parsed payload, not from
                // the message type.
                val attach = GsonUtils.fromJson(item.content, ChatMessageBean::class.java)
                when (attach.type) {
                    1 -> { // 进入聊天室
                        val builder = SpannableStringBuilder()
                        if (attach.user_level_icon_arr.isNullOrEmpty()) {
                            builder.append(attach.fromName)
                            builder.append(":")
                            builder.append(attach.text)
                            // The colour span covers only the last text.length characters, so the
                            // name and colon keep the default colour: name "ab" and text "hi" give
                            // "ab:hi", with characters 3 until 5 coloured.
                            builder.setSpan(
                                ForegroundColorSpan(Color.parseColor("#ffc700")),
                                builder.length - attach.text.length,
                                builder.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            help.setText(R.id.content, builder)
                        } else {
                            val icons = attach.user_level_icon_arr
                            if (icons != null) {
                                // Two spaces per icon stand before the name from the start, so
                                // each icon's ImageSpan covers the single character at its list
                                // index, whichever icon loads first. With 3 icons, characters 0, 1
                                // and 2 hold images.
                                for (icon in icons) builder.append("  ")
                                // settled counts the icons whose load has ended either way; Glide
                                // calls these targets on the main thread, so the plain counter
                                // needs no locking.
                                var settled = 0
                                for ((index, icon) in icons.withIndex()) {
                                    // Each icon gets its own target, but all of them write into
                                    // the same builder captured by this bind.
                                    ImageLoader.loadDrawable(icon, object : CustomTarget<Drawable>() {
                                        override fun onResourceReady(
                                            resource: Drawable,
                                            transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
                                        ) {
                                            // The icon's minimum size is halved and read as dp, so
                                            // a 40 by 20 drawable gets bounds of dp2px(20f) by
                                            // dp2px(10f) pixels.
                                            resource.setBounds(
                                                0,
                                                0,
                                                SizeUtils.dp2px(resource.minimumWidth / 2f),
                                                SizeUtils.dp2px(resource.minimumHeight / 2f)
                                            )
                                            builder.setSpan(
                                                ImageSpan(resource, ImageSpan.ALIGN_BOTTOM),
                                                index,
                                                index + 1,
                                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                            )
                                            settle()
                                        }

                                        // A failed icon still counts toward settled, so the name
                                        // and text appear even when some icons are missing; its
                                        // two spaces stay blank.
                                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                            settle()
                                        }

                                        // 最后一个图标加载完成后再拼接昵称和内容
                                        fun settle() {
                                            if (++settled == icons.size) {
                                                builder.append(attach.fromName)
                                                builder.append(":")
                                                builder.append(attach.text)
                                                builder.setSpan(
                                                    ForegroundColorSpan(Color.parseColor("#ffc700")),
                                                    builder.length - attach.text.length,
                                                    builder.length,
                                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                                )
                                                // A row that shows another message by now is
                                                // left to that message.
                                                if (getItemOrNull(help.bindingAdapterPosition - headerLayoutCount) === item) {
                                                    help.setText(R.id.content, builder)
                                                }
                                            }
                                        }

                                        override fun onLoadCleared(drawable: Drawable?) {}
                                    })
                                }
                            }
                        }

                    }

                    3 -> { // 文本 消息
                        help.setText(R.id.content, attach.text)
                    }

                    5 -> { // 系统通知 消息
                        help.setText(R.id.content, attach.text)
                    }

                    0 -> { // 礼物消息
                        // 用户名 + 赠送给 + 用户名 + 礼物名称 + X（礼物数量）
                        val utils = SpanUtils.with(help.getView<TextView>(R.id.content))
                        utils.append(attach.toName)
                        utils.setForegroundColor(ContextCompat.getColor(context, R.color.Blue))
                        utils.append("赠送给")
                        utils.append(attach.fromName)
                        utils.setForegroundColor(ContextCompat.getColor(context, R.color.color_29ccb1))
                        utils.append(attach.gift_name)
                        // The count follows "X " with a space, so 3 gifts read X 3.
                        utils.append("X ${attach.gift_number}")
                        utils.create()
                    }
                }
                // Text rows clear the background that notification and tip rows set, since the
                // same views are reused across message kinds.
                help.setBackgroundResource(R.id.content, 0)
            }

            MsgTypeEnum.notification -> { // 通知 消息
                // The attachment is cast to ChatRoomNotificationAttachment, so a notification
                // message must carry that attachment type.
                help.setText(
                    R.id.content,
                    ChatRoomNotificationHelper.getNotificationText(item.attachment as ChatRoomNotificationAttachment)
                )
                help.setBackgroundResource(R.id.content, R.drawable.item_bg_message_1)
            }

            MsgTypeEnum.tip -> { // 提醒 消息
                help.setText(R.id.content, item.content)
                help.setBackgroundResource(R.id.content, R.drawable.item_bg_message_1)
            }

            else -> {
                help.setText(R.id.content, "")
            }
        }
    }
}
