/*
 * Builds a new AttentionAdapter each time it is invoked. FollowListFragment's lazy adapter uses it
 * as its zero-argument initializer on first access.
 */
package app.ui.social;

import app.adapter.dynamic.AttentionAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowAdapterFactory extends Lambda<AttentionAdapter> implements Function0<AttentionAdapter> {
    public static final FollowAdapterFactory INSTANCE = new FollowAdapterFactory();

    public FollowAdapterFactory() {
        super(0);
    }

    @Override
    public final AttentionAdapter invoke() {
        return new AttentionAdapter();
    }
}
