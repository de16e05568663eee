/*
 * Builds InboxWebViewModel instances for Dagger from five providers: a SavedStateHandle, an
 * EventLogger, EnvUtils, a DispatcherProvider and a preferences DataStore. The constructor only
 * keeps the providers. get() pulls one value from each, in that order, and passes them to
 * newInstance, which calls the view model's constructor. The javax.inject create overload wraps
 * every provider with Providers.asDaggerProvider before calling the same constructor, so both
 * overloads yield equivalent factories.
 */
package com.norrino.consumer.messaging.v2.inbox.ui.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.norrino.library.env.EnvUtils;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InboxWebViewModel_Factory implements Factory<InboxWebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<EnvUtils> environmentUtilsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The preferences DataStore is handed to the view model as it is; this factory neither opens it
   * nor reads it.
   */
  private final Provider<DataStore<Preferences>> datastoreProvider;

  public InboxWebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<EnvUtils> environmentUtilsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.environmentUtilsProvider = environmentUtilsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public InboxWebViewModel get() {
    // Each call builds a new view model with freshly obtained dependencies, including a
    // SavedStateHandle taken at that moment rather than one cached here.
    return newInstance(savedStateHandleProvider.get(), eventLoggerProvider.get(), environmentUtilsProvider.get(), dispatcherProvider.get(), datastoreProvider.get());
  }

  public static InboxWebViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<EnvUtils> environmentUtilsProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<DataStore<Preferences>> datastoreProvider) {
    // Adapts all five javax.inject providers so the stored fields share one provider type.
    return new InboxWebViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(environmentUtilsProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(datastoreProvider));
  }

  public static InboxWebViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<EnvUtils> environmentUtilsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    return new InboxWebViewModel_Factory(savedStateHandleProvider, eventLoggerProvider, environmentUtilsProvider, dispatcherProvider, datastoreProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the view model without providers.
   */
  public static InboxWebViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLogger eventLogger, EnvUtils environmentUtils, DispatcherProvider dispatcherProvider,
      DataStore<Preferences> datastore) {
    return new InboxWebViewModel(savedStateHandle, eventLogger, environmentUtils, dispatcherProvider, datastore);
  }
}
