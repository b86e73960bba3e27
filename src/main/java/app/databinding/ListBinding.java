/*
 * Data-binding base for a layout with a RecyclerView and a SmartRefreshLayout, with inflate
 * helpers that build it from one fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView list;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the two views handed over by the generated subclass, after the superclass has
     * recorded the component, root and local field count.
     */
    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView list, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Deprecated
    public static ListBinding inflate(LayoutInflater inflater,
                                      ViewGroup root, boolean attachToRoot,
                                      Object component) {
        // layout resource id
        return ViewDataBinding.inflateInternal(inflater, 2131492995, root, attachToRoot, component);
    }

    /**
     * Uses DataBindingUtil's default component, so inflation goes through the same path as the
     * deprecated four-argument form.
     */
    public static ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
