/*
 * Builds HomeWebViewModel instances from seven dependencies. The constructor stores one Provider
 * per dependency. get() pulls a value from each provider at call time and passes the values, in
 * constructor order, to newInstance, which calls the view model's constructor. The two create
 * overloads differ only in whether the providers arrive as javax.inject or Dagger providers; the
 * javax form is adapted with Providers.asDaggerProvider. Nothing is cached here, so each get()
 * call returns a new view model.
 */
package com.norrino.consumer.home;

import androidx.datastore.core.DataStore;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.authentication.AuthWebViewData;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.webservice.task.TaskManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeWebViewModel_Factory implements Factory<HomeWebViewModel> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when get() runs and
   * not when the factory is built.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies the DataStore of AuthWebViewData that the view model receives as its last constructor
   * argument.
   */
  private final Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider;

  public HomeWebViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.authWebViewDataStoreProvider = authWebViewDataStoreProvider;
  }

  @Override
  public HomeWebViewModel get() {
    // Argument order must match newInstance's parameter list: eventLogger, taskManager,
    // newProjectManager, consumerManager, dispatcherProvider, authenticationRepository, then
    // authWebViewDataStore. All seven types are distinct, so a swapped pair fails to compile
    // rather than binding silently, but any change to newInstance's parameters requires the same
    // change here.
    return newInstance(eventLoggerProvider.get(), taskManagerProvider.get(), newProjectManagerProvider.get(), consumerManagerProvider.get(), dispatcherProvider.get(), authenticationRepositoryProvider.get(), authWebViewDataStoreProvider.get());
  }

  public static HomeWebViewModel_Factory create(
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<TaskManager> taskManagerProvider,
      javax.inject.Provider<NewProjectManager> newProjectManagerProvider,
      javax.inject.Provider<ConsumerManager> consumerManagerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider) {
    // Each javax.inject provider is wrapped on its own before it reaches the constructor, so the
    // stored fields are always Dagger providers.
    return new HomeWebViewModel_Factory(Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(taskManagerProvider), Providers.asDaggerProvider(newProjectManagerProvider), Providers.asDaggerProvider(consumerManagerProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(authWebViewDataStoreProvider));
  }

  public static HomeWebViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<DataStore<AuthWebViewData>> authWebViewDataStoreProvider) {
    // Passes the Dagger providers through unchanged.
    return new HomeWebViewModel_Factory(eventLoggerProvider, taskManagerProvider, newProjectManagerProvider, consumerManagerProvider, dispatcherProvider, authenticationRepositoryProvider, authWebViewDataStoreProvider);
  }

  public static HomeWebViewModel newInstance(EventLogger eventLogger, TaskManager taskManager,
      NewProjectManager newProjectManager, ConsumerManager consumerManager,
      DispatcherProvider dispatcherProvider, AuthenticationRepository authenticationRepository,
      DataStore<AuthWebViewData> authWebViewDataStore) {
    // Calls the constructor directly, so a caller that already holds the seven values can build a
    // view model without any providers.
    return new HomeWebViewModel(eventLogger, taskManager, newProjectManager, consumerManager, dispatcherProvider, authenticationRepository, authWebViewDataStore);
  }
}
