/*
 * Binds one featured-post card: the text, nickname, comment count, avatar, and a still from the
 * post's video as background. The avatar sits below the text when there is any and below the
 * background image otherwise.
 */
package app.adapter.dynamic

import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.Selected
import app.audio.ImageLoader

class SelectedAdapter : BaseQuickAdapter<Selected, BaseViewHolder>(R.layout.item_dynamic_selected) {

    override fun convert(helper: BaseViewHolder, item: Selected) {
        val bgImageView = helper.getView<ImageView>(R.id.bg)
        val ivHead = helper.getView<ImageView>(R.id.iv_head)
        // Despite its name, bgLayoutParams holds the avatar's own parameters, so setting
        // topToBottom moves the avatar.
        val bgLayoutParams = ivHead.layoutParams as ConstraintLayout.LayoutParams

        // 头像的约束锚点随是否有文字内容切换
        if (TextUtils.isEmpty(item.content)) {
            bgLayoutParams.topToBottom = R.id.bg
            helper.setText(R.id.tv_dynamic_content, "")
        } else {
            bgLayoutParams.topToBottom = R.id.tv_dynamic_content
            helper.setText(R.id.tv_dynamic_content, item.content)
        }
        helper.setText(R.id.tv_nickname, item.nick_name)
        helper.setText(R.id.tv_greet, "${item.comment}")//评论数
        //头像
        ImageLoader.loadImage(item.head, ivHead)
        ImageLoader.loadImageWithPlaceholder(item.video + "?vframe/png/offset/1", bgImageView)
    }
}
