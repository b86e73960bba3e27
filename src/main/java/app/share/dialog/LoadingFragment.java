/*
 * Fragment base that shows a loading dialog as a child fragment and keeps at most one at a time.
 * showLoading closes any tracked dialog, creates a new one and shows it under the tag loading;
 * dismissLoading closes it and clears the reference, doing nothing when none is tracked.
 */
package app.share.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.dialog.LoadingDialog;

public class LoadingFragment extends Fragment {

    public LoadingDialog loadingDialog;

    public LoadingFragment() {
        getActivity();
    }

    public void showLoading() {
        // Any earlier dialog is closed first, so only one is tracked and dismissLoading closes it.
        dismissLoading();
        LoadingDialog dialog = new LoadingDialog();
        loadingDialog = dialog;
        if (dialog != null) {
            dialog.show(getChildFragmentManager(), "loading");
        }
    }

    public void dismissLoading() {
        LoadingDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            setLoadingDialog(null);
        }
    }

    public final void setLoadingDialog(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onLoadingHidden() {
    }
}
