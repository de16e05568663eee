/*
 * Builds ManageBookingViewModel instances from ten injected providers. The constructor and create
 * only store the providers, so no dependency is requested before get. get pulls one value from
 * each provider in a fixed order and passes them to newInstance, which calls the ViewModel
 * constructor. create and the public constructor are equivalent entry points. newInstance can be
 * called directly when the dependencies are already at hand.
 */
package com.norrino.consumer.handy.v2.manageBooking;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.handy.manageservicesfakedoor.ManageServicesFakeDoorTracker;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProTracker;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ManageBookingViewModel_Factory implements Factory<ManageBookingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // This is the first of two UnassignProManager providers and feeds the second constructor
  // argument, while unassignProManagerProvider feeds the sixth. Both have the same type, so
  // swapping them anywhere in this class still compiles. Keep their positions aligned with the
  // ViewModel constructor.
  private final Provider<UnassignProManager> unassignProProvider;

  // Named stringProvider, but it supplies the ResourceProvider passed as the third argument.
  private final Provider<ResourceProvider> stringProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  private final Provider<UnassignProManager> unassignProManagerProvider;

  private final Provider<UnassignProTracker> trackerProvider;

  private final Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<ManageServicesFakeDoorTracker> manageServicesFakeDoorTrackerProvider;

  public ManageBookingViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UnassignProManager> unassignProProvider,
      Provider<ResourceProvider> stringProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<UnassignProManager> unassignProManagerProvider,
      Provider<UnassignProTracker> trackerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<ManageServicesFakeDoorTracker> manageServicesFakeDoorTrackerProvider) {
    // Only stores the providers and fetches nothing. A dependency that cannot be built yet does
    // not fail until get is called.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.unassignProProvider = unassignProProvider;
    this.stringProvider = stringProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.unassignProManagerProvider = unassignProManagerProvider;
    this.trackerProvider = trackerProvider;
    this.cancellationReasonsManagerProvider = cancellationReasonsManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.manageServicesFakeDoorTrackerProvider = manageServicesFakeDoorTrackerProvider;
  }

  @Override
  public ManageBookingViewModel get() {
    // Each call fetches a value from every provider and builds a new ViewModel. Whether the
    // dependencies themselves are shared across calls depends on how each provider is bound, not
    // on this class. Argument order must match newInstance exactly: for example,
    // unassignProProvider goes second and unassignProManagerProvider goes sixth.
    return newInstance(savedStateHandleProvider.get(), unassignProProvider.get(), stringProvider.get(), eventLoggerProvider.get(), loadTimeLoggerProvider.get(), unassignProManagerProvider.get(), trackerProvider.get(), cancellationReasonsManagerProvider.get(), abTestManagerV2Provider.get(), manageServicesFakeDoorTrackerProvider.get());
  }

  public static ManageBookingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UnassignProManager> unassignProProvider,
      Provider<ResourceProvider> stringProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<UnassignProManager> unassignProManagerProvider,
      Provider<UnassignProTracker> trackerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<ManageServicesFakeDoorTracker> manageServicesFakeDoorTrackerProvider) {
    // Static equivalent of the constructor, taking the providers in the same order.
    return new ManageBookingViewModel_Factory(savedStateHandleProvider, unassignProProvider, stringProvider, eventLoggerProvider, loadTimeLoggerProvider, unassignProManagerProvider, trackerProvider, cancellationReasonsManagerProvider, abTestManagerV2Provider, manageServicesFakeDoorTrackerProvider);
  }

  public static ManageBookingViewModel newInstance(SavedStateHandle savedStateHandle,
      UnassignProManager unassignPro, ResourceProvider stringProvider,
      EventLogger eventLogger, LoadTimeLogger loadTimeLogger,
      UnassignProManager unassignProManager, UnassignProTracker tracker,
      CancellationReasonsManager cancellationReasonsManager, ABTestManagerV2 abTestManagerV2,
      ManageServicesFakeDoorTracker manageServicesFakeDoorTracker) {
    // Passes the arguments straight through by position. Any reordering of the ViewModel
    // constructor parameters must be mirrored here and in get, or the two UnassignProManager
    // arguments can trade places without a compile error.
    return new ManageBookingViewModel(savedStateHandle, unassignPro, stringProvider, eventLogger, loadTimeLogger, unassignProManager, tracker, cancellationReasonsManager, abTestManagerV2, manageServicesFakeDoorTracker);
  }
}
