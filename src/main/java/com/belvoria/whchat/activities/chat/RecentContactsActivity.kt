/*
 * Shows a contacts list fragment and turns a tap on a contact into a custom peer-to-peer message
 * sent to that contact. The message content comes from the launching intent. Its "type" extra
 * picks the attachment class, and its "data" extra holds the JSON that fills it. Type 1 builds a
 * GuessAttachment and type 2 a DyShareAttachment. Any other type, including the default 0 when the
 * extra is missing, sends nothing.
 */
package com.belvoria.whchat.activities.chat

import com.alibaba.fastjson.JSON
import com.netease.nim.uikit.api.model.contact.ContactsCustomization
import com.netease.nim.uikit.business.contact.ContactsFragment
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem
import com.netease.nim.uikit.business.contact.core.item.ContactItem
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachment
import com.netease.nim.uikit.business.session.viewholder.custom.DyShareAttachment
import com.netease.nim.uikit.business.session.viewholder.custom.GuessAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity

class RecentContactsActivity : BaseV2Activity() {
    override fun init() {
        super.init()
        val fragment =
            supportFragmentManager.findFragmentById(R.id.contact_list_fragment) as ContactsFragment
        fragment.setContactsCustomization(object : ContactsCustomization {
            // Both function-row hooks return null, so this customization contributes only the
            // click handling below.
            override fun onGetFuncItems(): MutableList<AbsContactItem>? {
                return null
            }

            override fun onGetFuncViewHolderClass(): Class<out AbsContactViewHolder<out AbsContactItem>>? {
                return null
            }

            override fun onFuncItemClick(absContactItem: AbsContactItem?) {
                // The cast assumes every clicked item is a ContactItem; the contactId of its
                // contact becomes the recipient account.
                val contactBean = (absContactItem as ContactItem).contact
                val account = contactBean.contactId
                // The extras are read at click time, so the same type and data apply to every
                // contact tapped while this screen is open.
                val type = intent.getIntExtra("type", 0)
                when (type) {
                    1 -> {
                        val customAttachment: CustomAttachment = GuessAttachment()
                        // Both branches parse the same "data" extra; only the attachment class
                        // differs, and its fromJson decides which fields are taken from the JSON.
                        val json = JSON.parseObject(intent.getStringExtra("data"))
                        customAttachment.fromJson(json)
                        NIMClient.getService(MsgService::class.java).sendMessage(
                            MessageBuilder.createCustomMessage(
                                account,
                                SessionTypeEnum.P2P,
                                customAttachment
                            ), false
                        )
                    }
                    2 -> {
                        val attachment: CustomAttachment = DyShareAttachment()
                        val json = JSON.parseObject(intent.getStringExtra("data"))
                        attachment.fromJson(json)
                        NIMClient.getService(MsgService::class.java).sendMessage(
                            MessageBuilder.createCustomMessage(
                                account,
                                SessionTypeEnum.P2P,
                                attachment
                            ), false
                        )
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int =
        R.layout.activity_recent_contacts
}
