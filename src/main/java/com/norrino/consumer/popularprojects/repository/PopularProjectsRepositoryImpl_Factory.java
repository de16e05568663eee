/*
 * Supplies PopularProjectsRepositoryImpl objects to Dagger through one Provider for each of the
 * repository's three constructor dependencies. The constructor and create only store the
 * providers. Every get() then pulls a membership repository, an app property manager and a
 * scheduler provider, in that order, and passes them to newInstance, which calls the repository
 * constructor.
 */
package com.norrino.consumer.popularprojects.repository;

import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularProjectsRepositoryImpl_Factory implements Factory<PopularProjectsRepositoryImpl> {
  /**
   * Providers are stored unresolved, so each get() asks them anew. Whether that yields fresh or
   * shared objects depends on how they are bound.
   */
  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PopularProjectsRepositoryImpl_Factory(
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PopularProjectsRepositoryImpl get() {
    return newInstance(membershipRepositoryProvider.get(), appPropertyManagerProvider.get(), schedulerProvider.get());
  }

  public static PopularProjectsRepositoryImpl_Factory create(
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PopularProjectsRepositoryImpl_Factory(membershipRepositoryProvider, appPropertyManagerProvider, schedulerProvider);
  }

  /**
   * Usable without a factory when the dependencies are already at hand. It adds no null checks
   * before construction.
   */
  public static PopularProjectsRepositoryImpl newInstance(MembershipRepository membershipRepository,
      AppPropertyManager appPropertyManager, SchedulerProvider schedulerProvider) {
    return new PopularProjectsRepositoryImpl(membershipRepository, appPropertyManager, schedulerProvider);
  }
}
