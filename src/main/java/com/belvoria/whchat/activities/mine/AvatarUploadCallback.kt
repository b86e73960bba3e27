/*
 * Uploads the first picked image as the new avatar in two steps: this observer receives an upload
 * token from the server, then hands the file to the Qiniu upload manager. When that upload
 * succeeds, onUploadResult saves the file name as the profile head field. The loading indicator is
 * shown here and is dismissed either on a failure in this file or by the profile-save callback.
 */
package com.belvoria.whchat.activities.mine

import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.makeramen.roundedimageview.RoundedImageView
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.QiniuBean
import app.http.DefaultApiObserver
import app.http.BaseResponse
import app.audio.ImageLoader
import app.shared.core.image.UploadHelper
import app.ui.callback.SuccessCallback
import com.blankj.utilcode.util.FileUtils
import com.qiniu.android.http.ResponseInfo
import org.json.JSONObject

class AvatarUploadCallback(
    private val activity: PersonalInformationActivity,
    private val list: List<LocalMedia>
) : DefaultApiObserver<QiniuBean>() {
    override fun handleError(data: BaseResponse) {
        super.handleError(data)
        activity.dismissLoading()
        ToastUtils.showShort(data.message)
    }

    override fun handleSuccess(data: QiniuBean) {
        super.handleSuccess(data)
        // Shown only once the token has arrived; it is dismissed on upload failure below or by
        // UpdateInfoCallback after the profile save.
        activity.showLoading()
        // The file name doubles as the upload key, so the uploaded object and the saved head value
        // share that name; a null manager skips the upload.
        UploadHelper.getUploadManager()?.put(
            list[0].realPath,
            FileUtils.getFileName(list[0].realPath), data.data.token,
            { key, info, response ->
                onUploadResult(activity, list, key, info, response)
            },
            null
        )
    }

    companion object {

        fun onUploadResult(
            activity: PersonalInformationActivity,
            list: List<LocalMedia>,
            key: String?,
            info: ResponseInfo,
            response: JSONObject?
        ) {
            // Every list[0] access needs a non-empty list.
            if (info.isOK()) {
                activity.saveUserInfo(head = FileUtils.getFileName(list[0].realPath), listener = object : SuccessCallback {
                    override fun onSuccess() {
                        // On success the avatar is reloaded from the local file path rather than
                        // from the uploaded copy.
                        ImageLoader.loadImage(
                            list[0].realPath,
                            activity.findViewById<RoundedImageView>(R.id.iv_header)
                        )
                    }
                })

            } else {
                activity.dismissLoading()
                ToastUtils.showShort("上传失败")
            }
        }
    }
}
