/*
 * Creates a new RechargeAdapter each time it is invoked. TopUpDiamondsActivity passes the shared
 * INSTANCE to lazy, so one adapter is built per activity, on first access.
 */
package com.belvoria.whchat.activities.room;

import app.adapter.chatroom.RechargeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RechargeAdapterProvider extends Lambda<RechargeAdapter> implements Function0<RechargeAdapter> {
  public static final RechargeAdapterProvider INSTANCE = new RechargeAdapterProvider();

  @Override
  public final RechargeAdapter invoke() {
    return new RechargeAdapter();
  }

  public RechargeAdapterProvider() {
    super(0);
  }
}
