/*
 * Shows a rationale alert that can't be cancelled, built from a Bundle, and lets its positive
 * button pass the stored request code and permissions to PermissionHost. The static arguments
 * helper writes the Bundle that this dialog and the framework-fragment RationaleDialogFragment
 * both read. newInstance stores it, showDialog shows the dialog only while the manager can still
 * commit, and onCreateDialog rebuilds everything from the Bundle.
 */
package app.permissions;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.permission.PermissionHost;

/**
 * Rationale dialog for AppCompat activities and support fragments. The positive button sends the
 * permission request with the given code from the fragment that showed it (or its activity); the
 * negative button only closes the dialog.
 */
public class RationaleDialogFragmentCompat extends DialogFragment {
    /**
     * RationaleDialogFragment imports these keys statically, and a recreated dialog reads its
     * saved arguments under them, so a rename changes both dialogs together.
     */
    static final String ARG_POSITIVE = "positiveButton";
    static final String ARG_NEGATIVE = "negativeButton";
    static final String ARG_RATIONALE = "rationaleMsg";
    static final String ARG_THEME = "theme";
    static final String ARG_REQUEST_CODE = "requestCode";
    static final String ARG_PERMISSIONS = "permissions";

    public static RationaleDialogFragmentCompat newInstance(String rationale, String positiveButton, String negativeButton,
                                                            int theme, int requestCode, String[] permissions) {
        RationaleDialogFragmentCompat fragment = new RationaleDialogFragmentCompat();
        fragment.setArguments(arguments(rationale, positiveButton, negativeButton, theme, requestCode, permissions));
        return fragment;
    }

    /** The arguments both rationale dialogs read (RationaleDialogFragment for plain activities). */
    static Bundle arguments(String rationale, String positiveButton, String negativeButton,
                            int theme, int requestCode, String[] permissions) {
        Bundle args = new Bundle();
        args.putString(ARG_POSITIVE, positiveButton);
        args.putString(ARG_NEGATIVE, negativeButton);
        args.putString(ARG_RATIONALE, rationale);
        args.putInt(ARG_THEME, theme);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putStringArray(ARG_PERMISSIONS, permissions);
        return args;
    }

    public void showDialog(FragmentManager manager, String tag) {
        // show() commits normally, and that commit throws once state is saved, so the dialog is
        // skipped instead; the framework version commits with state loss.
        if (manager.isStateSaved()) {
            return;
        }
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        // Throws if no arguments were set; newInstance always sets them.
        Bundle args = requireArguments();
        int requestCode = args.getInt(ARG_REQUEST_CODE);
        String[] permissions = args.getStringArray(ARG_PERMISSIONS);
        // Gives 0 when no theme was stored, and any value of 0 or less uses the default theme.
        int theme = args.getInt(ARG_THEME);
        AlertDialog.Builder builder = theme > 0
                ? new AlertDialog.Builder(requireContext(), theme)
                : new AlertDialog.Builder(requireContext());
        return builder
                .setCancelable(false)
                .setMessage(args.getString(ARG_RATIONALE))
                .setPositiveButton(args.getString(ARG_POSITIVE), (dialog, which) -> {
                    // With a parent fragment, the dialog was shown from that fragment's child
                    // manager, so the request is made for the fragment and not for the activity.
                    Fragment parent = getParentFragment();
                    if (parent != null) {
                        PermissionHost.create(parent).performRequest(requestCode, permissions);
                    } else {
                        PermissionHost.create(requireActivity()).performRequest(requestCode, permissions);
                    }
                })
                .setNegativeButton(args.getString(ARG_NEGATIVE), (dialog, which) -> dismissAllowingStateLoss())
                .create();
    }
}
