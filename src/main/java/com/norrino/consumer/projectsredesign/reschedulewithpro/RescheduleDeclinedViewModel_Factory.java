/*
 * Creates RescheduleDeclinedViewModel instances from seven providers. These cover a saved state
 * handle, a resource provider, a bookings repository, a preferences DataStore, a
 * RescheduleTracker, an app property manager and an ABTestManager. The constructor or create only
 * stores the providers. Each get resolves all seven and passes them to newInstance, which is the
 * single call site of the view model constructor.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RescheduleDeclinedViewModel_Factory implements Factory<RescheduleDeclinedViewModel> {
  /**
   * Field names follow the constructor's parameter names handle, provider and repo, so
   * providerProvider below yields a ResourceProvider and repoProvider a HandyBookingsRepository.
   */
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<ResourceProvider> providerProvider;

  private final Provider<HandyBookingsRepository> repoProvider;

  private final Provider<DataStore<Preferences>> datastoreProvider;

  /**
   * Supplies a RescheduleTracker despite the name.
   */
  private final Provider<RescheduleTracker> eventLoggerProvider;

  /**
   * This view model takes the library-level AppPropertyManager type, whereas
   * RescheduleViewModel_Factory asks for ConsumerAppPropertyManager.
   */
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  public RescheduleDeclinedViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<ResourceProvider> providerProvider, Provider<HandyBookingsRepository> repoProvider,
      Provider<DataStore<Preferences>> datastoreProvider,
      Provider<RescheduleTracker> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    this.handleProvider = handleProvider;
    this.providerProvider = providerProvider;
    this.repoProvider = repoProvider;
    this.datastoreProvider = datastoreProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
  }

  @Override
  public RescheduleDeclinedViewModel get() {
    // The seven parameter types are all distinct, so the compiler rejects a reordered call. Each
    // get reads every provider once and returns a new view model.
    return newInstance(handleProvider.get(), providerProvider.get(), repoProvider.get(), datastoreProvider.get(), eventLoggerProvider.get(), appPropertyManagerProvider.get(), abTestManagerProvider.get());
  }

  /**
   * Returns a new factory around the given providers and resolves nothing until get.
   */
  public static RescheduleDeclinedViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider, Provider<ResourceProvider> providerProvider,
      Provider<HandyBookingsRepository> repoProvider,
      Provider<DataStore<Preferences>> datastoreProvider,
      Provider<RescheduleTracker> eventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider) {
    return new RescheduleDeclinedViewModel_Factory(handleProvider, providerProvider, repoProvider, datastoreProvider, eventLoggerProvider, appPropertyManagerProvider, abTestManagerProvider);
  }

  /**
   * Calls the view model constructor directly with objects the caller already holds, in the same
   * order get uses.
   */
  public static RescheduleDeclinedViewModel newInstance(SavedStateHandle handle,
      ResourceProvider provider, HandyBookingsRepository repo, DataStore<Preferences> datastore,
      RescheduleTracker eventLogger, AppPropertyManager appPropertyManager,
      ABTestManager abTestManager) {
    return new RescheduleDeclinedViewModel(handle, provider, repo, datastore, eventLogger, appPropertyManager, abTestManager);
  }
}
