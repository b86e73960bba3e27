package face.detect.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionHelper {
    public final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public void requestCameraPermission(Activity activity, int requestCode) {
        d.j.a.a.n(activity, new String[]{Manifest.permission.CAMERA,}, requestCode);
    }

    /**
     * True only when camera permission is granted for the context given at construction.
     */
    public boolean hasCameraPermission() {
        return d.j.b.b.a(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
