/*
 * Supplies a new SelectedAdapter each time it is invoked. SelectedFragment passes INSTANCE to a
 * Kotlin lazy, so the adapter is built on first use.
 */
package app.dynamic.fragment;

import app.adapter.dynamic.SelectedAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedAdapterFactory extends Lambda<SelectedAdapter> implements Function0<SelectedAdapter> {
    public static final SelectedAdapterFactory INSTANCE = new SelectedAdapterFactory();

    public SelectedAdapterFactory() {
        super(0);
    }

    @Override
    public final SelectedAdapter invoke() {
        return new SelectedAdapter();
    }
}
