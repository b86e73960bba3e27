/*
 * Adapts a plain framework Activity to PermissionHost. Requests and rationale checks go through
 * ActivityCompat on the activity, which also serves as the context. The rationale dialog uses the
 * framework fragment manager and RationaleDialogFragment rather than the compat variant.
 */
package app.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import app.permissions.RationaleDialogFragment;

public class ActivityPermissionHost extends PermissionHost<Activity> {

    public ActivityPermissionHost(Activity host) {
        super(host);
    }

    @Override
    public void performRequest(int requestCode, final String... permissions) {
        ActivityCompat.requestPermissions(getHost(), permissions, requestCode);
    }

    @Override
    public Context getContext2() {
        return getHost();
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), permission);
    }

    @Override
    public void showRationaleDialog(String rationale,
                                    String positiveButton,
                                    String negativeButton,
                                    int theme,
                                    final int requestCode,
                                    final String... perms) {
        FragmentManager fm = getHost().getFragmentManager();

        // Check if fragment is already showing
        if (fm.findFragmentByTag("RationaleDialogFragment") instanceof RationaleDialogFragment) {
            // Lookup and show share one tag, so a repeated call while that dialog is attached adds
            // no second copy.
            return;
        }

        RationaleDialogFragment.newInstance(positiveButton, negativeButton, rationale, theme, requestCode, perms)
                .showDialog(fm, "RationaleDialogFragment");
    }
}
