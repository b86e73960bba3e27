package app.permission2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

import app.permission.PermissionHost;

/**
 * The permission groups the screens ask for, and the check / request calls. A request shows the
 * rationale first when the system says one is due; the result comes to the activity's
 * onRequestPermissionsResult.
 */
public final class Permissions {
    public static final Permissions INSTANCE = new Permissions();
    public static final Permissions instance = INSTANCE;

    private static final String RATIONALE = "需要授予相关权限才能正常使用功能";

    private final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private Permissions() {
    }

    public final String[] getStoragePermissions() {
        return storagePermissions;
    }

    public final String[] getLocationPermissions() {
        return locationPermissions;
    }

    public final boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void requestPermissions(Activity activity, int requestCode, String... perms) {
        PermissionHost.create(activity).requestPermissions2(RATIONALE, "确定", "取消", -1, requestCode, perms);
    }
}
