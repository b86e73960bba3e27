/*
 * Composes and publishes a post from media picked on an earlier screen, either an image/video grid
 * or one voice clip, plus optional text, emoji and a city location. The media arrive as JSON in
 * the intent. Send first fetches an upload token. It then uploads each file under a key built from
 * an upload-directory extra, the MIME top-level type and the file name. When the uploads succeed,
 * one of three publish requests runs, chosen by mediaType and by the kind of the first item. On
 * success an Anchor event goes out over EventBus and the screen finishes; on failure a toast shows
 * and the loading dialog is dismissed.
 */
package com.belvoria.whchat.activities.dynamic

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.belvoria.whchat.R
import com.belvoria.whchat.base.BaseActivity
import com.belvoria.whchat.bean.QiniuBean

import app.adapter.PhotoAdapter
import app.audio.AudioPlayer
import app.helper.LocationHelper
import app.helper.UploadProvider
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.share.bean.Anchor

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar

import com.belvoria.whchat.views.Emoji
import kotlin.math.ceil

import org.greenrobot.eventbus.EventBus

class DynamicSendActivity : BaseActivity() {
    // 0: 图片/视频, 1: 语音
    var mediaType = 0
    /**
     * Keys of images uploaded successfully in the current round. They are compared against
     * adapter.data.size to tell when every image is done.
     */
    private val uploadedKeys = arrayListOf<String>()
    /**
     * Location fields set by onLocationClicked and sent unchanged with every publish request, in
     * insertion order. The delete icon empties them.
     */
    val extraParams: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Filled from the intent JSON in onCreate. In voice mode, entry 0 is the clip that is played
     * and uploaded.
     */
    var mediaList: MutableList<LocalMedia> = mutableListOf()

    val adapter: PhotoAdapter by lazy { PhotoAdapter() }
    /**
     * Each view property calls findViewById on every access instead of caching the view.
     */
    private val iv_back: ImageView get() = findViewById(R.id.iv_back)
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    private val iv_right: ImageView get() = findViewById(R.id.iv_right)
    private val tv_duration: TextView get() = findViewById(R.id.tv_duration)
    private val iv_chat: ImageView get() = findViewById(R.id.iv_chat)
    private val rl_sound: RelativeLayout get() = findViewById(R.id.rl_sound)
    private val iv_sound_anim: ImageView get() = findViewById(R.id.iv_sound_anim)
    private val rv: RecyclerView get() = findViewById(R.id.rv)
    private val iv_delete: ImageView get() = findViewById(R.id.iv_delete)
    private val tv_location: TextView get() = findViewById(R.id.tv_location)
    private val tv_emoji: TextView get() = findViewById(R.id.tv_emoji)
    private val tv_send: TextView get() = findViewById(R.id.tv_send)
    private val ed_text: EditText get() = findViewById(R.id.ed_text)
    private val fal: Emoji get() = findViewById(R.id.fal)

