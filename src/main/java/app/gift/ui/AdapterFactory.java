/*
 * Builds a new TransactionV2Adapter each time it is invoked. TransactionFragment passes the shared
 * INSTANCE to LazyKt.lazy, so each fragment gets its own adapter on first use.
 */
package app.gift.ui;

import app.adapter.chatroom.TransactionV2Adapter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AdapterFactory  extends Lambda<TransactionV2Adapter> implements Function0<TransactionV2Adapter> {

    public static final AdapterFactory INSTANCE=new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public final TransactionV2Adapter invoke() {
        return new TransactionV2Adapter();
    }
}
