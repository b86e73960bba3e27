/*
 * Upload task whose remote path is the normalized base URL followed by the file name: "a/b/" and
 * "x.jpg" give "a/b/x.jpg", and a null base gives just the name.
 */
package app.net.request;

import android.content.Context;

public class UrlUploadTask extends UploadTask2 {

    public UrlUploadTask(Context context, String bucket, String fileName, String baseUrl, byte[] bytes) {
        super(context, bucket, fileName, baseUrl, bytes);
    }

    @Override
    public String getUploadPath() {
        return baseUrl == null ? fileName : baseUrl + fileName;
    }

    public UrlUploadTask(Context context, String bucket, String fileName, String baseUrl) {
        super(context, bucket, fileName, baseUrl);
    }
}
