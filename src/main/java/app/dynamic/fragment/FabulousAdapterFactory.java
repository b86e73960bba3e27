/*
 * A Kotlin zero-argument function that builds a new FabulousAdapter on each invoke; its single
 * INSTANCE is handed to LazyKt.lazy so a fragment creates its adapter on first use.
 */
package app.dynamic.fragment;

import app.adapter.FabulousAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FabulousAdapterFactory extends Lambda<FabulousAdapter> implements Function0<FabulousAdapter> {


    public static final FabulousAdapterFactory INSTANCE;


    @Override
    public final FabulousAdapter invoke() {
        return new FabulousAdapter();
    }

    public FabulousAdapterFactory() {
        super(0);
    }

    static {
        INSTANCE = new FabulousAdapterFactory();
    }

}
