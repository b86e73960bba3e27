/*
 * Supplies a LocalMediaAdapter with an empty list each time it is invoked. PhotoPickerFragment
 * passes INSTANCE to a Kotlin lazy, so the adapter is built once, on first use.
 */
package app.dynamic.fragment;

import app.adapter.LocalMediaAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class PhotoAdapterFactory extends Lambda<LocalMediaAdapter> implements Function0<LocalMediaAdapter> {
    public static final PhotoAdapterFactory INSTANCE = new PhotoAdapterFactory();

    public PhotoAdapterFactory() {
        super(0);
    }

    @Override
    public final LocalMediaAdapter invoke() {
        return new LocalMediaAdapter(new ArrayList<>());
    }
}
