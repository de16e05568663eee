/*
 * Creates CombinedMatchResultsViewModel objects from nineteen dependency providers. The
 * constructor and create only record the providers. get() resolves them and forwards the values to
 * newInstance, which invokes the view model constructor. The first ten dependencies are the same
 * types, in the same order, as the presenter factory's inputs. Nine more follow, from
 * AssetProvider through ABTestManagerV2. BindsModule in CombinedMatchResultsViewModel_HiltModules
 * binds exactly the type this factory builds into the ViewModel map.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results;

import com.belnomex.experiementmanager.domain.ExperimentManager;
import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.fixedpricepath.repository.HandyRatingReviewRepository;
import com.norrino.consumer.handy.model.HandyBookingsRepository;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.myprojects.repository.MyProjectsRepository;
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchRepository;
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger;
import com.norrino.consumer.utility.AssetProvider;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CombinedMatchResultsViewModel_Factory implements Factory<CombinedMatchResultsViewModel> {
  /**
   * These first ten providers mirror the presenter factory's inputs field for field. Changing one
   * of the shared dependencies therefore usually means editing both factories.
   */
  private final Provider<CombinedMatchRepository> combinedMatchRepositoryProvider;

  /**
   * Every field is final and set once in the constructor, so a factory always resolves through the
   * providers it was created with.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ComprehensiveLeadCreationManager> compLeadManagerProvider;

  private final Provider<OLEventLogger> olEventLoggerProvider;

  private final Provider<IcManager> icManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  /**
   * assetProvider and resourceProvider end in Provider because the wrapped types do. Each is still
   * a javax.inject Provider, and get() must be called to reach the actual AssetProvider or
   * ResourceProvider object.
   */
  private final Provider<AssetProvider> assetProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<HandyRatingReviewRepository> handyRatingReviewRepositoryProvider;

  private final Provider<HandyBookingsRepository> handyBookingsRepositoryProvider;

  private final Provider<MyProjectsRepository> myProjectsRepositoryProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  /**
   * dispatcherProvider is a Provider wrapping a DispatcherProvider. Its get() yields the
   * DispatcherProvider object itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  /**
   * This nineteenth and last provider must stay in the final position in the constructor, create,
   * get and newInstance. That way it reaches the view model constructor's last parameter.
   */
  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * Stores every provider without calling get(), so building the factory creates none of the
   * nineteen dependencies. A null provider surfaces only later, as a NullPointerException when
   * get() dereferences it.
   */
  public CombinedMatchResultsViewModel_Factory(
      Provider<CombinedMatchRepository> combinedMatchRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ComprehensiveLeadCreationManager> compLeadManagerProvider,
      Provider<OLEventLogger> olEventLoggerProvider, Provider<IcManager> icManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider, Provider<AssetProvider> assetProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<HandyRatingReviewRepository> handyRatingReviewRepositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.combinedMatchRepositoryProvider = combinedMatchRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.compLeadManagerProvider = compLeadManagerProvider;
    this.olEventLoggerProvider = olEventLoggerProvider;
    this.icManagerProvider = icManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.assetProvider = assetProvider;
    this.resourceProvider = resourceProvider;
    this.handyRatingReviewRepositoryProvider = handyRatingReviewRepositoryProvider;
    this.handyBookingsRepositoryProvider = handyBookingsRepositoryProvider;
    this.myProjectsRepositoryProvider = myProjectsRepositoryProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public CombinedMatchResultsViewModel get() {
    // Java evaluates these arguments left to right, so the dependencies are created in declaration
    // order, with combinedMatchRepository first and abTestManagerV2 last. If any provider throws,
    // the providers after it are not called and no view model is built. Each successful call
    // returns a new view model that the factory does not retain.
    return newInstance(combinedMatchRepositoryProvider.get(), schedulerProvider.get(), authenticationRepositoryProvider.get(), appPropertyManagerProvider.get(), eventLoggerProvider.get(), compLeadManagerProvider.get(), olEventLoggerProvider.get(), icManagerProvider.get(), consumerManagerProvider.get(), newProjectManagerProvider.get(), assetProvider.get(), resourceProvider.get(), handyRatingReviewRepositoryProvider.get(), handyBookingsRepositoryProvider.get(), myProjectsRepositoryProvider.get(), experimentManagerProvider.get(), dispatcherProvider.get(), loadTimeLoggerProvider.get(), abTestManagerV2Provider.get());
  }

  public static CombinedMatchResultsViewModel_Factory create(
      Provider<CombinedMatchRepository> combinedMatchRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ComprehensiveLeadCreationManager> compLeadManagerProvider,
      Provider<OLEventLogger> olEventLoggerProvider, Provider<IcManager> icManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<NewProjectManager> newProjectManagerProvider, Provider<AssetProvider> assetProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<HandyRatingReviewRepository> handyRatingReviewRepositoryProvider,
      Provider<HandyBookingsRepository> handyBookingsRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    // Thin wrapper over the constructor. The nineteen arguments pass through by position, so
    // adding or removing a dependency means changing this parameter list together with the
    // constructor, get() and newInstance.
    return new CombinedMatchResultsViewModel_Factory(combinedMatchRepositoryProvider, schedulerProvider, authenticationRepositoryProvider, appPropertyManagerProvider, eventLoggerProvider, compLeadManagerProvider, olEventLoggerProvider, icManagerProvider, consumerManagerProvider, newProjectManagerProvider, assetProvider, resourceProvider, handyRatingReviewRepositoryProvider, handyBookingsRepositoryProvider, myProjectsRepositoryProvider, experimentManagerProvider, dispatcherProvider, loadTimeLoggerProvider, abTestManagerV2Provider);
  }

  public static CombinedMatchResultsViewModel newInstance(
      CombinedMatchRepository combinedMatchRepository, SchedulerProvider schedulerProvider,
      AuthenticationRepository authenticationRepository,
      AppPropertyManager appPropertyManager, EventLogger eventLogger,
      ComprehensiveLeadCreationManager compLeadManager, OLEventLogger olEventLogger,
      IcManager icManager, ConsumerManager consumerManager,
      NewProjectManager newProjectManager, AssetProvider assetProvider,
      ResourceProvider resourceProvider,
      HandyRatingReviewRepository handyRatingReviewRepository,
      HandyBookingsRepository handyBookingsRepository,
      MyProjectsRepository myProjectsRepository, ExperimentManager experimentManager,
      DispatcherProvider dispatcherProvider, LoadTimeLogger loadTimeLogger,
      ABTestManagerV2 abTestManagerV2) {
    // Builds the view model from ready objects, with no provider involved. For example, passing
    // the same nineteen instances twice yields two distinct view models that share those
    // dependencies.
    return new CombinedMatchResultsViewModel(combinedMatchRepository, schedulerProvider, authenticationRepository, appPropertyManager, eventLogger, compLeadManager, olEventLogger, icManager, consumerManager, newProjectManager, assetProvider, resourceProvider, handyRatingReviewRepository, handyBookingsRepository, myProjectsRepository, experimentManager, dispatcherProvider, loadTimeLogger, abTestManagerV2);
  }
}
