/*
 * Shows a user's own post as a run of rows (header, images, audio, video and footer), each one a
 * MyDynamic subclass. convert picks the branch from the view type and casts the item to the
 * subclass that branch needs. An item whose type number does not match its class therefore fails
 * with ClassCastException. Image rows 101 and 106 use only url from the base type.
 */
package app.adapter.dynamic

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.audio.ImageLoader
import app.audio.ImageLoader2
import cn.jzvd.JzvdStd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.MyDynamic
import com.belvoria.whchat.bean.MyDynamicFooter
import com.belvoria.whchat.bean.MyDynamicHeader
import com.belvoria.whchat.bean.MyDynamicSound
import com.belvoria.whchat.bean.MyDynamicVideo
import com.blankj.utilcode.util.SizeUtils

class MyDynamicAdapter : BaseMultiItemQuickAdapter<MyDynamic, BaseViewHolder>() {
    init {
        // Each number must equal the itemType of the MyDynamic item it renders.
        addItemType(100, R.layout.item_my_dynamic_header)
        addItemType(101, R.layout.item_my_dynamic_image)
        addItemType(104, R.layout.item_my_dynamic_audio)
        addItemType(103, R.layout.item_my_dynamic_footer)
        addItemType(105, R.layout.item_my_dynamic_video)
        addItemType(106, R.layout.item_my_dynamic_image2)
    }

    override fun convert(helper: BaseViewHolder, item: MyDynamic) {
        when (helper.itemViewType) {
            100 -> {
                val dynamic = item as MyDynamicHeader
                // The header writes the post time into tv_content, while the post text goes to
                // tv_header_content, which is hidden and cleared when empty.
                helper.setText(R.id.tv_content, dynamic.time)
                val contentView = helper.getView<TextView>(R.id.tv_header_content)
                if (TextUtils.isEmpty(dynamic.content)) {
                    contentView.visibility = View.GONE
                    contentView.text = ""
                } else {
                    contentView.visibility = View.VISIBLE
                    contentView.text = dynamic.content
                }
                // The view count is shown as its number followed by the 浏览 label.
                helper.setText(R.id.btn_see, "${dynamic.see} 浏览")
            }

            101 -> { //照片
                val imageView: ImageView = helper.getView(R.id.image)
                ImageLoader.loadImageWithPlaceholder(item.url, imageView)
            }

            105 -> { //大视频
                val dynamic = item as MyDynamicVideo
                val videoView: JzvdStd = helper.getView(R.id.jzvdStd)
                // The player gets the video URL with an empty title, and the poster is loaded
                // without a placeholder from that URL plus a fixed query suffix.
                videoView.setUp(dynamic.video, "", 0)

                ImageLoader.loadImage(
                    dynamic.video + "?vframe/png/offset/1",
                    videoView.posterImageView
                )
            }

            104 -> { //语音
                val dynamic = item as MyDynamicSound
                // duration is a String. It must be empty or numeric, and the emptiness check runs
                // before toFloat. Example: "" or "3" gives 80 dp, and "20" gives 110 dp.
                helper.setText(R.id.tv_audio, dynamic.duration + "”")
                val frameLayout: ImageView = helper.getView(R.id.fl_sound)
                val layoutParams = frameLayout.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width =
                    SizeUtils.dp2px(if (dynamic.duration.isEmpty() || dynamic.duration.toFloat() < 5f) 80f else 10 + (80 + dynamic.duration.toFloat()))
                frameLayout.layoutParams = layoutParams
            }

            103 -> {
                val dynamic = item as MyDynamicFooter
                // The footer shows the comment and like counts as plain numbers.
                helper.setText(R.id.btn_comment, "${dynamic.comment}")
                helper.setText(R.id.btn_like, "${dynamic.fabulous}")
            }

            106 -> { // 图片 有头像
                val imageView: ImageView = helper.getView(R.id.image)
                // Type 106 loads through ImageLoader2, whose arguments take the view first.
                ImageLoader2.loadImage(imageView, item.url)
            }

        }
    }
}
