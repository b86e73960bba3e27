package app.live.home;

import app.adapter.home.SeekUserAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the list adapter the first time SeekUserFragment asks for it.
public final class AdapterProvider extends Lambda<SeekUserAdapter> implements Function0<SeekUserAdapter> {
    /**
     * One shared provider; each invoke() builds a new adapter, so fragments never share one.
     */
    public static final AdapterProvider INSTANCE = new AdapterProvider();

    public AdapterProvider() {
        super(0);
    }

    @Override
    public final SeekUserAdapter invoke() {
        return new SeekUserAdapter();
    }
}
