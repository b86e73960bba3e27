/*
 * Shows the profile passed in the intent and lets each field be edited: a tap opens a text dialog,
 * the gender dialog, the image picker or the date picker. Every edit ends in saveUserInfo, which
 * sends one update request and routes its result through UpdateInfoCallback. That callback runs a
 * per-field listener that refreshes the matching label only after the server accepts the change.
 * The dialogs are kept in fields so that FragmentSaveCallback can read their values on confirm.
 */
package com.belvoria.whchat.activities.mine

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.makeramen.roundedimageview.RoundedImageView
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.belvoria.whchat.bean.UserBean
import app.ui.social.InputDialog
import app.ui.social.GenderSelectDialog
import app.ui.social.SignatureInputDialog
import app.audio.ImageLoader
import app.shared.core.image.SelectorImageEngine
import app.ui.callback.DialogListener
import app.ui.callback.SuccessCallback
import app.http.BaseRequest
import com.blankj.utilcode.util.TimeUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.util.Calendar
import java.util.Date

class PersonalInformationActivity : BaseV2Activity() {

    /**
     * Lazy, so one gender dialog is built on the first tap and then reused, keeping its last
     * selection.
     */
    val sexDialog by lazy { GenderSelectDialog(createSaveCallback(2)) }

    private fun showSexDialog(view: View) {
        sexDialog.show(supportFragmentManager, "")
    }

    /**
     * Reassigned on each nickname tap and read by FragmentSaveCallback on confirm; reading it
     * before the first tap throws.
     */
    lateinit var nikeNameFragment: InputDialog

    private fun onNickNameClick(view: View?) {
        // Prefilled with the label's current text, trimmed.
        nikeNameFragment =
                InputDialog(
                    createSaveCallback(1), findViewById<TextView>(R.id.tv_name).text.toString().trim()
                )
        nikeNameFragment.show(supportFragmentManager, "")
        KeyboardUtils.showSoftInput()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Fields left at their defaults are still sent with the request, so each caller fills in only
     * the value it edits.
     */
    fun saveUserInfo(
        head: String = "",
        nick_name: String = "",
        sex: Int = 0,
        birth: Long = 0,
        person_sign: String = "",
        images: String = "",
        listener: SuccessCallback
    ) {
        // Birth arrives in milliseconds and is sent in seconds, e.g. 946684800000 becomes
        // 946684800.
        BaseRequest.getInstance2().updateProfile(
            head, nick_name, sex, birth / 1000,
            person_sign, images,
            UpdateInfoCallback(birth, this, listener)
        )
    }

    // flag: 0 = signature, 1 = nickname, 2 = sex
    fun createSaveCallback(flag: Int = 0): DialogListener {
        return FragmentSaveCallback(flag, this)
    }

    override fun init() {
        super.init()

        intent?.apply {
            // The cast throws if the extra is missing or is not a UserBean.
            val data = getSerializableExtra("data") as UserBean
            val header = data.header
            ImageLoader.loadImage(header, findViewById<RoundedImageView>(R.id.iv_header))
            findViewById<TextView>(R.id.tv_name).text = data.nike_name
            // Sex 1 picks one label and any other value picks the other, the same rule
            // SexSaveListener uses.
            findViewById<TextView>(R.id.tv_sex).text = if (data.sex == 1) "男" else "女"
            findViewById<TextView>(R.id.tv_age).text =
                    "${data.age}岁，" + data.constellation
            findViewById<TextView>(R.id.tv_signature).text = data.person_sign
            // Expects year-month-day; e.g. "1995-07-14" sets month index 6, since Calendar months
            // start at 0. A string that does not split into three parts leaves the calendar at
            // today, and a non-numeric part throws.
            data.birth.split("-").apply {
                if (size == 3) {
                    birthdayCalendar.set(this[0].toInt(), this[1].toInt() - 1, this[2].toInt())
                }
            }
        }

        findViewById<TextView>(R.id.tv_title).text = "个人资料"

        findViewById<RelativeLayout>(R.id.rl_sex).setOnClickListener {
            showSexDialog(it)
        }

        findViewById<RelativeLayout>(R.id.rl_nike_name).setOnClickListener {
            onNickNameClick(it)
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackClick(it)
        }

        findViewById<RelativeLayout>(R.id.rl_signature).setOnClickListener {
            onSignatureClick(it)
        }

        findViewById<RelativeLayout>(R.id.rl_header).setOnClickListener {
            onHeaderClick(it)
        }

        // INVISIBLE rather than GONE, so the view still takes up its layout space.
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE

        findViewById<RelativeLayout>(R.id.rl_birthday).setOnClickListener {
            onBirthdayClick(it)
        }
    }

    lateinit var signatureFragment: SignatureInputDialog


    private fun onSignatureClick(view: View?) {
        // The default flag 0 is what routes this dialog's confirm to the signature save.
        signatureFragment = SignatureInputDialog(
            createSaveCallback(), findViewById<TextView>(R.id.tv_signature)
                .text.toString().trim()
        )
        signatureFragment.show(supportFragmentManager, "")
        KeyboardUtils.showSoftInput()
    }

    private fun onHeaderClick(view: View) {
        // Allows exactly one image, cropped to a 1:1 circular frame, before the token request
        // starts the upload.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .imageEngine(SelectorImageEngine.getInstance())
            .setPictureWindowAnimationStyle(
                PictureWindowAnimationStyle(
                    com.luck.picture.lib.R.anim.picture_anim_up_in,
                    com.luck.picture.lib.R.anim.picture_anim_down_out
                )
            )
            .maxSelectNum(1)
            .minSelectNum(1)
            .isEnableCrop(true)
            .circleDimmedLayer(true).withAspectRatio(1, 1)
            .showCropGrid(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // A null result does nothing, and cancelling likewise leaves the avatar
                    // unchanged.
                    result?.apply {
                        BaseRequest.getInstance2().fetchQiniuToken(AvatarUploadCallback(this@PersonalInformationActivity, this))
                    }
                }

                override fun onCancel() {
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_information
    }

    /**
     * Starts at today and holds the last known birthday; the picker opens on it, and
     * UpdateInfoCallback moves it after a birthday save.
     */
    val birthdayCalendar: Calendar = Calendar.getInstance()

    private fun onBirthdayClick(view: View) {


        val start = Calendar.getInstance()
        // The selectable range runs from 50 years ago to 18 years ago, counted from today.
        start.add(Calendar.YEAR, -50)

        val end = Calendar.getInstance()
        end.add(Calendar.YEAR, -18)

        val builder = TimePickerBuilder(this) { date: Date, v: View? ->
            onBirthdaySelected(date, v)
        }
        builder.setRangDate(start, end)
        builder.setDate(birthdayCalendar)
        builder.build().show()
    }

    private fun onBirthdaySelected(date: Date, view: View?) {

        val cBirthDay = Calendar.getInstance()
        cBirthDay.time = date

        // The age label is refreshed only after the server accepts the new birthday.
        saveUserInfo(birth = date.time, listener = object : SuccessCallback {
            override fun onSuccess() {
                val calendar = Calendar.getInstance()
                // Age is the difference of calendar years only, e.g. a birthday in 2000 gives 24
                // at any point in 2024.
                val age = calendar[Calendar.YEAR] - cBirthDay[Calendar.YEAR]

                findViewById<TextView>(R.id.tv_age).text =
                    "${age}岁， " + TimeUtils.getZodiac(date)
            }
        })

    }
}
