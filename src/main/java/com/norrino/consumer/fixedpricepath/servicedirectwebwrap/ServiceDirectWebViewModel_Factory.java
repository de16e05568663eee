/*
 * Builds ServiceDirectWebViewModel instances from three providers, one each for a
 * SavedStateHandle, an EventLogger and an EnvUtils. The providers are stored at construction and
 * are not read until get runs. Each get call asks every provider for a value and passes the three
 * to newInstance, which calls the view model constructor. The two create overloads accept either
 * Dagger providers or javax.inject providers, and the javax.inject ones are wrapped first.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.library.env.EnvUtils;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceDirectWebViewModel_Factory implements Factory<ServiceDirectWebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<EnvUtils> environmentUtilsProvider;

  public ServiceDirectWebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<EnvUtils> environmentUtilsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.environmentUtilsProvider = environmentUtilsProvider;
  }

  @Override
  public ServiceDirectWebViewModel get() {
    // The providers are queried again on every call, so each call returns a new view model.
    // Whether its dependencies are shared or fresh depends on how those providers are bound.
    return newInstance(savedStateHandleProvider.get(), eventLoggerProvider.get(), environmentUtilsProvider.get());
  }

  public static ServiceDirectWebViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<EnvUtils> environmentUtilsProvider) {
    // The javax.inject providers are adapted with Providers.asDaggerProvider because the
    // constructor accepts only Dagger providers.
    return new ServiceDirectWebViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(environmentUtilsProvider));
  }

  public static ServiceDirectWebViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<EnvUtils> environmentUtilsProvider) {
    return new ServiceDirectWebViewModel_Factory(savedStateHandleProvider, eventLoggerProvider, environmentUtilsProvider);
  }

  public static ServiceDirectWebViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLogger eventLogger, EnvUtils environmentUtils) {
    // The arguments keep the constructor's order, so the view model receives the state handle
    // first, the logger second and the environment utilities third.
    return new ServiceDirectWebViewModel(savedStateHandle, eventLogger, environmentUtils);
  }
}
