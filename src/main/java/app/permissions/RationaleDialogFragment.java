/*
 * Builds its alert from a Bundle made by RationaleDialogFragmentCompat.arguments, so both
 * rationale dialogs store the same keys and either can be rebuilt from its arguments alone after
 * recreation. newInstance fills the Bundle, showDialog adds the fragment, and onCreateDialog reads
 * the values back when the dialog is made.
 */
package app.permissions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import app.permission.PermissionHost;

import static app.permissions.RationaleDialogFragmentCompat.ARG_NEGATIVE;
import static app.permissions.RationaleDialogFragmentCompat.ARG_PERMISSIONS;
import static app.permissions.RationaleDialogFragmentCompat.ARG_POSITIVE;
import static app.permissions.RationaleDialogFragmentCompat.ARG_RATIONALE;
import static app.permissions.RationaleDialogFragmentCompat.ARG_REQUEST_CODE;
import static app.permissions.RationaleDialogFragmentCompat.ARG_THEME;

/**
 * Rationale dialog for a plain Activity host (framework fragments). The positive button sends
 * the permission request with the given code; the negative button only closes the dialog.
 */
public class RationaleDialogFragment extends DialogFragment {

    /**
     * The labels come first here but the rationale comes first in the compat newInstance, so the
     * values are reordered when passed to arguments; a call that swaps them shows the wrong text
     * without any error.
     */
    public static RationaleDialogFragment newInstance(String positiveButton, String negativeButton, String rationale,
                                                      int theme, int requestCode, String[] permissions) {
        RationaleDialogFragment fragment = new RationaleDialogFragment();
        fragment.setArguments(RationaleDialogFragmentCompat.arguments(rationale, positiveButton, negativeButton,
                theme, requestCode, permissions));
        return fragment;
    }

    public void showDialog(FragmentManager manager, String tag) {
        // State may already be saved; commitAllowingStateLoss keeps the dialog from crashing then.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set on both the fragment and the builder, so back and outside taps never close it and
        // the user has to press a button.
        setCancelable(false);
        Bundle args = getArguments();
        int requestCode = args.getInt(ARG_REQUEST_CODE);
        String[] permissions = args.getStringArray(ARG_PERMISSIONS);
        // A theme of 0 or less uses the activity's default dialog theme; getInt also gives 0 when
        // the key is missing.
        int theme = args.getInt(ARG_THEME);
        AlertDialog.Builder builder = theme > 0
                ? new AlertDialog.Builder(getActivity(), theme)
                : new AlertDialog.Builder(getActivity());
        return builder
                .setCancelable(false)
                .setMessage(args.getString(ARG_RATIONALE))
                .setPositiveButton(args.getString(ARG_POSITIVE),
                        (dialog, which) -> PermissionHost.create(getActivity()).performRequest(requestCode, permissions))
                .setNegativeButton(args.getString(ARG_NEGATIVE), (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
