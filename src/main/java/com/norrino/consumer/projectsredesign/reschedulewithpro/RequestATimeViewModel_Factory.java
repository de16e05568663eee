/*
 * Creates RequestATimeViewModel instances from seven dependency providers. The constructor or
 * create stores the providers. get resolves each provider once per call and forwards the results
 * to newInstance, which alone calls the view model constructor. Each get therefore yields a new
 * view model, while the dependencies inside it are shared or fresh according to their own
 * providers.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestATimeViewModel_Factory implements Factory<RequestATimeViewModel> {
  /**
   * Field names follow the view model constructor's parameter names rather than the types. So
   * handyBookingServiceProvider supplies a HandyBookingsRepository, and eventLoggerProvider below
   * supplies a RescheduleTracker.
   */
  private final Provider<HandyBookingsRepository> handyBookingServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DataStore<Preferences>> datastoreProvider;

  private final Provider<RescheduleTracker> eventLoggerProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;

  public RequestATimeViewModel_Factory(
      Provider<HandyBookingsRepository> handyBookingServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DataStore<Preferences>> datastoreProvider,
      Provider<RescheduleTracker> eventLoggerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider) {
    this.handyBookingServiceProvider = handyBookingServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.datastoreProvider = datastoreProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.cancellationReasonsManagerProvider = cancellationReasonsManagerProvider;
  }

  @Override
  public RequestATimeViewModel get() {
    // All seven parameter types differ, so a reordered argument list fails to compile rather than
    // wiring the wrong object. Each provider's get runs once here, in constructor order.
    return newInstance(handyBookingServiceProvider.get(), savedStateHandleProvider.get(), resourceProvider.get(), datastoreProvider.get(), eventLoggerProvider.get(), crashlyticsLoggerProvider.get(), cancellationReasonsManagerProvider.get());
  }

  /**
   * Has the same effect as the constructor and returns a new factory on each call, unlike the key
   * factories in this package, which hand out one shared instance. Nothing is resolved until get.
   */
  public static RequestATimeViewModel_Factory create(
      Provider<HandyBookingsRepository> handyBookingServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<DataStore<Preferences>> datastoreProvider,
      Provider<RescheduleTracker> eventLoggerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider) {
    return new RequestATimeViewModel_Factory(handyBookingServiceProvider, savedStateHandleProvider, resourceProvider, datastoreProvider, eventLoggerProvider, crashlyticsLoggerProvider, cancellationReasonsManagerProvider);
  }

  /**
   * Takes already resolved dependencies and calls the view model constructor with them in the same
   * order, without touching any provider.
   */
  public static RequestATimeViewModel newInstance(HandyBookingsRepository handyBookingService,
      SavedStateHandle savedStateHandle, ResourceProvider resourceProvider,
      DataStore<Preferences> datastore, RescheduleTracker eventLogger,
      CrashlyticsLogger crashlyticsLogger,
      CancellationReasonsManager cancellationReasonsManager) {
    return new RequestATimeViewModel(handyBookingService, savedStateHandle, resourceProvider, datastore, eventLogger, crashlyticsLogger, cancellationReasonsManager);
  }
}
