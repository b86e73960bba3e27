package app.permissions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import app.permission.PermissionHost;

/**
 * Rationale dialog for a plain Activity host (framework fragments). The positive button sends
 * the permission request with the given code; the negative button only closes the dialog.
 */
public class RationaleDialogFragment extends DialogFragment {
    private static final String ARG_POSITIVE = "positiveButton";
    private static final String ARG_NEGATIVE = "negativeButton";
    private static final String ARG_RATIONALE = "rationaleMsg";
    private static final String ARG_THEME = "theme";
    private static final String ARG_REQUEST_CODE = "requestCode";
    private static final String ARG_PERMISSIONS = "permissions";

    public static RationaleDialogFragment newInstance(String positiveButton, String negativeButton, String rationale,
                                                      int theme, int requestCode, String[] permissions) {
        RationaleDialogFragment fragment = new RationaleDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POSITIVE, positiveButton);
        args.putString(ARG_NEGATIVE, negativeButton);
        args.putString(ARG_RATIONALE, rationale);
        args.putInt(ARG_THEME, theme);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putStringArray(ARG_PERMISSIONS, permissions);
        fragment.setArguments(args);
        return fragment;
    }

    public void showDialog(FragmentManager manager, String tag) {
        // State may already be saved; commitAllowingStateLoss keeps the dialog from crashing then.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        Bundle args = getArguments();
        int requestCode = args.getInt(ARG_REQUEST_CODE);
        String[] permissions = args.getStringArray(ARG_PERMISSIONS);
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
