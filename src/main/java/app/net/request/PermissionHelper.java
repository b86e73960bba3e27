/*
 * Checks and requests Android runtime permissions, answering granted-or-not from the application
 * context.
 */
package app.net.request;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionHelper {

    public Context context;

    public PermissionHelper(Context context) {
        // Keeping only the application context avoids holding on to an activity beyond its life.
        this.context = context.getApplicationContext();
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs a live activity; the grant outcome is delivered to that activity's
        // permission-result callback with this requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public boolean hasAllPermissions(String... permissions) {
        // Stops at the first permission not granted; an empty argument list returns true.
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    public final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }



}
