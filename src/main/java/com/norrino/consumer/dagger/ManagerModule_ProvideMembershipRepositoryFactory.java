/*
 * Provides a MembershipRepository by resolving a ManagerFactory and passing it to
 * ManagerModule.INSTANCE.provideMembershipRepository, whose result must be non-null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideMembershipRepositoryFactory implements Factory<MembershipRepository> {
  /**
   * Stored as a Provider, so the ManagerFactory is not requested when this factory is constructed,
   * only inside get().
   */
  private final Provider<ManagerFactory> managerFactoryProvider;

  public ManagerModule_ProvideMembershipRepositoryFactory(Provider<ManagerFactory> managerFactoryProvider) {
    this.managerFactoryProvider = managerFactoryProvider;
  }

  @Override
  public MembershipRepository get() {
    return provideMembershipRepository(managerFactoryProvider.get());
  }

  public static ManagerModule_ProvideMembershipRepositoryFactory create(Provider<ManagerFactory> managerFactoryProvider) {
    return new ManagerModule_ProvideMembershipRepositoryFactory(managerFactoryProvider);
  }

  /**
   * Callable without a Provider. A null module result raises NullPointerException.
   */
  public static MembershipRepository provideMembershipRepository(ManagerFactory managerFactory) {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideMembershipRepository(managerFactory));
  }
}
