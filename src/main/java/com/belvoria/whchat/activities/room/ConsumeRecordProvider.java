package com.belvoria.whchat.activities.room;

import app.gift.ui.TransactionFragment;

import h.a0.c.Function0;
import h.a0.d.Lambda;

/**
 * Factory for the consume-record lazy field. Each invoke builds a new TransactionFragment.
 */
public final class ConsumeRecordProvider extends Lambda implements Function0<TransactionFragment> {
  public static final ConsumeRecordProvider INSTANCE = new ConsumeRecordProvider();

  @Override
  public final TransactionFragment invoke() {
    return new TransactionFragment();
  }

  public ConsumeRecordProvider() {
    // Arity 0 matches the no-argument Function0.
    super(0);
  }
}
