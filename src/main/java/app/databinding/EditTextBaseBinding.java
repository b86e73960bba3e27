/*
 * Abstract base whose constructor forwards only the component, the root view and the observer
 * count to ViewDataBinding; the four view arguments are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBaseBinding extends ViewDataBinding {
    public EditTextBaseBinding(Object obj, View view, int i10, EditText editText, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i10);
    }
}
