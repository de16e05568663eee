/*
 * Builds PacifierPresenter instances for Dagger from nine providers, one for each constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until get
 * runs. get pulls one value from each provider and passes them to newInstance, the single place in
 * this class where the presenter constructor is called. Callers that already hold the dependencies
 * can call newInstance directly and skip the providers.
 */
package com.norrino.consumer.submitpath.fragments.pacifier;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.category.servicerequest.CategoryManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.savedprojects.SavedProjectRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the binding graph obtains a presenter by calling get.
 */
public final class PacifierPresenter_Factory implements Factory<PacifierPresenter> {
  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<RxConsumerManager> rxConsumerManagerProvider;

  private final Provider<SavedProjectRepository> savedProjectRepositoryProvider;

  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get runs.
   */
  public PacifierPresenter_Factory(Provider<CategoryManager> categoryManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.categoryManagerProvider = categoryManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.savedProjectRepositoryProvider = savedProjectRepositoryProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  @Override
  public PacifierPresenter get() {
    // Each call resolves all nine providers afresh, from the category manager through to the app
    // property manager, because Java evaluates arguments left to right. Whether two calls share
    // instances depends only on how those providers are bound. If any provider throws, get fails
    // before the presenter is constructed.
    return newInstance(categoryManagerProvider.get(), schedulerProvider.get(), authenticationRepositoryProvider.get(), newProjectManagerProvider.get(), consumerManagerProvider.get(), rxConsumerManagerProvider.get(), savedProjectRepositoryProvider.get(), srInterviewCardLoggerProvider.get(), appPropertyManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static PacifierPresenter_Factory create(
      Provider<CategoryManager> categoryManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<SavedProjectRepository> savedProjectRepositoryProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    return new PacifierPresenter_Factory(categoryManagerProvider, schedulerProvider, authenticationRepositoryProvider, newProjectManagerProvider, consumerManagerProvider, rxConsumerManagerProvider, savedProjectRepositoryProvider, srInterviewCardLoggerProvider, appPropertyManagerProvider);
  }

  /**
   * Argument order mirrors the PacifierPresenter constructor, so changing that constructor's
   * parameters needs matching changes here, in get and in create. The schedulerProvider parameter
   * is a resolved SchedulerProvider value, not a javax.inject Provider, even though it shares the
   * field's name.
   */
  public static PacifierPresenter newInstance(CategoryManager categoryManager,
      SchedulerProvider schedulerProvider, AuthenticationRepository authenticationRepository,
      NewProjectManager newProjectManager, ConsumerManager consumerManager,
      RxConsumerManager rxConsumerManager, SavedProjectRepository savedProjectRepository,
      SRInterviewCardLogger srInterviewCardLogger, AppPropertyManager appPropertyManager) {
    return new PacifierPresenter(categoryManager, schedulerProvider, authenticationRepository, newProjectManager, consumerManager, rxConsumerManager, savedProjectRepository, srInterviewCardLogger, appPropertyManager);
  }
}
