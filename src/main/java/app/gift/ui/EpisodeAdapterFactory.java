/*
 * Creates a new EpisodeAdapter on each invoke call, and one shared instance serves as the lazy
 * initializer for EpisodeSelectDialog.
 */
package app.gift.ui;

import app.adapter.chatroom.EpisodeAdapter;

import kotlin.jvm.functions.Function0;

public final class EpisodeAdapterFactory implements Function0<EpisodeAdapter> {
    @Override
    public final EpisodeAdapter invoke() {
        return new EpisodeAdapter();
    }

    public static final EpisodeAdapterFactory INSTANCE = new EpisodeAdapterFactory();

}
