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
import f.f.a.b.l_2
import f.v.a.d.d_2
import m.c.c_2

/**
 * Gets an upload token, uploads the single picked image, then saves its key as the head field.
 */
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
        // Loading stays up through the upload and is dismissed when the profile save returns.
        activity.showLoading()
        UploadHelper.getUploadManager()?.e(
            list[0].realPath,
            l_2.k(list[0].realPath), data.data.token,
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
            info: d_2,
            response: c_2?
        ) {
            if (info.m()) {
                // The head value is derived from realPath the same way as the upload key, so the
                // two derivations must stay identical.
                activity.saveUserInfo(head = l_2.k(list[0].realPath), listener = object : SuccessCallback {
                    override fun onSuccess() {
                        // Shows the local file instead of fetching the uploaded copy.
                        ImageLoader.loadImage(
                            list[0].realPath,
                            activity.findViewById<RoundedImageView>(R.id.iv_header)
                        )
                    }
                })

            } else {
                ToastUtils.showShort("上传失败")
            }
        }
    }
}
