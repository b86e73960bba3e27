/*
 * Adapts an androidx Fragment: requests and rationale checks go through the fragment itself, so
 * the permission results come back to that fragment.
 */
package app.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentPermissionHost extends FragmentManagerPermissionHost<Fragment> {

    public FragmentPermissionHost(Fragment host) {
        super(host);
    }

    @Override
    public void performRequest(int requestCode, String... permissions) {
        getHost().requestPermissions(permissions, requestCode);
    }


    @Override
    public Context getContext2() {
        // Returns the fragment's activity, which is null while the fragment is not attached.
        return getHost().getActivity();
    }

    @Override
    public FragmentManager getFragmentManager() {
        // The child manager keeps the rationale dialog scoped to this fragment.
        return getHost().getChildFragmentManager();
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return getHost().shouldShowRequestPermissionRationale(permission);
    }

}
