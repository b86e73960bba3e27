/*
 * Builds a new OrdinaryAdapter each time it is invoked. GiftDialog passes the shared INSTANCE to
 * LazyKt.lazy, so each dialog gets its own tier-grid adapter on first use.
 */
package app.gift.ui;

import app.adapter.chatroom.OrdinaryAdapter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class GiftAdapterFactory extends Lambda<OrdinaryAdapter> implements Function0<OrdinaryAdapter> {
    public static final GiftAdapterFactory INSTANCE = new GiftAdapterFactory();

    public GiftAdapterFactory() {
        super(0);
    }

    @Override
    public final OrdinaryAdapter invoke() {
        return new OrdinaryAdapter();
    }
}
