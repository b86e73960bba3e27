/*
 * A Kotlin zero-argument function that builds a new StringAdapter each time it is invoked. Emoji
 * hands its shared INSTANCE to LazyKt.lazy, so only one adapter is created per Emoji view.
 */
package com.belvoria.whchat.views;

import app.widget.StringAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmojiAdapterFactory extends Lambda<StringAdapter> implements Function0<StringAdapter> {
    public static final EmojiAdapterFactory INSTANCE = new EmojiAdapterFactory();

    @Override
    public final StringAdapter invoke() {
        return new StringAdapter();
    }

    public EmojiAdapterFactory() {
        super(0);
    }
}
