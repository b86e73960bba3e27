/*
 * After a successful profile save, shows the chosen gender in the sex label: value 1 gets one
 * label and any other value gets the other.
 */
package com.belvoria.whchat.activities.mine

import android.widget.TextView
import com.belvoria.whchat.R
import app.ui.callback.SuccessCallback

class SexSaveListener(
    private val activity: PersonalInformationActivity,
    private val gender: Int
) : SuccessCallback {
    override fun onSuccess() {
        activity.findViewById<TextView>(R.id.tv_sex).text =
            if (gender == 1) "男" else "女"
    }
}
