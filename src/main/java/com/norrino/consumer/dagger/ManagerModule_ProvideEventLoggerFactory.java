/*
 * Hands out the EventLogger by asking ManagerModule.INSTANCE to derive it from a ManagerFactory
 * supplied by the stored provider.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideEventLoggerFactory implements Factory<EventLogger> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideEventLoggerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public EventLogger get() {
    // The ManagerFactory is looked up at call time and passed straight through, with no caching
    // between calls.
    return provideEventLogger(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideEventLoggerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideEventLoggerFactory(managerFactoryProvider);
  }

  public static EventLogger provideEventLogger(ManagerFactory managerFactory) {
    // Throws a NullPointerException instead of returning null when the module returns null.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideEventLogger(managerFactory));
  }
}
