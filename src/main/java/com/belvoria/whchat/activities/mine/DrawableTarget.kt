/*
 * Glide target that pairs a PhotoView with its loading spinner. The spinner is shown in onStart
 * and hidden both when the drawable arrives and when the load is cleared.
 */
package com.belvoria.whchat.activities.mine

import android.graphics.drawable.Drawable
import com.luck.picture.lib.photoview.PhotoView
import com.wang.avi.AVLoadingIndicatorView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableTarget(private val loadingView: AVLoadingIndicatorView, private val photoView: PhotoView) : CustomTarget<Drawable>() {

    override fun onStart() {
        super.onStart()
        loadingView.show()
    }

    /**
     * The drawable is applied before the spinner hides, so the page never shows an empty,
     * spinner-less state.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        photoView.setImageDrawable(resource)
        loadingView.hide()
    }

    override fun onLoadCleared(drawable: Drawable?) {
        loadingView.hide()
    }
}
