/*
 * Builds a new MyDynamicAdapter each time it is invoked. MyDynamicFragment's lazy adapter uses it
 * as its zero-argument initializer on first access.
 */
package app.ui.social;

import app.adapter.dynamic.MyDynamicAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DynamicAdapterFactory extends Lambda<MyDynamicAdapter> implements Function0<MyDynamicAdapter> {
    public static final DynamicAdapterFactory INSTANCE = new DynamicAdapterFactory();

    public DynamicAdapterFactory() {
        // Passes arity 0, matching Function0's empty parameter list.
        super(0);
    }

    @Override
    public final MyDynamicAdapter invoke() {
        return new MyDynamicAdapter();
    }
}
