package app.client.core.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionHost;

/**
 * Runtime permission results, split into granted and denied and handed to the receivers that
 * implement {@link Callbacks}.
 */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    /** Hears how a request ended. */
    public interface Callbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int code, List<String> perms);

        void onPermissionsDenied(int code, List<String> perms);
    }

    /** Hears the answer to a rationale: ask again, or denied. */
    public interface RationaleCallbacks {
        void onPermissionsAskAgain(int code);

        void onRationaleDenied(int code);
    }

    /**
     * Call from onRequestPermissionsResult: each receiver that is a Callbacks hears the granted
     * permissions (if any) and the denied ones (if any).
     */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof Callbacks)) {
                continue;
            }
            Callbacks callbacks = (Callbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /** True when the system would show a rationale for any of the permissions. */
    public static boolean shouldShowRationale(Activity activity, List<String> perms) {
        return PermissionHost.create(activity).anyShouldShowRationale(perms.toArray(new String[0]));
    }
}
