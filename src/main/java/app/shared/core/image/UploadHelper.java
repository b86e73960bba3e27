package app.shared.core.image;

import com.qiniu.android.storage.UploadManager;

import app.media.UploadManagerProvider;

/**
 * The Qiniu upload manager for pictures picked in the profile screens.
 */
public final class UploadHelper {
    private UploadHelper() {
    }

    public static UploadManager getUploadManager() {
        return UploadManagerProvider.Holder.getInstance();
    }
}
