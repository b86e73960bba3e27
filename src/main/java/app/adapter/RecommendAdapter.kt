/*
 * Binds recommendation feed rows in eight layouts, each chosen by the number the Recommend carries
 * as its item type. convert switches on the view type. Voice, photo, big-image, followed-voice and
 * big-video rows go through bindItemContent, which uses the type it is given: 2 sizes the voice
 * bubble, 8 skips the author and text block, and 5 skips the counters. Big-video rows also set up
 * a ChatJzvdStd player with a poster, and only adapter position 0 starts playing, with its URL
 * noted in VideoAutoPlayHelper.playingUrl. Image-only rows 6 and 7 just load one picture.
 */
package app.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.audio.AppStorage
import app.audio.ImageLoader
import app.audio.ImageLoader2
import app.audio.VideoAutoPlayHelper
import app.chat.room.EmojiTranslator
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.Recommend
import com.belvoria.whchat.jiaozi.ChatJzvdStd
import com.belvoria.whchat.views.ExpandableText.ExpandableTextView
import com.blankj.utilcode.util.SizeUtils

class RecommendAdapter : BaseMultiItemQuickAdapter<Recommend, BaseViewHolder>() {
    init {
        // Each number must equal the itemType of the Recommend it should render, and convert and
        // bindItemContent switch on the same numbers.
        addItemType(1, R.layout.item_recommend_video)
        addItemType(2, R.layout.item_recommend_sound)
        addItemType(3, R.layout.item_recommend_image)
        addItemType(4, R.layout.item_recommend_big_video)
        addItemType(5, R.layout.item_recommend_big_image)

        addItemType(6, R.layout.item_image_stagger)

        addItemType(7, R.layout.item_image_stagger2)

        addItemType(8, R.layout.item_recommend_sound_followed)
    }

    override fun convert(helper: BaseViewHolder, item: Recommend) {
        when (helper.itemViewType) {
            2, 3, 5, 8 -> {// 语音 / 照片 / 大图 / 关注
                bindItemContent(helper, item, helper.itemViewType)
            }
            4 -> {//大视频
                // Called without a type, so the default 0 runs both the author/text block and the
                // counter block, but not the voice sizing.
                bindItemContent(helper, item)

                val videoView: ChatJzvdStd = helper.getView(R.id.jzvdStd)
                videoView.setUp(item.video, "", 0)
                videoView.positionInList = helper.layoutPosition
                videoView.mId = item.id

                // Only the first adapter row plays on bind, and its URL is written to the shared
                // VideoAutoPlayHelper.playingUrl before startVideo is called.
                if (helper.adapterPosition == 0) {
                    VideoAutoPlayHelper.playingUrl = item.video
                    videoView.startVideo()
                }

                // The poster is fetched from the video URL plus a fixed query suffix, the same
                // form the other adapters use for video stills.
                ImageLoader
                    .loadImageWithPlaceholder(item.video + "?vframe/png/offset/1", videoView.posterImageView)
            }
            6 -> { //图片 无头像的
                val imageView: ImageView = helper.getView(R.id.image)
                ImageLoader.loadImageWithPlaceholder(item.imageUrl, imageView)
            }
            7 -> { //图片 有头像
                val imageView: ImageView = helper.getView(R.id.image)
                ImageLoader2.loadImage(imageView, item.imageUrl)
            }
        }
    }


