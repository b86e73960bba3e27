/*
 * Wraps an Activity or Fragment so calling code can request runtime permissions without knowing
 * the host type. The create factories pick the subclass from the API level and host type.
 * requestPermissions2 then either shows the subclass's rationale dialog or requests directly, and
 * the denial helpers are derived from the subclass's shouldShowRationale.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class PermissionHost<T> {
    public T host;

    /**
     * Below API 23 the legacy host is chosen regardless of type; otherwise AppCompatActivity is
     * tested before falling back to the plain activity host.
     */
    public static PermissionHost<? extends Activity> create(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LegacyPermissionHost<>(activity);
        } else if (activity instanceof AppCompatActivity) {
            return new AppCompatPermissionHost((AppCompatActivity) activity);
        } else {
            return new ActivityPermissionHost(activity);
        }
    }

    public static PermissionHost<Fragment> create(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LegacyPermissionHost<>(fragment);
        } else {
            return new FragmentPermissionHost(fragment);
        }
    }

    public PermissionHost(T host) {
        this.host = host;
    }

    public T getHost() {
        return host;
    }

    public abstract Context getContext2();

    public void requestPermissions2(String rationale,
                                    String positiveButton,
                                    String negativeButton,
                                    int theme,
                                    int code,
                                    String... permissions) {
        // If any one permission needs a rationale, the whole set goes through the dialog; an empty
        // set never does and goes straight to performRequest.
        if (anyShouldShowRationale(permissions)) {
            showRationaleDialog(rationale, positiveButton, negativeButton, theme, code, permissions);
        } else {
            performRequest(code, permissions);
        }
    }

    public abstract void performRequest(int requestCode, String... permissions);

    /**
     * Only the negation of shouldShowRationale. On the platform that is also false before a
     * permission is first requested, so this returns true then as well.
     */
    public boolean isPermanentlyDenied(String permission) {
        return !shouldShowRationale(permission);
    }

    public final boolean anyShouldShowRationale(String... permissions) {
        for (String perm : permissions) {
            if (shouldShowRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    public abstract boolean shouldShowRationale(String permission);

    public abstract void showRationaleDialog(String rationale,
                                             String positiveButton,
                                             String negativeButton,
                                             int theme, int requestCode, String... perms);

    /**
     * Stops at the first permanently denied entry; an empty list gives false.
     */
    public boolean anyPermanentlyDenied(List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (isPermanentlyDenied(perm)) {
                return true;
            }
        }
        return false;
    }
}
