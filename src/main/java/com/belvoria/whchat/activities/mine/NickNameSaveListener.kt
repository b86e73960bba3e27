/*
 * Writes the confirmed nickname into the name label, but only after the server reports that the
 * profile update succeeded.
 */
package com.belvoria.whchat.activities.mine

import android.widget.TextView
import com.belvoria.whchat.R
import app.ui.callback.SuccessCallback

class NickNameSaveListener(
    private val activity: PersonalInformationActivity,
    private val input: String
) : SuccessCallback {
    override fun onSuccess() {
        activity.findViewById<TextView>(R.id.tv_name).text = input
    }
}
