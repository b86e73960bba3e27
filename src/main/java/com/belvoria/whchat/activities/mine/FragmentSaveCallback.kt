/*
 * Routes a dialog's confirm to the matching profile save: the flag picks which dialog's value is
 * read and which listener updates the screen once the server accepts it. The keyboard is hidden on
 * both confirm and cancel.
 */
package com.belvoria.whchat.activities.mine

import app.ui.callback.DialogListener
import com.blankj.utilcode.util.KeyboardUtils

class FragmentSaveCallback(
    private val flag: Int,
    private val activity: PersonalInformationActivity
) : DialogListener {
    override fun onConfirm() {
        // Each branch reads a dialog field on the activity, so confirm must come from that dialog
        // after it was shown; a flag outside 0 to 2 saves nothing but still hides the keyboard.
        when (flag) {
            0 -> {
                val text2 = activity.signatureFragment.text
                activity.saveUserInfo(
                    person_sign = text2,
                    listener = SignatureSaveListener(
                        activity,
                        text2
                    )
                )
            }
            1 -> {
                val input = activity.nikeNameFragment.input
                activity.saveUserInfo(
                    nick_name = input,
                    listener = NickNameSaveListener(
                        activity,
                        input
                    )
                )
            }
            2 -> {
                val gender = activity.sexDialog.gender
                activity.saveUserInfo(
                    sex = gender,
                    listener = SexSaveListener(
                        activity,
                        gender
                    )
                )
            }
        }
        KeyboardUtils.hideSoftInput(activity)
    }

    override fun onCancel() {
        KeyboardUtils.hideSoftInput(activity)
    }

}