    override fun initImmersionBar(immersionBar: ImmersionBar) {
        with(immersionBar) {
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            fitsSystemWindows(true)
            init()
        }
        super.initImmersionBar(immersionBar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_send)
        iv_back.setImageResource(R.drawable.icon_back_green)
        iv_back.setOnClickListener { onBackClicked(it) }
        tv_title.text = "发布动态"
        iv_right.visibility = View.INVISIBLE

        // The send-data extra holds a JSON array of LocalMedia, parsed with a list type and cast
        // to a mutable list.
        mediaList = GsonUtils.fromJson<List<LocalMedia>>(
            intent.getStringExtra(DynamicActivity.keys.sendDataKey), GsonUtils.getListType(
                LocalMedia::class.java
            )
        ) as MutableList<LocalMedia>

        // Keeps 0 (image/video) when the extra is absent.
        mediaType = intent.getIntExtra(DynamicActivity.keys.typeKey, mediaType)
        if (mediaType == 1) {
            val soundDuration = intent.getFloatExtra(DynamicActivity.keys.soundDurationKey, 0f)
            // Rounds up to whole seconds, so 3.2 becomes 4.
            val mSoundDuration = ceil(soundDuration.toDouble()).toInt()
            tv_duration.text = "$mSoundDuration”"

            val layoutParams = iv_chat.layoutParams as RelativeLayout.LayoutParams
            // The bubble grows only from 5 seconds on: 4 s gives 80dp, 7 s gives 7+10+80 = 97dp.
            layoutParams.width =
                SizeUtils.dp2px(if (mSoundDuration >= 5) (mSoundDuration + 10 + 80).toFloat() else 80f)
            rl_sound.visibility = View.VISIBLE
            rl_sound.setOnClickListener { onPlaySoundClicked(it) }
        } else {
            // Only image/video mode attaches the adapter, as a three-column grid.
            rv.adapter = adapter
            adapter.setNewData(mediaList)
            rv.layoutManager = GridLayoutManager(this, 3)
        }

        iv_delete.setOnClickListener { onClearLocationClicked(it) }
        tv_location.setOnClickListener { onLocationClicked(it) }
        tv_emoji.setOnClickListener { onEmojiClicked(it) }

        // Emoji picked in the panel go into the text field.
        fal.attachEditText(ed_text)
        // Runs on every soft-input change and is unregistered in onDestroy.
        KeyboardUtils.registerSoftInputChangedListener(this) { onKeyboardHidden(it) }
        tv_send.setOnClickListener { onSendClicked(it) }

    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onPlaySoundClicked(view: View) {
        // Voice mode only; reads the first entry, so mediaList must not be empty.
        val path = mediaList[0].realPath
        AudioPlayer.Playback.playFile(path, iv_sound_anim)
    }

    private fun onClearLocationClicked(view: View) {
        extraParams.clear()
        tv_location.text = "城市"
    }

    private fun onLocationClicked(view: View) {
        LocationHelper.requestLocation(this, object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // A null fix leaves the earlier location and label untouched.
                location?.let {
                    extraParams["region"] = it.city
                    extraParams["street"] = it.addrStr
                    extraParams["longitude"] = it.longitude
                    extraParams["latitude"] = it.latitude
                    tv_location.text = it.city
                }
            }
        })


    }

    private fun onEmojiClicked(view: View) {
        //表情图标点击
        var delay: Long = 0
        // If the keyboard is open, it is hidden first and the toggle waits 200 ms, so the panel
        // changes after the keyboard has gone.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
            delay = 200
        }
        fal.postDelayed({ toggleEmojiPanel() }, delay)
    }

    private fun toggleEmojiPanel() {
        // Flips between GONE and VISIBLE; any other state, such as INVISIBLE, becomes GONE.
        fal.visibility = if (fal.visibility == View.GONE) View.VISIBLE else View.GONE
    }

    /**
     * The height argument is unused. The panel is hidden whenever the keyboard is visible after a
     * change, despite the method name.
     */
    private fun onKeyboardHidden(height: Int) {
        //键盘弹出时隐藏表情面板
        if (KeyboardUtils.isSoftInputVisible(this)) {
            fal.visibility = View.GONE
        }
    }

    private fun onSendClicked(view: View) {
        startUpload()
    }

    fun startUpload() {
        showLoading()
        // Cleared so that keys from an earlier attempt don't count toward the completion check.
        uploadedKeys.clear()
        val mRequest = BaseRequest.getInstance()

        mRequest.fetchQiniuToken(object : DefaultApiObserver<QiniuBean>() {
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                dismissLoading()
                ToastUtils.showShort(data.message)
            }

            override fun handleSuccess(data: QiniuBean) {
                super.handleSuccess(data)
                // Starts one put per media item, all with the same token; each reports back
                // through uploadFile's callback.
                for (media in mediaList) {
                    val commonUrl = intent.getStringExtra(DynamicActivity.keys.commonUploadDirKey).toString()
                    // Keeps the top-level type with its slash: "image/jpeg" gives "image/".
                    val mimeType = media.mimeType.substring(0, media.mimeType.indexOf("/") + 1)
                    val key = "$commonUrl$mimeType${media.fileName}"
                    // Example: directory "dyn/" and file "a b.jpg" build "dyn/image/a b.jpg",
                    // which becomes "dyn/image/ab.jpg" once whitespace is stripped.
                    uploadFile(media.realPath, key.replace(Regex("\\s"), ""), data.data.token)
                }
            }
        })
    }


    /**
     * Nothing is uploaded when uploadManager is null. Otherwise the callback runs once per file
     * with its own path and key.
     */
    fun uploadFile(path: String, key: String, token: String) = UploadProvider.uploadManager?.put(
        path, key, token, { _, info, _ ->
            if (info.isOK) {
                when (mediaType) {
                    0 -> {
                        // The first adapter item alone decides the kind for the whole batch.
                        // Images wait for every key; any other type sends this upload's key
                        // straight to the video publish.
                        val data = adapter.data[0]
                        val realMimeType = data.mimeType.substring(0, data.mimeType.indexOf("/"))
                        if (realMimeType == "image") {
                            uploadedKeys.add(key)
                            // With three images, publishing happens only on the third success. A
                            // failed upload toasts and dismisses loading, and the count is never
                            // reached.
                            if (uploadedKeys.size == adapter.data.size) {
                                submitPost("")
                            }
                        } else {
                            //发送包含视频
                            sendTextPost(key)
                        }

                    }
                    1 -> {
                        // The voice key becomes the url. The local file is deleted right after the
                        // publish request starts, not after it succeeds.
                        submitPost(key)
                        FileUtils.delete(path)
                    }
                }
            }else{
                ToastUtils.showShort("上传失败")
                LogUtils.d(info.error)
                dismissLoading()
            }
        }, null
    )

    /**
     * url is read only by the voice branch; the image branch sends uploadedKeys instead.
     */
    fun submitPost(url: String) {
        when (mediaType) {
            1 -> {
                val text = ed_text.text
                // Reads the same duration extra again and sends it unrounded as a float.
                val length = intent.getFloatExtra(DynamicActivity.keys.soundDurationKey, 0f)

                val mRequest = BaseRequest.getInstance()
                mRequest.publishVoiceDynamic(
                    text?.trim().toString(), length, url,
                    extraParams, object : DefaultApiObserver<BaseResponse>() {
                        override fun handleSuccess(data: BaseResponse) {
                            super.handleSuccess(data)
                            // Subscribers get an Anchor event before the screen finishes.
                            EventBus.getDefault().post(Anchor())
                            dismissLoading()
                            ToastUtils.showShort(data.message)
                            finish()
                        }

                        override fun handleError(data: BaseResponse) {
                            super.handleError(data)
                            ToastUtils.showShort(data.message)
                            dismissLoading()
                        }
                    })
            }
            0 -> {
                val text = ed_text.text

                val mRequest = BaseRequest.getInstance()
                // The text is trimmed, and the whole uploadedKeys list goes with the request.
                mRequest.publishImageDynamic(text?.trim().toString(), uploadedKeys, 0, extraParams, object : DefaultApiObserver<BaseResponse>() {
                    override fun handleError(data: BaseResponse) {
                        super.handleError(data)
                        ToastUtils.showShort(data.message)
                        dismissLoading()
                    }

                    override fun handleSuccess(data: BaseResponse) {
                        super.handleSuccess(data)
                        EventBus.getDefault().post(Anchor())
                        finish()
                        dismissLoading()
                        ToastUtils.showShort(data.message)
                    }
                })
             }
        }
    }

    fun sendTextPost(url: String) {
        val mRequest = BaseRequest.getInstance()
        // The text is sent untrimmed, unlike the voice and image branches.
        mRequest.publishVideoDynamic(ed_text.text.toString(), url, 0, extraParams, object : DefaultApiObserver<BaseResponse>() {
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
                dismissLoading()
            }

            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                EventBus.getDefault().post(Anchor())
                finish()
                dismissLoading()
                ToastUtils.showShort(data.message)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate and stops any playback started by
        // onPlaySoundClicked.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        AudioPlayer.Playback.stop()
    }
}
