package com.belvoria.whchat.activities.mine

import android.graphics.drawable.Drawable
import com.luck.picture.lib.photoview.PhotoView
import com.wang.avi.AVLoadingIndicatorView
import f.g.a.r.l.c_2
import f.g.a.r.m.b

/**
 * Shows the loading indicator while a drawable loads and hides it once the image is set or the
 * load ends without one.
 */
class DrawableTarget(private val loadingView: AVLoadingIndicatorView, private val photoView: PhotoView) : c_2<Drawable>() {

    override fun onStart() {
        super.onStart()
        loadingView.show()
    }

    override fun b(resource: Drawable, transition: b<in Drawable>?) {
        photoView.setImageDrawable(resource)
        loadingView.hide()
    }

    override fun i(drawable: Drawable?) {
        loadingView.hide()
    }
}
