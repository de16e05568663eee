/*
 * Builds AccountManagementWebViewModel instances from eleven dependency providers. Either create
 * overload stores the providers in final fields. Each get() call then asks every provider for a
 * current value and passes the values, in a fixed order, to newInstance, which calls the view
 * model constructor. Callers that already hold the eleven values can call newInstance directly and
 * skip the providers. Because the fields are final, one factory always draws from the same sources
 * for its whole life.
 */
package com.norrino.consumer.more;

import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.myprojects.repository.MyProjectsRepository;
import com.norrino.consumer.webservice.task.TaskManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AccountManagementWebViewModel_Factory implements Factory<AccountManagementWebViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<MyProjectsRepository> myProjectsRepositoryProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  /**
   * Supplies the SharedPreferences handed to the view model as its hugeSharedPreferences argument.
   * It is the only SharedPreferences dependency here, so no other argument can take its place.
   */
  private final Provider<SharedPreferences> hugeSharedPreferencesProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Only stores the providers and resolves none of them. No dependency is created until get()
   * runs, so building a factory costs nothing even if it is never used.
   */
  public AccountManagementWebViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SharedPreferences> hugeSharedPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<TaskManager> taskManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.myProjectsRepositoryProvider = myProjectsRepositoryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.hugeSharedPreferencesProvider = hugeSharedPreferencesProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A fresh view model is built on every call. Whether the dependencies are shared between calls
   * depends only on how each provider is scoped, because every provider is queried anew each time.
   */
  @Override
  public AccountManagementWebViewModel get() {
    // The argument order must follow the newInstance parameter list. All eleven types differ, so a
    // swapped pair fails to compile rather than silently passing the wrong value.
    return newInstance(savedStateHandleProvider.get(), eventLoggerProvider.get(), myProjectsRepositoryProvider.get(), consumerManagerProvider.get(), abTestManagerV2Provider.get(), newProjectManagerProvider.get(), hugeSharedPreferencesProvider.get(), authenticationRepositoryProvider.get(), schedulerProvider.get(), taskManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is first wrapped by Providers.asDaggerProvider,
   * so the constructor only ever stores dagger.internal.Provider values.
   */
  public static AccountManagementWebViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EventLogger> eventLoggerProvider,
      javax.inject.Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      javax.inject.Provider<ConsumerManager> consumerManagerProvider,
      javax.inject.Provider<ABTestManagerV2> abTestManagerV2Provider,
      javax.inject.Provider<NewProjectManager> newProjectManagerProvider,
      javax.inject.Provider<SharedPreferences> hugeSharedPreferencesProvider,
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<TaskManager> taskManagerProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProvider) {
    return new AccountManagementWebViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(eventLoggerProvider), Providers.asDaggerProvider(myProjectsRepositoryProvider), Providers.asDaggerProvider(consumerManagerProvider), Providers.asDaggerProvider(abTestManagerV2Provider), Providers.asDaggerProvider(newProjectManagerProvider), Providers.asDaggerProvider(hugeSharedPreferencesProvider), Providers.asDaggerProvider(authenticationRepositoryProvider), Providers.asDaggerProvider(schedulerProvider), Providers.asDaggerProvider(taskManagerProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider. They are passed straight to
   * the constructor without wrapping.
   */
  public static AccountManagementWebViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SharedPreferences> hugeSharedPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<TaskManager> taskManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AccountManagementWebViewModel_Factory(savedStateHandleProvider, eventLoggerProvider, myProjectsRepositoryProvider, consumerManagerProvider, abTestManagerV2Provider, newProjectManagerProvider, hugeSharedPreferencesProvider, authenticationRepositoryProvider, schedulerProvider, taskManagerProvider, dispatcherProvider);
  }

  /**
   * Calls the constructor with exactly the values given. get() reaches the constructor only
   * through this method, so a change to the constructor signature has to be mirrored here and in
   * get().
   */
  public static AccountManagementWebViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLogger eventLogger, MyProjectsRepository myProjectsRepository,
      ConsumerManager consumerManager, ABTestManagerV2 abTestManagerV2,
      NewProjectManager newProjectManager, SharedPreferences hugeSharedPreferences,
      AuthenticationRepository authenticationRepository, SchedulerProvider schedulerProvider,
      TaskManager taskManager, DispatcherProvider dispatcherProvider) {
    return new AccountManagementWebViewModel(savedStateHandle, eventLogger, myProjectsRepository, consumerManager, abTestManagerV2, newProjectManager, hugeSharedPreferences, authenticationRepository, schedulerProvider, taskManager, dispatcherProvider);
  }
}
