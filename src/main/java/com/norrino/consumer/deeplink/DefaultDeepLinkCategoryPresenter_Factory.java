package com.norrino.consumer.deeplink;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.category.servicerequest.CategoryManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDeepLinkCategoryPresenter_Factory implements Factory<DefaultDeepLinkCategoryPresenter> {
  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public DefaultDeepLinkCategoryPresenter_Factory(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.categoryManagerProvider = categoryManagerProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public DefaultDeepLinkCategoryPresenter get() {
    return newInstance(newProjectManagerProvider.get(), schedulerProvider.get(), categoryManagerProvider.get(), crashlyticsLoggerProvider.get(), eventLoggerProvider.get(), authenticationRepositoryProvider.get());
  }

  public static DefaultDeepLinkCategoryPresenter_Factory create(
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CategoryManager> categoryManagerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new DefaultDeepLinkCategoryPresenter_Factory(newProjectManagerProvider, schedulerProvider, categoryManagerProvider, crashlyticsLoggerProvider, eventLoggerProvider, authenticationRepositoryProvider);
  }

  public static DefaultDeepLinkCategoryPresenter newInstance(NewProjectManager newProjectManager,
      SchedulerProvider schedulerProvider, CategoryManager categoryManager,
      CrashlyticsLogger crashlyticsLogger, EventLogger eventLogger,
      AuthenticationRepository authenticationRepository) {
    return new DefaultDeepLinkCategoryPresenter(newProjectManager, schedulerProvider, categoryManager, crashlyticsLogger, eventLogger, authenticationRepository);
  }
}
