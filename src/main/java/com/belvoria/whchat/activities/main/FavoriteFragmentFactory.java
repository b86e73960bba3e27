/*
 * Creates a new FavoriteListFragment each time invoke runs; MyRoomActivity hands the shared
 * INSTANCE to a Kotlin lazy delegate, which calls it on first access to the favorites page.
 */
package com.belvoria.whchat.activities.main;

import app.ui.social.FavoriteListFragment;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FavoriteFragmentFactory extends Lambda<FavoriteListFragment> implements Function0<FavoriteListFragment> {
    public static final FavoriteFragmentFactory INSTANCE = new FavoriteFragmentFactory();

    public FavoriteFragmentFactory() {
        super(0);
    }

    @Override
    public final FavoriteListFragment invoke() {
        return new FavoriteListFragment();
    }
}
