/*
 * Shows a placeholder in an ImageView and hands a custom target to ImageLoader for the URL. When
 * the drawable arrives, the target resizes the view to one of three fixed boxes chosen by the
 * image's orientation, then displays it.
 */
package app.audio

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.SizeUtils
import com.belvoria.whchat.R

object ImageLoader2 {

    fun loadImage(imageView: ImageView,imageUrl:String){
        // The placeholder is set before the load starts, so the view does not stay blank or keep
        // an earlier image while it waits.
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.mipmap.default_img))
        DrawableTarget(imageView).let {
            ImageLoader.loadDrawable(imageUrl,it)
        }
    }

    // Landscape, square and portrait images each get a fixed display size.
    fun computeLayoutSize(width: Int, height: Int): Array<Int> {
        // Returns width then height, in pixels, from dp2px. A 0×0 input counts as square and gets
        // 180 by 180 dp.
        var layoutSize = arrayOf(0, 0)
        if (width > height) {
            layoutSize[0] = SizeUtils.dp2px(180F)
            layoutSize[1] = SizeUtils.dp2px(135F)
        } else if (width == height) {
            layoutSize[0] = SizeUtils.dp2px(180F)
            layoutSize[1] = SizeUtils.dp2px(180F)
        } else {
            layoutSize[0] = SizeUtils.dp2px(135F)
            layoutSize[1] = SizeUtils.dp2px(180F)
        }
        return layoutSize
    }



    class DrawableTarget(private val view:ImageView): CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

            // Only the drawable's orientation is used, not its actual size. For example, a 400×300
            // drawable takes the landscape branch and gets 180 dp by 135 dp.
            val layoutSize: Array<Int> = computeLayoutSize(resource.minimumWidth, resource.minimumHeight)

            // The view's existing params are edited and then assigned back, because setting
            // layoutParams again makes the view request a new layout with the changed size.
            val layoutParams = view.layoutParams

            layoutParams.width = layoutSize.get(0)
            layoutParams.height = layoutSize.get(1)
            view.layoutParams = layoutParams

            view.setImageDrawable(resource)
        }

    }
}
