/*
 * Dagger factory that builds DefaultDirectorySearchPresenter from three providers. get asks each
 * provider for a value on every call and hands the values to newInstance, which calls the
 * constructor with event logger, scheduler provider and category manager in that order. create is
 * the static way to wrap the providers into a factory.
 */
package com.norrino.consumer.directory.search;

import com.norrino.consumer.category.servicerequest.CategoryManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultDirectorySearchPresenter_Factory implements Factory<DefaultDirectorySearchPresenter> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CategoryManager> categoryManagerProvider;

  public DefaultDirectorySearchPresenter_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CategoryManager> categoryManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.categoryManagerProvider = categoryManagerProvider;
  }

  @Override
  public DefaultDirectorySearchPresenter get() {
    // Providers are queried here, once per presenter built, not when the factory is created.
    // Whether the dependencies are shared between presenters depends on the scope of the providers
    // passed in.
    return newInstance(eventLoggerProvider.get(), schedulerProvider.get(), categoryManagerProvider.get());
  }

  public static DefaultDirectorySearchPresenter_Factory create(
      Provider<EventLogger> eventLoggerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CategoryManager> categoryManagerProvider) {
    return new DefaultDirectorySearchPresenter_Factory(eventLoggerProvider, schedulerProvider, categoryManagerProvider);
  }

  // Static so that a presenter can be built from already resolved dependencies without any
  // Provider.
  public static DefaultDirectorySearchPresenter newInstance(EventLogger eventLogger,
      SchedulerProvider schedulerProvider, CategoryManager categoryManager) {
    return new DefaultDirectorySearchPresenter(eventLogger, schedulerProvider, categoryManager);
  }
}
