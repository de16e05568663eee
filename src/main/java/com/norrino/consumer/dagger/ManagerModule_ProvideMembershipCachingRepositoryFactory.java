/*
 * Supplies a MembershipCachingRepository. get() obtains a ManagerFactory from its provider and
 * delegates construction to ManagerModule.INSTANCE, guarding against a null result.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.membership.MembershipCachingRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideMembershipCachingRepositoryFactory implements Factory<MembershipCachingRepository> {
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideMembershipCachingRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  /**
   * Any reuse of the repository is up to the module method. This factory keeps no instance and
   * calls the method on every get().
   */
  @Override
  public MembershipCachingRepository get() {
    return provideMembershipCachingRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideMembershipCachingRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideMembershipCachingRepositoryFactory(managerFactoryProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides returns its argument unchanged when it is not null.
   */
  public static MembershipCachingRepository provideMembershipCachingRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideMembershipCachingRepository(managerFactory));
  }
}
