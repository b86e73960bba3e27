/*
 * Builds a new SelectUserAdapter each time it is invoked. GiftDialog passes the shared INSTANCE to
 * LazyKt.lazy, so each dialog gets its own recipient-strip adapter on first use.
 */
package app.gift.ui;

import app.adapter.chatroom.SelectUserAdapter;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserAdapterFactory extends Lambda<SelectUserAdapter> implements Function0<SelectUserAdapter> {
    public static final UserAdapterFactory INSTANCE = new UserAdapterFactory();

    public UserAdapterFactory() {
        super(0);
    }

    @Override
    public final SelectUserAdapter invoke() {
        return new SelectUserAdapter();
    }
}
