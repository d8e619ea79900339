/*
 * Supplies LoyaltyHistoryMapper instances for dependency injection; get creates a new mapper every
 * time, and create() returns one shared factory object.
 */
package com.aldedex.speedpassplus.data.receipt.model.mappers;

import dagger.internal.Factory;

public final class LoyaltyHistoryMapper_Factory implements Factory<LoyaltyHistoryMapper> {
  @Override
  public LoyaltyHistoryMapper get() {
    return new LoyaltyHistoryMapper();
  }

  public static LoyaltyHistoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is initialized on first access, which lazily creates the one factory
   * instance.
   */
  public static final class InstanceHolder {
    private static final LoyaltyHistoryMapper_Factory INSTANCE = new LoyaltyHistoryMapper_Factory();
  }
}
