/*
 * Creates a new RoomLogFragment each time invoke runs; MyRoomActivity hands the shared INSTANCE to
 * a Kotlin lazy delegate for its recent-visit page, which calls it on first access.
 */
package com.belvoria.whchat.activities.main;

import app.ui.social.RoomLogFragment;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RecentVisitFragmentFactory extends Lambda<RoomLogFragment> implements Function0<RoomLogFragment> {
    public static final RecentVisitFragmentFactory INSTANCE = new RecentVisitFragmentFactory();

    public RecentVisitFragmentFactory() {
        super(0);
    }

    @Override
    public final RoomLogFragment invoke() {
        return new RoomLogFragment();
    }
}