    /**
     * 绑定item内容
     * 1.关注列表不显示 nick_name
     * 2.类型5不显示 点赞、 评论 、时间
     */
    fun bindItemContent(helper: BaseViewHolder, item: Recommend, type: Int = 0) {

        if (type == 2) {
            val imageAudio: ImageView = helper.getView(R.id.image_audio)
            val frameLayout: ImageView = helper.getView(R.id.fl_sound)
            val layoutParams = frameLayout.layoutParams as RelativeLayout.LayoutParams
            // A duration under 5 gives SizeUtils.dp2px(80f); otherwise 10 + 80 + duration, so 12 gives
            // SizeUtils.dp2px(102f).
            layoutParams.width =
                SizeUtils.dp2px(if (item.duration.toFloat() < 5) 80f else 10 + (80 + item.duration.toFloat()))
            frameLayout.layoutParams = layoutParams

            // The background is set in both branches because a reused holder may still carry the
            // animation from an earlier row; only the animated list is started.
            if (item.isPlaying) {
                imageAudio.setBackgroundResource(R.drawable.audio_animation_list)
                val playAnimation: AnimationDrawable = imageAudio.background as AnimationDrawable
                playAnimation.start()
            } else {
                imageAudio.setBackgroundResource(R.drawable.audio_animation_3)

            }
            // The duration is shown as its number followed by a closing quote mark, so 12 reads
            // 12”.
            helper.setText(R.id.tv_audio, item.duration.toString() + "”")
        }

        if (type != 8) {
            //可折叠文本
            val expandableTextView =
                helper.getView<ExpandableTextView>(R.id.tv_content)

            // TextUtils.isEmpty treats null and an empty string alike, and either one hides the
            // view and clears it so a reused row shows no earlier text; non-empty content passes
            // through EmojiTranslator first.
            if (TextUtils.isEmpty(item.content)) {
                expandableTextView.visibility = View.GONE
                expandableTextView.setContent("")
            } else {
                expandableTextView.visibility = View.VISIBLE
                expandableTextView.setContent(EmojiTranslator.INSTANCE.translate(item.content))
            }

            helper.setText(R.id.tv_nickname, item.nick_name)
            helper.setText(R.id.tv_age, item.age.toString() + "岁")

            // The greet button is hidden for a post whose uid AppStorage.ACCESS reports as the
            // current user; otherwise its label is "+ 关注" when is_follow() returns -1 and "打招呼"
            // for any other value.
            if (AppStorage.ACCESS.isCurrentUser(item.uid)) {
                helper.setText(R.id.btn_greet, "")
                helper.setVisible(R.id.btn_greet, false)
            } else {
                helper.setText(R.id.btn_greet, if (item.is_follow() == -1) "+ 关注" else "打招呼")
                helper.setVisible(R.id.btn_greet, true)
            }

            val imageView: ImageView = helper.getView(R.id.more)
            // moreType 1 shows a collection icon, filled when is_collection() is 1; 3 shows a
            // follow icon; any other value shows the plain more icon. Right padding is set in
            // every branch, so a reused view does not keep 5 dp from a previous row.
            when (item.moreType) {
                1 -> {
                    imageView.setPadding(0, 0, SizeUtils.dp2px(5f), 0)
                    imageView.setImageResource(if (item.is_collection() == 1) R.mipmap.icon_video_item_collection_1 else R.mipmap.icon_video_item_collection_0)
                }
                3 -> {
                    imageView.setPadding(0, 0, SizeUtils.dp2px(5f), 0)
                    imageView.setImageResource(R.mipmap.icon_video_item_follow)
                }
                else -> {
                    imageView.setPadding(0, 0, 0, 0)
                    imageView.setImageResource(R.mipmap.icon_video_item_more)
                }
            }

            // Only sex 1 gets the blue colour and shape; every other value, including unknown
            // ones, gets pink.
            if (item.sex == 1) {
                helper.setTextColor(R.id.tv_age, ContextCompat.getColor(context, R.color.Blue))
                helper.setBackgroundResource(R.id.tv_age, R.drawable.shape_circle_blue)
            } else {
                helper.setTextColor(R.id.tv_age, ContextCompat.getColor(context, R.color.Pink))
                helper.setBackgroundResource(R.id.tv_age, R.drawable.shape_circle_pink)
            }

            val ivHead: ImageView = helper.getView(R.id.iv_head)
            ImageLoader.loadImageWithPlaceholder(item.head, ivHead)

        }

        if (type != 5) {
            helper.setText(R.id.btn_like, "${item.fabulous}")
            helper.setText(R.id.btn_comment, "${item.comment}")
            helper.setText(R.id.btn_time, "${item.region}  ${item.add_time_text}")


            // The like icon is the filled one only when is_fabulous() returns 1.
            val imageView: ImageView = helper.getView(R.id.iv_like)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context, if (item.is_fabulous() == 1) {
                        R.mipmap.like_1
                    } else {
                        R.mipmap.like_0
                    }
                )
            )
        }

    }
}
