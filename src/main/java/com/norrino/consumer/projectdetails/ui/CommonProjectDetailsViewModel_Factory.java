/*
 * Supplies CommonProjectDetailsViewModel instances to the injection graph by keeping one Provider
 * per constructor dependency and resolving them on demand. The constructor and create only store
 * providers, and nothing is resolved until get runs. get pulls one value from each of the eight
 * providers in declared order and passes them to newInstance, which is the only place the
 * ViewModel constructor is called. Because of this, the argument order here must stay in step with
 * that constructor's parameter list.
 */
package com.norrino.consumer.projectdetails.ui;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonProjectDetailsViewModel_Factory implements Factory<CommonProjectDetailsViewModel> {
  private final Provider<MyProjectsRepository> projectsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * The SavedStateHandle comes through a provider like the other dependencies, so each ViewModel
   * built takes whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  /**
   * Providers are stored without null checks, so a null one fails with a NullPointerException only
   * when get calls it.
   */
  public CommonProjectDetailsViewModel_Factory(
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  @Override
  public CommonProjectDetailsViewModel get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never called and no ViewModel is built. Every successful call returns a new object.
    return newInstance(projectsRepositoryProvider.get(), authenticationRepositoryProvider.get(), appPropertyManagerProvider.get(), consumerManagerProvider.get(), eventLoggerProvider.get(), savedStateHandleProvider.get(), conversionEventManagerProvider.get(), loadTimeLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, for places that need a factory built from providers.
   */
  public static CommonProjectDetailsViewModel_Factory create(
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    return new CommonProjectDetailsViewModel_Factory(projectsRepositoryProvider, authenticationRepositoryProvider, appPropertyManagerProvider, consumerManagerProvider, eventLoggerProvider, savedStateHandleProvider, conversionEventManagerProvider, loadTimeLoggerProvider);
  }

  /**
   * Builds a ViewModel from values already resolved and does not touch any provider, for callers
   * that have obtained the dependencies themselves.
   */
  public static CommonProjectDetailsViewModel newInstance(MyProjectsRepository projectsRepository,
      AuthenticationRepository authenticationRepository, AppPropertyManager appPropertyManager,
      ConsumerManager consumerManager, EventLogger eventLogger, SavedStateHandle savedStateHandle,
      ConversionEventManager conversionEventManager, LoadTimeLogger loadTimeLogger) {
    return new CommonProjectDetailsViewModel(projectsRepository, authenticationRepository, appPropertyManager, consumerManager, eventLogger, savedStateHandle, conversionEventManager, loadTimeLogger);
  }
}
