/*
 * Provides ComprehensiveLeadCreationManager instances through provideComprehensiveLeadsManager,
 * which passes a provider-supplied ManagerFactory to ManagerModule.INSTANCE and rejects null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideComprehensiveLeadsManagerFactory implements Factory<ComprehensiveLeadCreationManager> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideComprehensiveLeadsManagerFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public ComprehensiveLeadCreationManager get() {
    // Each get() resolves the ManagerFactory anew and makes a new call to the module method; this
    // class holds no cached manager.
    return provideComprehensiveLeadsManager(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideComprehensiveLeadsManagerFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideComprehensiveLeadsManagerFactory(managerFactoryProvider);
  }

  public static ComprehensiveLeadCreationManager provideComprehensiveLeadsManager(ManagerFactory managerFactory) {
    // When the module yields null, checkNotNullFromProvides throws a NullPointerException, so
    // injection fails at this point.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideComprehensiveLeadsManager(managerFactory));
  }
}
