/*
 * Creates RescheduleViewModel instances from six providers. These cover a saved state handle, a
 * resource provider, an ABTestManager, a ConsumerAppPropertyManager, a RescheduleTracker and a
 * CancellationReasonsManager. The providers are stored at construction. Each get resolves all six
 * and forwards them to newInstance, the only place the view model constructor is called.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager;
import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RescheduleViewModel_Factory implements Factory<RescheduleViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  /**
   * Named after the constructor's provider parameter and yields a ResourceProvider.
   */
  private final Provider<ResourceProvider> providerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  /**
   * Uses ConsumerAppPropertyManager, whereas RescheduleDeclinedViewModel_Factory takes the
   * library-level AppPropertyManager type.
   */
  private final Provider<ConsumerAppPropertyManager> appPropertyManagerProvider;

  /**
   * Supplies a RescheduleTracker despite the name.
   */
  private final Provider<RescheduleTracker> eventLoggerProvider;

  private final Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;

  public RescheduleViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<ResourceProvider> providerProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<ConsumerAppPropertyManager> appPropertyManagerProvider,
      Provider<RescheduleTracker> eventLoggerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider) {
    this.handleProvider = handleProvider;
    this.providerProvider = providerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.cancellationReasonsManagerProvider = cancellationReasonsManagerProvider;
  }

  @Override
  public RescheduleViewModel get() {
    // The six parameter types are all different, so a reordered argument list fails to compile.
    // Every provider is read once per call, and a new view model is returned.
    return newInstance(handleProvider.get(), providerProvider.get(), abTestManagerProvider.get(), appPropertyManagerProvider.get(), eventLoggerProvider.get(), cancellationReasonsManagerProvider.get());
  }

  /**
   * Returns a new factory around the given providers. Nothing is resolved until get.
   */
  public static RescheduleViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<ResourceProvider> providerProvider, Provider<ABTestManager> abTestManagerProvider,
      Provider<ConsumerAppPropertyManager> appPropertyManagerProvider,
      Provider<RescheduleTracker> eventLoggerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider) {
    return new RescheduleViewModel_Factory(handleProvider, providerProvider, abTestManagerProvider, appPropertyManagerProvider, eventLoggerProvider, cancellationReasonsManagerProvider);
  }

  /**
   * Calls the view model constructor directly with dependencies the caller already holds, in the
   * order get uses.
   */
  public static RescheduleViewModel newInstance(SavedStateHandle handle, ResourceProvider provider,
      ABTestManager abTestManager, ConsumerAppPropertyManager appPropertyManager,
      RescheduleTracker eventLogger, CancellationReasonsManager cancellationReasonsManager) {
    return new RescheduleViewModel(handle, provider, abTestManager, appPropertyManager, eventLogger, cancellationReasonsManager);
  }
}
