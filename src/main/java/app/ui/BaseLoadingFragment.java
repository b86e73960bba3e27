package app.ui;

import android.os.Bundle;

import app.share.dialog.LoadingFragment;

/**
 * Loading fragment with a lazy start: onCreate2 runs once, the first time the fragment is resumed
 * (shown), with the state saved when it was created.
 */
public class BaseLoadingFragment extends LoadingFragment {

    private Bundle savedState;
    private boolean created2;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!created2) {
            created2 = true;
            onCreate2(savedState);
        }
    }

    public void onCreate2(Bundle savedInstanceState) {
    }
}
