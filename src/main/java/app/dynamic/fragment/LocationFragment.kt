/*
 * Lets the user write a short text post, optionally tagged with a city, and publish it. Tapping
 * the location label checks permissions and GPS, then startLocation gets a client from
 * LocationHelper; the listener fills locationParams and the label, then stops the client after one
 * fix. The send button posts the trimmed text with locationParams, shows the server message, hides
 * the loading state and finishes the host activity. An emoji panel bound to the text field is
 * toggled by a button and hidden whenever the soft keyboard appears.
 */
package app.dynamic.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.location.LocationHelper
import app.permission2.Permissions
import app.share.bean.Anchor
import app.share.dialog.LoadingDialogFragment
import app.ui.callback.DialogListener
import app.ui.social.TipDialog
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.views.Emoji
import com.wang.avi.AVLoadingIndicatorView
import org.greenrobot.eventbus.EventBus

class LocationFragment : LoadingDialogFragment() {
    companion object {
        fun newInstance(): LocationFragment {
            return LocationFragment()
        }
    }
    /**
     * Null until startLocation runs, so stopLocation uses safe calls and does nothing before the
     * first start.
     */
    private var locationClient: LocationClient? = null
    /**
     * Each view getter calls findViewById again through requireView on every access, so it throws
     * if used before onCreateView or after onDestroyView.
     */
    private val loading_text: AVLoadingIndicatorView
        get() = requireView().findViewById(R.id.loading_text)
    private val iv_delete: ImageView
        get() = requireView().findViewById(R.id.iv_delete)
    private val tv_location: TextView
        get() = requireView().findViewById(R.id.tv_location)
    private val tv_emoji: TextView
        get() = requireView().findViewById(R.id.tv_emoji)
    private val tv_send: TextView
        get() = requireView().findViewById(R.id.tv_send)
    private val ed_text: EditText
        get() = requireView().findViewById(R.id.ed_text)
    private val emojicons: Emoji
        get() = requireView().findViewById(R.id.emojicons)
    /**
     * Whatever arrives, the spinner is replaced by the delete icon. locationParams is filled only
     * when a non-empty city is present; otherwise the label shows the failure text and earlier
     * params are kept. The client is then stopped, so each startLocation yields at most one
     * update.
     */
    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            loading_text.hide()
            iv_delete.visibility = View.VISIBLE
            loading_text.visibility = View.INVISIBLE
            if (location == null) {
                tv_location.text = "无法获取"
            } else {
                if (location.city == null || location.city.isEmpty()) {
                    tv_location.text = "无法获取"
                } else {
                    locationParams["region"] = location.city
                    locationParams["street"] = location.addrStr
                    locationParams["longitude"] = location.longitude
                    locationParams["latitude"] = location.latitude
                    tv_location.text = location.city
                }
            }
            stopLocation()
        }
    }
    /**
     * Sent unchanged with the post, so an empty map publishes without location; the listener fills
     * the region, street, longitude and latitude keys.
     */
    val locationParams = mutableMapOf<String, Any>()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaching the field makes emoji picked in the panel go into ed_text.
        emojicons.attachEditText(ed_text)
        activity?.apply {
            KeyboardUtils.registerSoftInputChangedListener(this) {
                onKeyboardChanged(this, it)
            }
        }
        iv_delete.setOnClickListener {
            // Clearing the map and resetting the label removes the location from the next post.
            locationParams.clear()
            tv_location.text = "城市"
        }
        tv_emoji.setOnClickListener {
            onEmojiButtonClick(it)
        }
        tv_send.setOnClickListener {
            onSendClick(it)
        }
        tv_location.setOnClickListener {
            onLocationClick(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1021 is the request code used when opening system location settings from the GPS dialog,
        // so returning from there retries location whatever resultCode is.
        if (requestCode == 1021) {
            startLocation()
        }
    }

    private fun onLocationClick(view: View) {
        Permissions.instance.also {
            if (!it.hasPermissions(view.context, *it.locationPermissions)) {
                it.requestPermissions(this@LocationFragment.activity!!, 100, *it.locationPermissions)
            }
        }
        val manager: LocationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; if it is off, confirming the dialog opens location
        // settings for a result, and cancelling does nothing.
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gps) {
            //没开启
            TipDialog("请打开GPS定位", object : DialogListener {
                override fun onConfirm() {
                    val intent = Intent()
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    this@LocationFragment.startActivityForResult(intent, 1021)
                }

                override fun onCancel() {

                }

            }).show(childFragmentManager, "")
        } else {
            startLocation()
        }
    }

    private fun onKeyboardChanged(activity: Activity, it: Int) {
        // The panel is only hidden here; it is never reopened when the keyboard closes.
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            emojicons.visibility = View.GONE
        }
    }

    private fun onEmojiButtonClick(view: View) {
        ed_text.requestFocus()
        // A 200 ms delay when the keyboard was open lets it hide before the panel is shown;
        // otherwise the toggle runs at once.
        var delay = 0L
        activity?.apply {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this)
                delay = 200L
            }
        }

        tv_emoji.postDelayed({

            // The tag works as the panel flag: null means closed, false means open, so taps
            // alternate showing and hiding.
            if (tv_emoji.tag == null) {
                //emoji panel open
                tv_emoji.tag = false
                emojicons.visibility = View.VISIBLE
            } else {
                tv_emoji.tag = null
                emojicons.visibility = View.GONE
            }
        }, delay)

    }

    private fun onSendClick(view: View) {
        //准备上传数据
        val text = ed_text.text.toString()
        // Whitespace-only text is rejected before any request is made or loading is shown.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShort("发布内容不能为空")
            return
        }
        showLoading()

        // Sends the trimmed text together with the current locationParams.
        BaseRequest.getInstance2().publishTextDynamic(ed_text.text?.trim().toString(), locationParams,
                object : DefaultApiObserver<BaseResponse>() {
                    override fun handleError(data: BaseResponse) {
                        super.handleError(data)
                        ToastUtils.showShort(data.getMessage())
                        dismissLoading()
                        // Errors also close the host activity, but only the success path posts an
                        // Anchor event for subscribers.
                        activity?.finish()
                    }

                    override fun handleSuccess(data: BaseResponse) {
                        super.handleSuccess(data)
                        EventBus.getDefault().post(Anchor())
                        ToastUtils.showShort(data.getMessage())
                        dismissLoading()
                        activity?.finish()
                    }

                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.frag_location, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.apply {
            // Unregisters using the window of the same activity the listener was registered on.
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        }
        // Stops the client so the listener is not called after the views are gone.
        stopLocation()
    }

    fun stopLocation() {
        locationClient?.stop()
        locationClient?.unRegisterLocationListener(locationListener)
    }

    /**
     * Returns null when there is no context; each call replaces locationClient with a new client
     * from LocationHelper and shows the spinner until the listener fires.
     */
    fun startLocation() = this@LocationFragment.context?.let {
        loading_text.visibility = View.VISIBLE
        loading_text.show()
        iv_delete.visibility = View.INVISIBLE
        locationClient = LocationHelper.getLocationClient(it, locationListener)
    }
}
