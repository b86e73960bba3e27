/*
 * Shows a loading indicator in a GenericDialog built on LoadingBinding, with one process-wide
 * instance tracked in a static field. The companion's show creates and displays a new dialog and
 * records it. dismissLoading dismisses whatever is recorded and clears the record. The indicator
 * is started in onDialogReady and stopped in dismiss before the fragment goes away.
 */
package app.ui.dialog;

import android.view.Gravity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.wang.avi.AVLoadingIndicatorView;

import app.databinding.LoadingBinding;
import app.share.dialog.GenericDialog;
import com.blankj.utilcode.util.SizeUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class LoadingDialog extends GenericDialog<LoadingBinding> {
    public static final Companion Companion=new Companion(null);
    // The youth-mode screens reach the companion as LoadingDialog.INSTANCE.
    public static final Companion INSTANCE = Companion;

    /**
     * Shared by every caller; show replaces it and dismissLoading resets it to null.
     */
    public static LoadingDialog instance;

    public LoadingDialog(){
        // The first argument is 136 dp, already converted to pixels by SizeUtils.
        super(SizeUtils.dp2px(136f), 0, 0, 6, null);
    }

    public static final void setInstance(LoadingDialog instance) {
        LoadingDialog.instance = instance;
    }

    public static final LoadingDialog getInstance() {
        return instance;
    }

    @Override
    public int getAnimations() {
        // style resource id
        return 2131886810;
    }

    @Override
    public float getDimAmount() {
        // A dim of 0 asks for no darkening behind the dialog.
        return 0.0f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        // layout resource id
        return 2131492987;
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    @Override
    public void dismiss() {
        AVLoadingIndicatorView aVLoadingIndicatorView;
        LoadingBinding binding = getBinding();
        // The binding or its loading view may be absent, so the indicator is hidden only when both
        // exist.
        if (!(binding == null || (aVLoadingIndicatorView = binding.loadingView) == null)) {
            aVLoadingIndicatorView.hide();
        }
        super.dismiss();
    }

    @Override
    public Float[] getPaddingDp() {
        return getPaddingValues();
    }

    @Override
    public void onDialogReady() {
        AVLoadingIndicatorView aVLoadingIndicatorView;
        super.onDialogReady();
        setKeyListener();
        LoadingBinding binding = getBinding();
        if (!(binding == null || (aVLoadingIndicatorView = binding.loadingView) == null)) {
            aVLoadingIndicatorView.show();
        }
    }

    @Metadata
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void dismissLoading() {
            LoadingDialog loadingDialog = getInstance();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Runs even when nothing was recorded, so repeated calls only clear an already-null
            // field and the next show starts fresh.
            setInstance(null);
        }

        public final void dismiss() {
            dismissLoading();
        }

        public final LoadingDialog getInstance() {
            return LoadingDialog.getInstance();
        }

        public final void setInstance(LoadingDialog loadingDialog) {
            LoadingDialog.setInstance(loadingDialog);
        }

        public final void show(FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            // The new dialog replaces any recorded one, and a later dismissLoading closes only
            // this newest dialog.
            setInstance(new LoadingDialog());
            DialogFragment loadingDialog = getInstance();
            if (loadingDialog != null) {
                // The tag is a fixed string, so every loading dialog added this way shares it in
                // the activity's fragment manager.
                loadingDialog.show(fragmentActivity.getSupportFragmentManager(), "全局loading");
            }
        }

    }
}
