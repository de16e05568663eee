/*
 * Builds RescheduleConfirmedViewModel instances from a preferences DataStore provider and a
 * RescheduleTracker provider. get resolves both on each call and hands them to newInstance, which
 * alone invokes the view model constructor.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RescheduleConfirmedViewModel_Factory implements Factory<RescheduleConfirmedViewModel> {
  private final Provider<DataStore<Preferences>> datastoreProvider;

  /**
   * Named after the constructor's eventLogger parameter, but it supplies a RescheduleTracker.
   */
  private final Provider<RescheduleTracker> eventLoggerProvider;

  public RescheduleConfirmedViewModel_Factory(Provider<DataStore<Preferences>> datastoreProvider,
      Provider<RescheduleTracker> eventLoggerProvider) {
    this.datastoreProvider = datastoreProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public RescheduleConfirmedViewModel get() {
    return newInstance(datastoreProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Returns a fresh factory wrapping the given providers. Neither provider is read until get runs.
   */
  public static RescheduleConfirmedViewModel_Factory create(
      Provider<DataStore<Preferences>> datastoreProvider,
      Provider<RescheduleTracker> eventLoggerProvider) {
    return new RescheduleConfirmedViewModel_Factory(datastoreProvider, eventLoggerProvider);
  }

  public static RescheduleConfirmedViewModel newInstance(DataStore<Preferences> datastore,
      RescheduleTracker eventLogger) {
    return new RescheduleConfirmedViewModel(datastore, eventLogger);
  }
}
