package app.helper

import app.media.UploadManagerProvider
import com.qiniu.android.storage.UploadManager

/**
 * The Qiniu upload manager the post screen uploads its photos, video or voice clip with.
 */
object UploadProvider {
    val uploadManager: UploadManager?
        get() = UploadManagerProvider.Holder.getInstance()
}
