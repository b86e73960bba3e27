/*
 * Full-screen image gallery. For each URL in the "urls" extra it inflates a page holding a
 * PhotoView and a spinner, loads the image through DrawableTarget, and shows the pages in a
 * ViewPager opened at the "index" extra. When the "code" extra is 1 (the default), a row of dots
 * mirrors the pages, and currentIndicator holds the highlighted dot so a page change only swaps
 * two images. Tapping a photo closes the screen, and long-pressing it downloads that image behind
 * a loading dialog.
 */
package com.belvoria.whchat.activities.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.audio.ImageLoader
import app.audio.IntCallback
import app.databinding.PagerBindingBase
import app.pager.ViewListPagerAdapter
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.R as PictureR
import com.wang.avi.AVLoadingIndicatorView
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV3Activity
import com.blankj.utilcode.util.SizeUtils

class PhotoViewActivity : BaseV3Activity<PagerBindingBase>() {

    /**
     * Dot currently drawn as ic_09. It is null when no dots were made or when the start index
     * matched no URL.
     */
    var currentIndicator: ImageView? = null

    override fun getLayoutId() = R.layout.activity_photo_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar?.apply {
            navigationBarDarkIcon(false)
            statusBarDarkFont(false)
            init()
        }

        val urls = intent.getStringArrayListExtra("urls")
        if (urls != null) {
            // Defaults to 0. The ViewPager clamps an out-of-range index, but then no dot starts
            // highlighted.
            val showIndex = intent.getIntExtra("index", 0)
            urls.forEachIndexed {index, item ->
                val inflate = View.inflate(this, R.layout.layout_photo_view, null)
                val photoView = inflate.findViewById<PhotoView>(PictureR.id.iv_photo)
                val progressView = inflate.findViewById<AVLoadingIndicatorView>(R.id.progress)

                photoView.setOnLongClickListener { view->
                    this.showLoading()
                    ImageLoader.downloadToFile(this, item, object : IntCallback {
                        override fun onResult(code: Int) {
                            this@PhotoViewActivity.dismissLoading()
                        }
                    })
                    // Returning false leaves the long press unconsumed.
                    false
                }
                photoView.setOnPhotoTapListener { view, x, y -> finish() }

                ImageLoader.loadDrawableInto(item,this,DrawableTarget(progressView,photoView))

                // Pages are added in URL order, so a page's position equals its URL's index.
                pageViews.add(inflate)

                // One indicator dot per image; the selected one is tracked in currentIndicator
                if (intent.getIntExtra("code", 1) == 1){
                    val indicatorView = ImageView(this)
                    // The dot matching showIndex starts as ic_09 and is remembered, and all the
                    // others start as ic_08. For example, 3 URLs with index 1 give ic_08, ic_09,
                    // ic_08.
                    indicatorView.setImageResource(if (index==showIndex) {currentIndicator = indicatorView;R.mipmap.ic_09} else R.mipmap.ic_08)
                    binding?.listContainer?.addView(indicatorView)
                    // The cast expects listContainer to be a LinearLayout, whose addView gives the
                    // dot LinearLayout.LayoutParams. The 10dp end margin spaces the dots.
                    val layoutParams = indicatorView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginEnd = SizeUtils.dp2px(10f)
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    indicatorView.layoutParams = layoutParams
                }
            }
            // The adapter is first touched here, after the loop has filled pageViews.
            binding?.viewPager?.adapter = adapter
            binding?.viewPager?.setOnClickListener { finish() }
            // This runs before the listener is added, so the jump to showIndex does not reach
            // onPageSelected; the start dot was already highlighted in the loop.
            binding?.viewPager?.setCurrentItem(showIndex, false)
            binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentIndicator?.setImageResource(R.mipmap.ic_08)
                    // The dot is found by page position, which relies on dots being added in page
                    // order. When no dots exist, the cast yields null and the handler returns
                    // without highlighting.
                    val imageView = binding?.listContainer?.getChildAt(position) as? ImageView ?: return
                    imageView.setImageResource(R.mipmap.ic_09)
                    currentIndicator = imageView
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    val pageViews = ArrayList<View>()
    val adapter: ViewListPagerAdapter by lazy { ViewListPagerAdapter(pageViews) }

}
