/*
 * Returns a new TransactionListFragment on each invoke, and super(0) marks it as taking no
 * arguments. TransactionRecordActivity wraps the shared INSTANCE in lazy, so the fragment appears
 * on first access.
 */
package com.belvoria.whchat.activities.room;

import app.gift.ui.TransactionListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RechargeRecordProvider extends Lambda<TransactionListFragment> implements Function0<TransactionListFragment> {
  public static final RechargeRecordProvider INSTANCE = new RechargeRecordProvider();

  @Override
  public final TransactionListFragment invoke() {
    return new TransactionListFragment();
  }

  public RechargeRecordProvider() {
    super(0);
  }
}
