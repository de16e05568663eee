/*
 * Builds BookNowProjectDetailsViewModel objects from 27 dependencies. Each dependency is held as a
 * Provider, stored by the constructor or by the static create. Each get call asks every provider
 * for a value and hands the values, in order, to newInstance, which calls the view model's
 * constructor. The field list, both parameter lists, get and the constructor call must all keep
 * one shared order, because every value is passed by position. Nothing is cached here, so each get
 * returns a new view model.
 */
package com.norrino.consumer.projectsredesign.viewmodel;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.actionrules.ActionRuleManager;
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager;
import com.norrino.consumer.projectsredesign.repository.ImminentServiceRequestRepository;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookNowProjectDetailsViewModel_Factory implements Factory<BookNowProjectDetailsViewModel> {
  /**
   * This is the first of the 27 provider fields. They are declared in the same order as the
   * parameters of BookNowProjectDetailsViewModel's constructor and of newInstance, and get depends
   * on that alignment.
   */
  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<HandyRatingReviewRepository> handyRatingReviewRepositoryProvider;

  private final Provider<MyProjectsRepository> projectsRepositoryProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * This field holds a Provider of SchedulerProvider. The value is one of the view model's
   * dependencies and plays no part in how this factory works.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  /**
   * This is a Provider of ResourceProvider, the same dependency type that the status tracker view
   * model's factory resolves.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * AppPropertyManager and ConsumerAppPropertyManager are separate dependencies. Each one is
   * resolved and passed on its own.
   */
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider;

  /**
   * ABTestManager and ABTestManagerV2 are both passed through. The factory makes no choice between
   * them.
   */
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<CombinedMatchRepository> combinedMatchRepositoryProvider;

  private final Provider<ServiceRequestInterviewRepository> serviceRequestInterviewRepositoryProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  /**
   * The SavedStateHandle is resolved like every other dependency on each get, so a view model
   * receives whatever this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider;

  private final Provider<ImminentServiceRequestRepository> imminentServiceRequestRepositoryProvider;

  /**
   * This is the same DataStore<Preferences> type that ProjectStore_Factory injects. Whether the
   * two get the same store depends on the bindings behind their providers.
   */
  private final Provider<DataStore<Preferences>> preferencesDataStoreProvider;

  private final Provider<UnassignProManager> unassignProManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  /**
   * ProjectManager comes from the view package, where ProjectManager_Factory builds it with no
   * dependencies.
   */
  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<ActionRuleManager> actionRuleManagerProvider;

  /**
   * RateAndTipManager likewise comes from the view package and is built by
   * RateAndTipManager_Factory with no inputs.
   */
  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  private final Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory creates no
   * dependencies. A null provider is stored as given and only shows up as a NullPointerException
   * when get calls it.
   */
  public BookNowProjectDetailsViewModel_Factory(
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<HandyRatingReviewRepository> handyRatingReviewRepositoryProvider,
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<CombinedMatchRepository> combinedMatchRepositoryProvider,
      Provider<ServiceRequestInterviewRepository> serviceRequestInterviewRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<ImminentServiceRequestRepository> imminentServiceRequestRepositoryProvider,
      Provider<DataStore<Preferences>> preferencesDataStoreProvider,
      Provider<UnassignProManager> unassignProManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<ActionRuleManager> actionRuleManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.handyRatingReviewRepositoryProvider = handyRatingReviewRepositoryProvider;
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.resourceProvider = resourceProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.consumerAppPropertyManagerProvider = consumerAppPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.combinedMatchRepositoryProvider = combinedMatchRepositoryProvider;
    this.serviceRequestInterviewRepositoryProvider = serviceRequestInterviewRepositoryProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.adburnV2FeatureManagerProvider = adburnV2FeatureManagerProvider;
    this.imminentServiceRequestRepositoryProvider = imminentServiceRequestRepositoryProvider;
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
    this.unassignProManagerProvider = unassignProManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.actionRuleManagerProvider = actionRuleManagerProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
    this.cancellationReasonsManagerProvider = cancellationReasonsManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  @Override
  public BookNowProjectDetailsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // If one of them throws, for example the tenth, the later seventeen are never asked and no
    // view model is created.
    return newInstance(handyBookingsRepositoryProvider.get(), handyRatingReviewRepositoryProvider.get(), projectsRepositoryProvider.get(), payProRepositoryProvider.get(), authenticationRepositoryProvider.get(), schedulerProvider.get(), eventLoggerProvider.get(), consumerManagerProvider.get(), resourceProvider.get(), appPropertyManagerProvider.get(), consumerAppPropertyManagerProvider.get(), abTestManagerProvider.get(), abTestManagerV2Provider.get(), combinedMatchRepositoryProvider.get(), serviceRequestInterviewRepositoryProvider.get(), newProjectManagerProvider.get(), savedStateHandleProvider.get(), adburnV2FeatureManagerProvider.get(), imminentServiceRequestRepositoryProvider.get(), preferencesDataStoreProvider.get(), unassignProManagerProvider.get(), conversionEventManagerProvider.get(), projectManagerProvider.get(), actionRuleManagerProvider.get(), rateAndTipManagerProvider.get(), cancellationReasonsManagerProvider.get(), loadTimeLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter list. Unlike the no-argument
   * factories in the view package, it returns a new factory each time, because each factory
   * carries its own set of providers.
   */
  public static BookNowProjectDetailsViewModel_Factory create(
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<HandyRatingReviewRepository> handyRatingReviewRepositoryProvider,
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerAppPropertyManager> consumerAppPropertyManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<CombinedMatchRepository> combinedMatchRepositoryProvider,
      Provider<ServiceRequestInterviewRepository> serviceRequestInterviewRepositoryProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<ImminentServiceRequestRepository> imminentServiceRequestRepositoryProvider,
      Provider<DataStore<Preferences>> preferencesDataStoreProvider,
      Provider<UnassignProManager> unassignProManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<ActionRuleManager> actionRuleManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<CancellationReasonsManager> cancellationReasonsManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    return new BookNowProjectDetailsViewModel_Factory(handyBookingsRepositoryProvider, handyRatingReviewRepositoryProvider, projectsRepositoryProvider, payProRepositoryProvider, authenticationRepositoryProvider, schedulerProvider, eventLoggerProvider, consumerManagerProvider, resourceProvider, appPropertyManagerProvider, consumerAppPropertyManagerProvider, abTestManagerProvider, abTestManagerV2Provider, combinedMatchRepositoryProvider, serviceRequestInterviewRepositoryProvider, newProjectManagerProvider, savedStateHandleProvider, adburnV2FeatureManagerProvider, imminentServiceRequestRepositoryProvider, preferencesDataStoreProvider, unassignProManagerProvider, conversionEventManagerProvider, projectManagerProvider, actionRuleManagerProvider, rateAndTipManagerProvider, cancellationReasonsManagerProvider, loadTimeLoggerProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds every dependency can
   * build the view model without Provider wrappers. get also goes through here, which keeps the
   * constructor call in one place.
   */
  public static BookNowProjectDetailsViewModel newInstance(
      HandyBookingsRepository handyBookingsRepository,
      HandyRatingReviewRepository handyRatingReviewRepository,
      MyProjectsRepository projectsRepository, PayProRepository payProRepository,
      AuthenticationRepository authenticationRepository, SchedulerProvider schedulerProvider,
      EventLogger eventLogger, ConsumerManager consumerManager, ResourceProvider resourceProvider,
      AppPropertyManager appPropertyManager,
      ConsumerAppPropertyManager consumerAppPropertyManager, ABTestManager abTestManager,
      ABTestManagerV2 abTestManagerV2, CombinedMatchRepository combinedMatchRepository,
      ServiceRequestInterviewRepository serviceRequestInterviewRepository,
      NewProjectManager newProjectManager, SavedStateHandle savedStateHandle,
      AdburnV2FeatureManager adburnV2FeatureManager,
      ImminentServiceRequestRepository imminentServiceRequestRepository,
      DataStore<Preferences> preferencesDataStore, UnassignProManager unassignProManager,
      ConversionEventManager conversionEventManager, ProjectManager projectManager,
      ActionRuleManager actionRuleManager, RateAndTipManager rateAndTipManager,
      CancellationReasonsManager cancellationReasonsManager, LoadTimeLogger loadTimeLogger) {
    // Arguments are positional. Adding, removing or reordering a constructor parameter needs
    // matching changes to the fields, to both parameter lists, to get and to this call.
    return new BookNowProjectDetailsViewModel(handyBookingsRepository, handyRatingReviewRepository, projectsRepository, payProRepository, authenticationRepository, schedulerProvider, eventLogger, consumerManager, resourceProvider, appPropertyManager, consumerAppPropertyManager, abTestManager, abTestManagerV2, combinedMatchRepository, serviceRequestInterviewRepository, newProjectManager, savedStateHandle, adburnV2FeatureManager, imminentServiceRequestRepository, preferencesDataStore, unassignProManager, conversionEventManager, projectManager, actionRuleManager, rateAndTipManager, cancellationReasonsManager, loadTimeLogger);
  }
}
