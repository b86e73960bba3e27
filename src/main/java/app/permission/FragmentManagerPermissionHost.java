/*
 * Base class for hosts that own an androidx FragmentManager. Subclasses supply the manager, and
 * this class shows a RationaleDialogFragmentCompat on it under a fixed tag, skipping the show when
 * a fragment under that tag is already found.
 */
package app.permission;

import androidx.fragment.app.FragmentManager;

import app.permissions.RationaleDialogFragmentCompat;

public abstract class FragmentManagerPermissionHost<T> extends PermissionHost<T> {

    public FragmentManagerPermissionHost(T host) {
        super(host);
    }

    /**
     * Activity hosts return their support manager; fragment hosts return their child manager.
     */
    public abstract FragmentManager getFragmentManager();

    @Override
    public void showRationaleDialog(String rationale,
                                    String positiveButton,
                                    String negativeButton,
                                    int theme,
                                    int requestCode,
                                    String... perms) {
        // The manager is fetched on each call, so the dialog always goes to the host's current
        // manager.
        FragmentManager fm = getFragmentManager();

        // Check if fragment is already showing
        if (fm.findFragmentByTag("RationaleDialogFragmentCompat") instanceof RationaleDialogFragmentCompat) {
            return;
        }

        RationaleDialogFragmentCompat.newInstance(rationale, positiveButton, negativeButton, theme, requestCode, perms)
                .showDialog(fm, "RationaleDialogFragmentCompat");
    }
}
