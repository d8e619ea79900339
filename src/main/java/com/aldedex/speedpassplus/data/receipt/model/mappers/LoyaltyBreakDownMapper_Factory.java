/*
 * Supplies LoyaltyBreakDownMapper instances for dependency injection; each get call builds a fresh
 * mapper, while create() always hands back the same factory.
 */
package com.aldedex.speedpassplus.data.receipt.model.mappers;

import dagger.internal.Factory;

public final class LoyaltyBreakDownMapper_Factory implements Factory<LoyaltyBreakDownMapper> {
  @Override
  public LoyaltyBreakDownMapper get() {
    return new LoyaltyBreakDownMapper();
  }

  public static LoyaltyBreakDownMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The nested holder delays creating the single factory instance until create() first accesses
   * it.
   */
  public static final class InstanceHolder {
    private static final LoyaltyBreakDownMapper_Factory INSTANCE = new LoyaltyBreakDownMapper_Factory();
  }
}
