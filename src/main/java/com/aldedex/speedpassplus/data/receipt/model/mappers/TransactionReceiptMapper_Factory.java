/*
 * Supplies TransactionReceiptMapper instances for dependency injection; every get call makes a new
 * mapper, while create() returns a single shared factory.
 */
package com.aldedex.speedpassplus.data.receipt.model.mappers;

import dagger.internal.Factory;

public final class TransactionReceiptMapper_Factory implements Factory<TransactionReceiptMapper> {
  @Override
  public TransactionReceiptMapper get() {
    return new TransactionReceiptMapper();
  }

  public static TransactionReceiptMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Class initialization of this holder on first use creates the shared factory exactly once.
   */
  public static final class InstanceHolder {
    private static final TransactionReceiptMapper_Factory INSTANCE = new TransactionReceiptMapper_Factory();
  }
}
