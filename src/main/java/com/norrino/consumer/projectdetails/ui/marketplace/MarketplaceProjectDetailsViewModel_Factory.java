/*
 * Creates MarketplaceProjectDetailsViewModel objects for the injection graph from fourteen
 * dependencies, each held behind its own Provider. The constructor and create only store the
 * providers. get resolves all fourteen in declared order and hands them to newInstance, which is
 * the only call to the ViewModel constructor here. Nothing is cached, so every get returns a new
 * ViewModel. The parameter order in get, create, the constructor and newInstance must all match
 * the ViewModel's constructor.
 */
package com.norrino.consumer.projectdetails.ui.marketplace;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketplaceProjectDetailsViewModel_Factory implements Factory<MarketplaceProjectDetailsViewModel> {
  /**
   * Supplies the MyProjectsRepository, which is the first argument in every parameter list and the
   * first provider that get calls.
   */
  private final Provider<MyProjectsRepository> projectsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  /**
   * The field named resourceProvider holds a Provider of ResourceProvider, not the resource
   * provider itself, and get unwraps it before passing it on.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CombinedMatchRepository> combinedMatchRespositoryProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider;

  /**
   * Like resourceProvider, dispatcherProvider is a Provider that wraps a DispatcherProvider, so
   * get calls get on it once to obtain the instance.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Resolved thirteenth in get, just before the SavedStateHandle.
   */
  private final Provider<NotificationCenterRepository> notificationsCenterRepositoryProvider;

  /**
   * Last in every parameter list. The SavedStateHandle is resolved on each get call, like the
   * other dependencies.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory cannot fail on a
   * dependency. A null provider is accepted here and fails with a NullPointerException only when
   * get reaches it.
   */
  public MarketplaceProjectDetailsViewModel_Factory(
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CombinedMatchRepository> combinedMatchRespositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<NotificationCenterRepository> notificationsCenterRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Fields are assigned one-to-one from parameters of the same name. Each Provider has a
    // different type argument, so swapping two assignments would not compile.
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.resourceProvider = resourceProvider;
    this.combinedMatchRespositoryProvider = combinedMatchRespositoryProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.adburnV2FeatureManagerProvider = adburnV2FeatureManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.notificationsCenterRepositoryProvider = notificationsCenterRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MarketplaceProjectDetailsViewModel get() {
    // Providers are called left to right in field order, and if one throws, the later providers
    // are not called and no ViewModel is created. Whether two calls share dependency instances
    // depends on each provider, but the ViewModel itself is always new.
    return newInstance(projectsRepositoryProvider.get(), authenticationRepositoryProvider.get(), consumerManagerProvider.get(), resourceProvider.get(), combinedMatchRespositoryProvider.get(), handyBookingsRepositoryProvider.get(), newProjectManagerProvider.get(), adburnV2FeatureManagerProvider.get(), dispatcherProvider.get(), abTestManagerProvider.get(), appPropertyManagerProvider.get(), eventLoggerProvider.get(), notificationsCenterRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same fourteen providers in the
   * same order.
   */
  public static MarketplaceProjectDetailsViewModel_Factory create(
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CombinedMatchRepository> combinedMatchRespositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<NotificationCenterRepository> notificationsCenterRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MarketplaceProjectDetailsViewModel_Factory(projectsRepositoryProvider, authenticationRepositoryProvider, consumerManagerProvider, resourceProvider, combinedMatchRespositoryProvider, handyBookingsRepositoryProvider, newProjectManagerProvider, adburnV2FeatureManagerProvider, dispatcherProvider, abTestManagerProvider, appPropertyManagerProvider, eventLoggerProvider, notificationsCenterRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the ViewModel from values already resolved, without touching any provider, and
   * returns a new object on each call.
   */
  public static MarketplaceProjectDetailsViewModel newInstance(MyProjectsRepository projectsRepository,
      AuthenticationRepository authenticationRepository, ConsumerManager consumerManager,
      ResourceProvider resourceProvider, CombinedMatchRepository combinedMatchRespository,
      HandyBookingsRepository handyBookingsRepository, NewProjectManager newProjectManager,
      AdburnV2FeatureManager adburnV2FeatureManager, DispatcherProvider dispatcherProvider,
      ABTestManager abTestManager, AppPropertyManager appPropertyManager, EventLogger eventLogger,
      NotificationCenterRepository notificationsCenterRepository,
      SavedStateHandle savedStateHandle) {
    // The argument order here is the ViewModel constructor's parameter order, so changing that
    // constructor means updating this call and the get call above it.
    return new MarketplaceProjectDetailsViewModel(projectsRepository, authenticationRepository, consumerManager, resourceProvider, combinedMatchRespository, handyBookingsRepository, newProjectManager, adburnV2FeatureManager, dispatcherProvider, abTestManager, appPropertyManager, eventLogger, notificationsCenterRepository, savedStateHandle);
  }
}
