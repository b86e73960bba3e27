package app.audio;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;

import app.popup.PrivacyPolicyDialog;
import app.ui.callback.DialogListener;

/**
 * First-run consent. The helper shows the privacy-policy dialog until a first-run flag has been
 * stored; the caller stores the flag once the user has agreed.
 */
public final class FirstRunDialog {
    public static final Helper helper = new Helper();

    private FirstRunDialog() {
    }

    public static final class Helper {
        private static final String PREFS = "first_run";
        private PrivacyPolicyDialog dialog;

        public final boolean isFirstRun(String key) {
            return !SPUtils.getInstance(PREFS).getBoolean(key, false);
        }

        /**
         * Shows the consent only while the "app" flag is missing; otherwise the listener hears
         * onConfirm at once.
         */
        public final void showIfFirstRun(FragmentManager fragmentManager, DialogListener listener) {
            if (!isFirstRun("app")) {
                listener.onConfirm();
                return;
            }
            dialog = PrivacyPolicyDialog.Companion.newInstance(listener);
            dialog.show(fragmentManager, "first_run");
        }

        public final void dismissDialog() {
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            dialog = null;
        }

        public final void setFirstRunFlag(String key) {
            SPUtils.getInstance(PREFS).put(key, true);
        }
    }
}
