/*
 * Builds ProjectDetailsWebViewModel instances from ten dependency providers that the factory
 * holds. The constructor only stores one provider per dependency; get() asks each provider for a
 * value and passes the results to newInstance, which calls the view model constructor directly.
 * Two static create overloads build the factory: one takes javax.inject providers and wraps each
 * with Providers.asDaggerProvider, and the other takes Dagger providers as they are. Because get()
 * calls every provider on each call, whether a dependency is shared or fresh depends on the
 * providers passed in, not on this class.
 */
package com.norrino.consumer.projectdetails.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.messaging.v2.domain.urn.GetPrefixedMessagingSpIdUseCase;
import com.norrino.consumer.myprojects.repository.MyProjectsRepository;
import com.norrino.consumer.webservice.task.TaskManager;
import com.norrino.library.env.EnvUtils;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProjectDetailsWebViewModel_Factory implements Factory<ProjectDetailsWebViewModel> {
  /**
   * Each provider field feeds one constructor argument of ProjectDetailsWebViewModel; none is
   * called until get() runs, so building the factory creates no dependency.
   */
  private final Provider<EnvUtils> environmentUtilsProvider;

  private final Provider<GetPrefixedMessagingSpIdUseCase> getPrefixedMessagingSpIdProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<MyProjectsRepository> myProjectsRepositoryProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStore<Preferences>> datastoreProvider;

  /**
   * Stores each provider unchanged and calls none of them; nothing is checked for null here, so a
   * null provider would only fail later, when get() dereferences it.
   */
  public ProjectDetailsWebViewModel_Factory(Provider<EnvUtils> environmentUtilsProvider,
      Provider<GetPrefixedMessagingSpIdUseCase> getPrefixedMessagingSpIdProvider,
      Provider<TaskManager> taskManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    this.environmentUtilsProvider = environmentUtilsProvider;
    this.getPrefixedMessagingSpIdProvider = getPrefixedMessagingSpIdProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.myProjectsRepositoryProvider = myProjectsRepositoryProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.datastoreProvider = datastoreProvider;
  }

  /**
   * Resolves every provider again on each call and builds a new view model with new, so two calls
   * give two distinct ProjectDetailsWebViewModel objects even when the providers hand back the
   * same dependency objects. Java evaluates the arguments left to right, so
   * environmentUtilsProvider is called first and datastoreProvider last; that order matters only
   * if one provider's get() has side effects that another relies on.
   */
  @Override
  public ProjectDetailsWebViewModel get() {
    return newInstance(environmentUtilsProvider.get(), getPrefixedMessagingSpIdProvider.get(), taskManagerProvider.get(), eventLoggerProvider.get(), dispatcherProvider.get(), consumerManagerProvider.get(), myProjectsRepositoryProvider.get(), abTestManagerV2Provider.get(), savedStateHandleProvider.get(), datastoreProvider.get());
  }

  /**
   * Adapts javax.inject providers by wrapping each with Providers.asDaggerProvider and then
   * delegates to the constructor; callers holding the standard javax.inject type use this
   * overload.
   */
  public static ProjectDetailsWebViewModel_Factory create(
      javax.inject.Provider<EnvUtils> environmentUtilsProvider,
      javax.inject.Provider<GetPrefixedMessagingSpIdUseCase> getPrefixedMessagingSpIdProvider,
      javax.inject.Provider<TaskManager> taskManagerProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider,
      javax.inject.Provider<ConsumerManager> consumerManagerProvider,
      javax.inject.Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      javax.inject.Provider<ABTestManagerV2> abTestManagerV2Provider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<DataStore<Preferences>> datastoreProvider) {
    return new ProjectDetailsWebViewModel_Factory(Providers.asDaggerProvider(environmentUtilsProvider), Providers.asDaggerProvider(getPrefixedMessagingSpIdProvider), Providers.asDaggerProvider(taskManagerProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(dispatcherProvider), Providers.asDaggerProvider(consumerManagerProvider), Providers.asDaggerProvider(myProjectsRepositoryProvider), Providers.asDaggerProvider(abTestManagerV2Provider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(datastoreProvider));
  }

  /**
   * Takes Dagger providers and passes them straight to the constructor without any wrapping; its
   * parameter order mirrors the other overload, and only the Provider type differs.
   */
  public static ProjectDetailsWebViewModel_Factory create(
      Provider<EnvUtils> environmentUtilsProvider,
      Provider<GetPrefixedMessagingSpIdUseCase> getPrefixedMessagingSpIdProvider,
      Provider<TaskManager> taskManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStore<Preferences>> datastoreProvider) {
    return new ProjectDetailsWebViewModel_Factory(environmentUtilsProvider, getPrefixedMessagingSpIdProvider, taskManagerProvider, eventLoggerProvider, dispatcherProvider, consumerManagerProvider, myProjectsRepositoryProvider, abTestManagerV2Provider, savedStateHandleProvider, datastoreProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing every provider; get()
   * routes through here, so this is the single place that sets the argument order for the view
   * model constructor.
   */
  public static ProjectDetailsWebViewModel newInstance(EnvUtils environmentUtils,
      GetPrefixedMessagingSpIdUseCase getPrefixedMessagingSpIdUseCase, TaskManager taskManager,
      EventLogger eventLogger, DispatcherProvider dispatcherProvider,
      ConsumerManager consumerManager, MyProjectsRepository myProjectsRepository,
      ABTestManagerV2 abTestManagerV2, SavedStateHandle savedStateHandle,
      DataStore<Preferences> datastore) {
    return new ProjectDetailsWebViewModel(environmentUtils, getPrefixedMessagingSpIdUseCase, taskManager, eventLogger, dispatcherProvider, consumerManager, myProjectsRepository, abTestManagerV2, savedStateHandle, datastore);
  }
}
