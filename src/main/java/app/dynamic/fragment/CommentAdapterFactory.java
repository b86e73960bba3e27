/*
 * Supplies a fresh CommentAdapter each time it is invoked. CommentFragment hands the shared
 * INSTANCE to a Kotlin lazy, so the adapter is built on first access.
 */
package app.dynamic.fragment;

import app.adapter.CommentAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentAdapterFactory extends Lambda<CommentAdapter> implements Function0<CommentAdapter> {
    public static final CommentAdapterFactory INSTANCE = new CommentAdapterFactory();

    public CommentAdapterFactory() {
        super(0);
    }

    @Override
    public final CommentAdapter invoke() {
        return new CommentAdapter();
    }
}
