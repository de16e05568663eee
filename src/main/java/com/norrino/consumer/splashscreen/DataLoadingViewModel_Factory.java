/*
 * Builds DataLoadingViewModel objects for Dagger from fifteen stored javax.inject Providers, one
 * for each constructor dependency. create() wraps the providers in a factory, and get() resolves
 * every provider and passes the results to newInstance(), which calls the constructor. Callers
 * that already hold concrete dependencies can call newInstance() directly and skip the providers.
 * The parameter order in the constructor, create(), get() and newInstance() must match the
 * DataLoadingViewModel constructor.
 */
package com.norrino.consumer.splashscreen;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.address.manager.AddressManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.consumer.myprojects.manager.MyProjectsManager;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager;
import com.norrino.consumer.services.GetServiceRequestUseCase;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory caches nothing, so every get() call returns a new DataLoadingViewModel. Whether its
 * dependencies are shared between view models depends on how each provider's binding is scoped.
 */
public final class DataLoadingViewModel_Factory implements Factory<DataLoadingViewModel> {
  /**
   * The fields hold Providers rather than instances, so each dependency is looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AddressManager> addressManagerProvider;

  private final Provider<MyProjectsManager> myProjectsManagerProvider;

  private final Provider<RatingAndReviewManager> ratingAndReviewManagerProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  /**
   * This field has no extra Provider suffix because the dependency type is already named
   * SchedulerProvider, but it is still a Provider<SchedulerProvider>.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<FPPServiceRequestRepository> fppServiceRequestRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<ABTestManager> aBTestManagerProvider;

  private final Provider<MixpanelManager> mixPanelManagerProvider;

  private final Provider<GetServiceRequestUseCase> getServiceRequestUseCaseProvider;

  /**
   * ABTestManager and ABTestManagerV2 are separate dependencies, and both are passed to the view
   * model side by side.
   */
  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * creates no dependencies. A null provider is not checked here and would fail only later, inside
   * get().
   */
  public DataLoadingViewModel_Factory(Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AddressManager> addressManagerProvider,
      Provider<MyProjectsManager> myProjectsManagerProvider,
      Provider<RatingAndReviewManager> ratingAndReviewManagerProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FPPServiceRequestRepository> fppServiceRequestRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<ABTestManager> aBTestManagerProvider,
      Provider<MixpanelManager> mixPanelManagerProvider,
      Provider<GetServiceRequestUseCase> getServiceRequestUseCaseProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.myProjectsManagerProvider = myProjectsManagerProvider;
    this.ratingAndReviewManagerProvider = ratingAndReviewManagerProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.fppServiceRequestRepositoryProvider = fppServiceRequestRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.aBTestManagerProvider = aBTestManagerProvider;
    this.mixPanelManagerProvider = mixPanelManagerProvider;
    this.getServiceRequestUseCaseProvider = getServiceRequestUseCaseProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public DataLoadingViewModel get() {
    // The providers are resolved left to right in constructor order. If one throws, no view model
    // is built and the providers after it are never called.
    return newInstance(consumerManagerProvider.get(), authenticationRepositoryProvider.get(), eventLoggerProvider.get(), addressManagerProvider.get(), myProjectsManagerProvider.get(), ratingAndReviewManagerProvider.get(), payProRepositoryProvider.get(), schedulerProvider.get(), fppServiceRequestRepositoryProvider.get(), appPropertyManagerProvider.get(), membershipRepositoryProvider.get(), aBTestManagerProvider.get(), mixPanelManagerProvider.get(), getServiceRequestUseCaseProvider.get(), abTestManagerV2Provider.get());
  }

  /**
   * The static entry point a component uses to get a factory. It only forwards to the constructor
   * and adds no checks or caching.
   */
  public static DataLoadingViewModel_Factory create(
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<AddressManager> addressManagerProvider,
      Provider<MyProjectsManager> myProjectsManagerProvider,
      Provider<RatingAndReviewManager> ratingAndReviewManagerProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<FPPServiceRequestRepository> fppServiceRequestRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<ABTestManager> aBTestManagerProvider,
      Provider<MixpanelManager> mixPanelManagerProvider,
      Provider<GetServiceRequestUseCase> getServiceRequestUseCaseProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new DataLoadingViewModel_Factory(consumerManagerProvider, authenticationRepositoryProvider, eventLoggerProvider, addressManagerProvider, myProjectsManagerProvider, ratingAndReviewManagerProvider, payProRepositoryProvider, schedulerProvider, fppServiceRequestRepositoryProvider, appPropertyManagerProvider, membershipRepositoryProvider, aBTestManagerProvider, mixPanelManagerProvider, getServiceRequestUseCaseProvider, abTestManagerV2Provider);
  }

  /**
   * Builds the view model from concrete instances, without providers. get() also goes through this
   * method, so it is the one place in this class that calls the DataLoadingViewModel constructor.
   */
  public static DataLoadingViewModel newInstance(ConsumerManager consumerManager,
      AuthenticationRepository authenticationRepository, EventLogger eventLogger,
      AddressManager addressManager, MyProjectsManager myProjectsManager,
      RatingAndReviewManager ratingAndReviewManager, PayProRepository payProRepository,
      SchedulerProvider schedulerProvider,
      FPPServiceRequestRepository fppServiceRequestRepository,
      AppPropertyManager appPropertyManager, MembershipRepository membershipRepository,
      ABTestManager aBTestManager, MixpanelManager mixPanelManager,
      GetServiceRequestUseCase getServiceRequestUseCase, ABTestManagerV2 abTestManagerV2) {
    // If the DataLoadingViewModel constructor changes, this call, the parameter list above and the
    // argument list in get() must all be changed together.
    return new DataLoadingViewModel(consumerManager, authenticationRepository, eventLogger, addressManager, myProjectsManager, ratingAndReviewManager, payProRepository, schedulerProvider, fppServiceRequestRepository, appPropertyManager, membershipRepository, aBTestManager, mixPanelManager, getServiceRequestUseCase, abTestManagerV2);
  }
}
