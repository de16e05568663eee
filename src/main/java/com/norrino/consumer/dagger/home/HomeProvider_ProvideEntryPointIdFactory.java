/*
 * Dagger factory for the entry point id String from the HomeProvider object. With no inputs, one
 * factory instance is shared. Each get() reads the deep link epid again, so it reflects the value
 * at call time.
 */
package com.norrino.consumer.dagger.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeProvider_ProvideEntryPointIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEntryPointId();
  }

  public static HomeProvider_ProvideEntryPointIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideEntryPointId() {
    return Preconditions.checkNotNullFromProvides(HomeProvider.INSTANCE.provideEntryPointId());
  }

  /**
   * The JVM creates the shared instance the first time create() touches this holder.
   */
  private static final class InstanceHolder {
    private static final HomeProvider_ProvideEntryPointIdFactory INSTANCE = new HomeProvider_ProvideEntryPointIdFactory();
  }
}
