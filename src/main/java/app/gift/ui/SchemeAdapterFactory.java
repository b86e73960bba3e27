/*
 * Builds a new SchemeDetailAdapter each time it is invoked. SchemeDetailDialog passes the shared
 * INSTANCE to LazyKt.lazy, so each popup gets its own option-list adapter on first use.
 */
package app.gift.ui;

import app.adapter.chatroom.SchemeDetailAdapter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SchemeAdapterFactory extends Lambda<SchemeDetailAdapter> implements Function0<SchemeDetailAdapter> {
    public static final SchemeAdapterFactory INSTANCE = new SchemeAdapterFactory();

    public SchemeAdapterFactory() {
        super(0);
    }

    @Override
    public final SchemeDetailAdapter invoke() {
        return new SchemeDetailAdapter();
    }
}
