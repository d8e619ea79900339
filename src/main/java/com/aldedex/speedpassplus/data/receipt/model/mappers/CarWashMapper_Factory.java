/*
 * Supplies CarWashMapper instances for dependency injection, creating a new mapper on each get
 * call through one shared factory.
 */
package com.aldedex.speedpassplus.data.receipt.model.mappers;

import dagger.internal.Factory;

public final class CarWashMapper_Factory implements Factory<CarWashMapper> {
  @Override
  public CarWashMapper get() {
    return new CarWashMapper();
  }

  public static CarWashMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so the shared factory is
   * built lazily.
   */
  public static final class InstanceHolder {
    private static final CarWashMapper_Factory INSTANCE = new CarWashMapper_Factory();
  }
}
