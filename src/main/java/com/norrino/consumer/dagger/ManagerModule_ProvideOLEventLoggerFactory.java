/*
 * Provides an OLEventLogger to Dagger by resolving the stored ManagerFactory Provider on each get
 * call and passing the result to ManagerModule.INSTANCE.provideOLEventLogger.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideOLEventLoggerFactory implements Factory<OLEventLogger> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideOLEventLoggerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public OLEventLogger get() {
    return provideOLEventLogger(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideOLEventLoggerFactory create(
      Provider<ManagerFactory> managerFactoryProvider) {
    // Returns a new factory on every call; the Provider argument is kept as is, not resolved.
    return new ManagerModule_ProvideOLEventLoggerFactory(managerFactoryProvider);
  }

  public static OLEventLogger provideOLEventLogger(ManagerFactory managerFactory) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNull(ManagerModule.INSTANCE.provideOLEventLogger(managerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
