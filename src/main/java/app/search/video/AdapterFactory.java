/*
 * Zero-argument function object that builds a fresh VideoPlayAdapter on each invoke;
 * VideoPlaylistDialog hands INSTANCE to LazyKt.lazy so its adapter is created on first use.
 */
package app.search.video;

import app.adapter.chatroom.VideoPlayAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<VideoPlayAdapter> implements Function0<VideoPlayAdapter>{

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory(){
        super(0);
    }

    @Override
    public final VideoPlayAdapter invoke(){
        return new VideoPlayAdapter();
    }

}
