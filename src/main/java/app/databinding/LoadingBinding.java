/*
 * Abstract data-binding base for a loading layout, whose public field is the
 * AVLoadingIndicatorView that LoadingDialog shows and hides.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingBinding extends ViewDataBinding {
    public final AVLoadingIndicatorView loadingView;

    /**
     * LoadingBindingImpl supplies both views from its bindings slots 1 and 2.
     */
    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AVLoadingIndicatorView loadingView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }

}
