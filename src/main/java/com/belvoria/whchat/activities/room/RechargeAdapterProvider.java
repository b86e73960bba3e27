package com.belvoria.whchat.activities.room;

import app.adapter.chatroom.RechargeAdapter;

import h.a0.c.Function0;
import h.a0.d.Lambda;

/**
 * Factory for the adapter's lazy field. Each invoke builds a new RechargeAdapter.
 */
public final class RechargeAdapterProvider extends Lambda implements Function0<RechargeAdapter> {
  public static final RechargeAdapterProvider INSTANCE = new RechargeAdapterProvider();

  @Override
  public final RechargeAdapter invoke() {
    return new RechargeAdapter();
  }

  public RechargeAdapterProvider() {
    // Arity 0 matches the no-argument Function0.
    super(0);
  }
}
