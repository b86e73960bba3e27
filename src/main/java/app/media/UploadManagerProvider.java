package app.media;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * Hands out the Qiniu upload manager. When the system property whchat.upload.host is set (the
 * backend stand-in sets it with the upload token), uploads go over plain HTTP to that host;
 * otherwise Qiniu picks its own upload host. A manager is made again when the host changes.
 */
public final class UploadManagerProvider {
    public static final String UPLOAD_HOST_PROPERTY = "whchat.upload.host";

    private UploadManagerProvider() {
    }

    public static final class Holder {
        private static UploadManager instance;
        private static String host;

        private Holder() {
        }

        public static synchronized UploadManager getInstance() {
            String wanted = System.getProperty(UPLOAD_HOST_PROPERTY, "");
            if (instance == null || !wanted.equals(host)) {
                host = wanted;
                if (wanted.isEmpty()) {
                    instance = new UploadManager();
                } else {
                    Configuration configuration = new Configuration.Builder()
                            .zone(new FixedZone(new String[]{wanted}))
                            .useHttps(false)
                            .build();
                    instance = new UploadManager(configuration);
                }
            }
            return instance;
        }
    }
}
