/*
 * Builds CancellationReasonsViewModel instances for Dagger from five providers: the cancellation
 * reasons manager, a resource provider, the bookings repository, the consumer app property manager
 * and the cancellation reasons tracker. get resolves them in that order and forwards the values to
 * newInstance, which calls the view model constructor; create only stores the providers. The view
 * model reaches a manager both directly and through the tracker, because the tracker is itself
 * built with a CancellationReasonsManager.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons;

import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancellationReasonsViewModel_Factory implements Factory<CancellationReasonsViewModel> {
  private final Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;

  /**
   * Named resourceProvider rather than resourceProviderProvider, but it still supplies
   * ResourceProvider values.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<ConsumerAppPropertyManager> appPropertyManagerProvider;

  private final Provider<CancellationReasonsTracker> cancellationReasonsTrackerProvider;

  public CancellationReasonsViewModel_Factory(
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ConsumerAppPropertyManager> appPropertyManagerProvider,
      Provider<CancellationReasonsTracker> cancellationReasonsTrackerProvider) {
    this.cancellationReasonsManagerProvider = cancellationReasonsManagerProvider;
    this.resourceProvider = resourceProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.cancellationReasonsTrackerProvider = cancellationReasonsTrackerProvider;
  }

  /**
   * Builds a new view model on each call; the manager passed here and the one held by the tracker
   * may be different objects unless the manager provider is scoped.
   */
  @Override
  public CancellationReasonsViewModel get() {
    return newInstance(cancellationReasonsManagerProvider.get(), resourceProvider.get(), handyBookingsRepositoryProvider.get(), appPropertyManagerProvider.get(), cancellationReasonsTrackerProvider.get());
  }

  /**
   * Wraps the providers without calling get on any of them.
   */
  public static CancellationReasonsViewModel_Factory create(
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<ConsumerAppPropertyManager> appPropertyManagerProvider,
      Provider<CancellationReasonsTracker> cancellationReasonsTrackerProvider) {
    return new CancellationReasonsViewModel_Factory(cancellationReasonsManagerProvider, resourceProvider, handyBookingsRepositoryProvider, appPropertyManagerProvider, cancellationReasonsTrackerProvider);
  }

  /**
   * Parameters follow the view model constructor's order and are passed by position, so reordering
   * either side breaks the match.
   */
  public static CancellationReasonsViewModel newInstance(
      CancellationReasonsManager cancellationReasonsManager, ResourceProvider resourceProvider,
      HandyBookingsRepository handyBookingsRepository,
      ConsumerAppPropertyManager appPropertyManager,
      CancellationReasonsTracker cancellationReasonsTracker) {
    return new CancellationReasonsViewModel(cancellationReasonsManager, resourceProvider, handyBookingsRepository, appPropertyManager, cancellationReasonsTracker);
  }
}
