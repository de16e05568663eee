/*
 * Builds CancellationReasonsManager instances for Dagger from four providers: the bookings
 * repository, the consumer app property manager, the A/B test manager and the unassign-pro
 * manager. get resolves each provider in that order and passes the values to newInstance, the only
 * place in this file where the constructor is called. create only wraps the providers and resolves
 * nothing.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancellationReasonsManager_Factory implements Factory<CancellationReasonsManager> {
  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<ConsumerAppPropertyManager> appPropManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<UnassignProManager> unassignProManagerProvider;

  public CancellationReasonsManager_Factory(
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ConsumerAppPropertyManager> appPropManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<UnassignProManager> unassignProManagerProvider) {
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.appPropManagerProvider = appPropManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.unassignProManagerProvider = unassignProManagerProvider;
  }

  /**
   * Each call builds a new manager and asks every provider again, so any sharing of dependencies
   * comes from how those providers are scoped.
   */
  @Override
  public CancellationReasonsManager get() {
    return newInstance(handyBookingsRepositoryProvider.get(), appPropManagerProvider.get(), abTestManagerProvider.get(), unassignProManagerProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public static CancellationReasonsManager_Factory create(
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ConsumerAppPropertyManager> appPropManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<UnassignProManager> unassignProManagerProvider) {
    return new CancellationReasonsManager_Factory(handyBookingsRepositoryProvider, appPropManagerProvider, abTestManagerProvider, unassignProManagerProvider);
  }

  /**
   * Argument order must match the manager's constructor, since the values are passed by position.
   */
  public static CancellationReasonsManager newInstance(
      HandyBookingsRepository handyBookingsRepository, ConsumerAppPropertyManager appPropManager,
      ABTestManager abTestManager, UnassignProManager unassignProManager) {
    return new CancellationReasonsManager(handyBookingsRepository, appPropManager, abTestManager, unassignProManager);
  }
}
