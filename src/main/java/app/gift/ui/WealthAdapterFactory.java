/*
 * Creates a new LiveWealthAdapter on each invoke call, and one shared instance serves as the lazy
 * initializer for WealthRankFragment.
 */
package app.gift.ui;

import app.adapter.chatroom.LiveWealthAdapter;

import kotlin.jvm.functions.Function0;

public final class WealthAdapterFactory implements Function0<LiveWealthAdapter> {
    @Override
    public final LiveWealthAdapter invoke() {
        return new LiveWealthAdapter();
    }

    public static final WealthAdapterFactory INSTANCE = new WealthAdapterFactory();

}
