/*
 * Builds RescheduleViewModel instances from six injected providers. The providers are stored at
 * construction, and nothing is fetched until get. get pulls one value from each provider in
 * constructor order and hands them to newInstance, which calls the ViewModel constructor. create
 * is a static equivalent of the public constructor.
 */
package com.norrino.consumer.handy.v2.reschedule;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker;
import com.norrino.consumer.utility.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RescheduleViewModel_Factory implements Factory<RescheduleViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // Named for a booking service, but it supplies the HandyBookingsRepository passed as the third
  // argument.
  private final Provider<HandyBookingsRepository> handyBookingServiceProvider;

  // Named eventLoggerProvider, but it supplies the RescheduleTracker passed as the fourth
  // argument.
  private final Provider<RescheduleTracker> eventLoggerProvider;

  private final Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;

  // Supplies the Preferences DataStore passed last to the ViewModel.
  private final Provider<DataStore<Preferences>> datastoreProvider;

  public RescheduleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<HandyBookingsRepository> handyBookingServiceProvider,
      Provider<RescheduleTracker> eventLoggerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    // Only stores the providers, so a failing dependency surfaces at get rather than here.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.handyBookingServiceProvider = handyBookingServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.cancellationReasonsManagerProvider = cancellationReasonsManagerProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public RescheduleViewModel get() {
    // Every call fetches each dependency and creates a new RescheduleViewModel. All six parameter
    // types differ, so a misordered argument fails to compile instead of silently swapping values.
    return newInstance(savedStateHandleProvider.get(), resourceProvider.get(), handyBookingServiceProvider.get(), eventLoggerProvider.get(), cancellationReasonsManagerProvider.get(), datastoreProvider.get());
  }

  public static RescheduleViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<HandyBookingsRepository> handyBookingServiceProvider,
      Provider<RescheduleTracker> eventLoggerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    return new RescheduleViewModel_Factory(savedStateHandleProvider, resourceProvider, handyBookingServiceProvider, eventLoggerProvider, cancellationReasonsManagerProvider, datastoreProvider);
  }

  public static RescheduleViewModel newInstance(SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, HandyBookingsRepository handyBookingService,
      RescheduleTracker eventLogger, CancellationReasonsManager cancellationReasonsManager,
      DataStore<Preferences> datastore) {
    // Passes the arguments through by position. Keep the parameter order in step with the
    // ViewModel constructor and with get.
    return new RescheduleViewModel(savedStateHandle, resourceProvider, handyBookingService, eventLogger, cancellationReasonsManager, datastore);
  }
}
