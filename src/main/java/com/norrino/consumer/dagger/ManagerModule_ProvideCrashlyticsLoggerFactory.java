/*
 * Supplies the CrashlyticsLogger from a ManagerFactory: get() reads the factory from its provider
 * and hands it to ManagerModule.INSTANCE.provideCrashlyticsLogger.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCrashlyticsLoggerFactory implements Factory<CrashlyticsLogger> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideCrashlyticsLoggerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public CrashlyticsLogger get() {
    // Resolution happens per call, so the logger is not built until something requests it.
    return provideCrashlyticsLogger(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideCrashlyticsLoggerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideCrashlyticsLoggerFactory(managerFactoryProvider);
  }

  /**
   * Also callable directly with a ManagerFactory; the result is checked for null before it is
   * returned.
   */
  public static CrashlyticsLogger provideCrashlyticsLogger(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideCrashlyticsLogger(managerFactory));
  }
}
