/*
 * Puts the confirmed signature text into the signature label once the profile update call reports
 * success.
 */
package com.belvoria.whchat.activities.mine

import android.widget.TextView
import com.belvoria.whchat.R
import app.ui.callback.SuccessCallback

class SignatureSaveListener(
    private val activity: PersonalInformationActivity,
    private val text2: String
) : SuccessCallback {
    override fun onSuccess() {
        activity.findViewById<TextView>(R.id.tv_signature).text = text2
    }
}
