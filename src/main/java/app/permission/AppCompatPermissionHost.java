/*
 * Adapts an AppCompatActivity: requests and rationale checks use ActivityCompat on the activity,
 * and the inherited compat rationale dialog goes on its support fragment manager.
 */
package app.permission;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

public class AppCompatPermissionHost extends FragmentManagerPermissionHost<AppCompatActivity> {

    public AppCompatPermissionHost(AppCompatActivity host) {
        super(host);
    }

    @Override
    public void performRequest(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(getHost(), permissions, requestCode);
    }

    @Override
    public Context getContext2() {
        return getHost();
    }

    @Override
    public FragmentManager getFragmentManager() {
        // Supplies the manager that FragmentManagerPermissionHost uses to find and show its
        // dialog.
        return getHost().getSupportFragmentManager();
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), permission);
    }

}
