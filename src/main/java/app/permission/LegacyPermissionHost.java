/*
 * Host that create returns below API 23 for any activity or fragment. It never reports a
 * rationale, and requesting permissions or showing a dialog throws.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class LegacyPermissionHost<T> extends PermissionHost<T> {

    public LegacyPermissionHost(T host) {
        super(host);
    }

    @Override
    public void performRequest(int requestCode, String... permissions) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        // Returning false makes isPermanentlyDenied true for every permission.
        return false;
    }

    @Override
    public void showRationaleDialog(String rationale,
                                    String positiveButton,
                                    String negativeButton,
                                    int theme,
                                    int requestCode,
                                    String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    /**
     * An Activity is its own context and a Fragment gives its current one, which may be null when
     * detached; any other host type throws.
     */
    @Override
    public Context getContext2() {
        if (getHost() instanceof Activity) {
            return (Context) getHost();

        } else if (getHost() instanceof Fragment) {
            return ((Fragment) getHost()).getContext();

        } else {
            throw new IllegalStateException("Unknown host: " + getHost());
        }
    }
}
