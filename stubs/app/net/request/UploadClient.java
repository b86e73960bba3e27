// Stand-in for the object-storage client (a server that can't be had): an upload copies the file under the app's files/oss/<bucket>/ and answers that address.
package app.net.request;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies params.filePath to files/oss/<bucket>/<uploadPath>, reporting progress per 8 KB buffer; a
 * missing or empty source, an unmakeable folder or an IO error reports failure and returns null.
 */
public class UploadClient {
    public final Context context;

    public UploadClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Object upload(OssRequest request, ImageUploadParams params, UploadCallback callback) {
        File source = new File(params.filePath);
        if (!source.isFile() || source.length() == 0) {
            callback.onFailure("no file " + params.filePath);
            return null;
        }
        File target = new File(new File(context.getFilesDir(), "oss/" + request.bucket), params.uploadPath);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            callback.onFailure("cannot store " + params.uploadPath);
            return null;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                callback.onProgress(done, source.length());
            }
        } catch (IOException e) {
            callback.onFailure(e.getMessage());
            return null;
        }
        callback.onSuccess("oss://" + request.bucket + "/" + params.uploadPath);
        return target;
    }

    public void cancel(Object upload) {
    }
}
