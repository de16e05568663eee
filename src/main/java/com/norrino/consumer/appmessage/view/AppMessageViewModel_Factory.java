/*
 * Builds AppMessageViewModel objects for Dagger from an event logger, an app message manager, a
 * remind-me-later repository and a dispatcher provider. create stores the four providers in a new
 * factory. get later resolves each one and hands the results to newInstance, which calls the view
 * model constructor. The parameter order is the same across the constructor, create, newInstance
 * and the get call.
 */
package com.norrino.consumer.appmessage.view;

import com.norrino.consumer.appmessage.repository.AppMessageRemindMeLaterRepository;
import com.norrino.library.appmessaging.AppMessageManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMessageViewModel_Factory implements Factory<AppMessageViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AppMessageManager> appMessageManagerProvider;

  private final Provider<AppMessageRemindMeLaterRepository> remindMeLaterRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AppMessageViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<AppMessageManager> appMessageManagerProvider,
      Provider<AppMessageRemindMeLaterRepository> remindMeLaterRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.appMessageManagerProvider = appMessageManagerProvider;
    this.remindMeLaterRepositoryProvider = remindMeLaterRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AppMessageViewModel get() {
    // Every provider is resolved on each call, left to right, and no result is cached here, so
    // each call yields a new view model. If any provider throws, the view model is never
    // constructed.
    return newInstance(eventLoggerProvider.get(), appMessageManagerProvider.get(), remindMeLaterRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AppMessageViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<AppMessageManager> appMessageManagerProvider,
      Provider<AppMessageRemindMeLaterRepository> remindMeLaterRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AppMessageViewModel_Factory(eventLoggerProvider, appMessageManagerProvider, remindMeLaterRepositoryProvider, dispatcherProvider);
  }

  /**
   * This path is for callers that already hold concrete dependencies. The four parameter types are
   * all distinct, so an argument order mismatch is caught at compile time.
   */
  public static AppMessageViewModel newInstance(EventLogger eventLogger,
      AppMessageManager appMessageManager,
      AppMessageRemindMeLaterRepository remindMeLaterRepository,
      DispatcherProvider dispatcherProvider) {
    return new AppMessageViewModel(eventLogger, appMessageManager, remindMeLaterRepository, dispatcherProvider);
  }
}
