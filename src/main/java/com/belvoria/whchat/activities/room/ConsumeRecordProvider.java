/*
 * Builds a new TransactionFragment each time it is invoked, as a zero-argument function. The
 * shared INSTANCE is handed to lazy, so the fragment is created only on first access.
 */
package com.belvoria.whchat.activities.room;

import app.gift.ui.TransactionFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsumeRecordProvider extends Lambda<TransactionFragment> implements Function0<TransactionFragment> {
  public static final ConsumeRecordProvider INSTANCE = new ConsumeRecordProvider();

  @Override
  public final TransactionFragment invoke() {
    return new TransactionFragment();
  }

  public ConsumeRecordProvider() {
    super(0);
  }
}
