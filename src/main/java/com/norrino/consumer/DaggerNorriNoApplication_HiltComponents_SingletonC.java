package com.norrino.consumer;

import com.belnomex.feature.reviews.data.ReviewsRepository;
import com.norrino.consumer.fixedpricepath.verifyotp.VerifyOtpTracker;
import com.norrino.consumer.home.GetHugeFixedPriceZipCodeUseCase;
import com.norrino.consumer.home.browseByCategory.BrowseByCategoryViewModelDelegate;
import com.norrino.consumer.home.costguide.CostGuideViewModelDelegate;
import com.norrino.consumer.home.homeMaintenance.HomeMaintenanceViewModelDelegate;
import com.norrino.consumer.home.popularprojects.PopularProjectsViewModelDelegate;
import com.norrino.consumer.home.projects.MyProjectsCountViewModelDelegate;
import com.norrino.consumer.home.ratingReview.RatingReviewViewModelDelegate;
import com.norrino.consumer.home.trendingprojects.TrendingProjectsViewModelDelegate;
import com.norrino.consumer.ic.redone.IcRepository;
import com.norrino.consumer.prepriced.repository.PrePricedRepository;
import com.norrino.consumer.proprofile.ProProfilePerformanceLogger;
import com.norrino.consumer.proprofile.repository.ProProfileRepository;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsRepository;
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListRepository;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

/**
 * Holds references to its parent components so each factory method below can pull bindings from
 * both the singleton and the activity-retained scopes.
 */
public final class DaggerNorriNoApplication_HiltComponents_SingletonC {

  /**
   * View model component implementation; builds view model delegates and repositories from the
   * singleton and activity-retained component bindings.
   */
  private static final class ViewModelCImpl extends NorriNoApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Must be assigned before trendingProjectsViewModelDelegate() or costGuideViewModelDelegate()
     * runs, since both call get() on it without a null check.
     */
    private Provider<GetHugeFixedPriceZipCodeUseCase> getHugeFixedPriceZipCodeUseCaseProvider;

    /**
     * Each factory method here builds a new instance on every call. Only what the parent providers
     * hand back can be shared across calls.
     */
    private CombinedMatchProjectDetailsRepository combinedMatchProjectDetailsRepository() {
      return new CombinedMatchProjectDetailsRepository(singletonCImpl.combinedMatchWebservice(),
          singletonCImpl.proMessagingEligibilityRepositoryProvider.get(), singletonCImpl.payProRepository(),
          singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.resourceProvider(),
          singletonCImpl.referralRepositoryImpl(),
          singletonCImpl.provideCombinedMatchProjectDaoProvider.get());
    }

    private ProProfileRepository proProfileRepository() {
      return new ProProfileRepository(singletonCImpl.provideAuthenticationRepositoryProvider.get(),
          singletonCImpl.opportunityLeadWebservice(), singletonCImpl.instantBookingRxWebservice(),
          singletonCImpl.serviceProviderWebservice());
    }

    private ProProfilePerformanceLogger proProfilePerformanceLogger() {
      return new ProProfilePerformanceLogger(singletonCImpl.loadTimeLogger(),
          singletonCImpl.provideFirebasePerformanceProvider.get());
    }

    private PopularProjectsViewModelDelegate popularProjectsViewModelDelegate() {
      // The shared preferences come from the activity-retained component, not the singleton. The
      // delegate's lifetime therefore follows that retained scope's binding.
      return new PopularProjectsViewModelDelegate(singletonCImpl.consumerManager(),
          singletonCImpl.newProjectManager(), singletonCImpl.membershipRepository(),
          singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.aBTestManager(),
          activityRetainedCImpl.namedSharedPreferences(), singletonCImpl.provideEventLoggerProvider.get(),
          singletonCImpl.conversionEventManager());
    }

    /**
     * Arguments are positional and must keep the constructor's parameter order.
     * myProjectsRepositoryImplProvider2 and myProjectsRepositoryImplProvider are separate
     * bindings, so swapping them changes which repository fills each slot.
     */
    private RatingReviewViewModelDelegate ratingReviewViewModelDelegate() {
      return new RatingReviewViewModelDelegate(singletonCImpl.consumerManager(),
          singletonCImpl.provideAppPropertyManagerProvider.get(), singletonCImpl.hAConsumerDatabase(),
          singletonCImpl.payProRepository(), singletonCImpl.myProjectsRepositoryImplProvider2.get(),
          singletonCImpl.myProjectsRepositoryImplProvider.get(),
          singletonCImpl.provideAuthenticationRepositoryProvider.get(),
          singletonCImpl.handyBookingsRepository(), singletonCImpl.serviceRequestResultsManager(),
          singletonCImpl.provideDispatcherProvider.get(), singletonCImpl.projectManagerProvider.get(),
          singletonCImpl.rateAndTipTrackerProvider.get());
    }

    private BrowseByCategoryViewModelDelegate browseByCategoryViewModelDelegate() {
      return new BrowseByCategoryViewModelDelegate(singletonCImpl.provideAppPropertyManagerProvider.get(),
          singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.conversionEventManager(),
          singletonCImpl.newProjectManager(), activityRetainedCImpl.namedSharedPreferences(),
          singletonCImpl.consumerManager());
    }

    private TrendingProjectsViewModelDelegate trendingProjectsViewModelDelegate() {
      // The zip-code use case comes from this component's own provider rather than from
      // singletonCImpl. It is the only binding in this class resolved that way.
      return new TrendingProjectsViewModelDelegate(getHugeFixedPriceZipCodeUseCaseProvider.get(),
          singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.newProjectManager());
    }

    private CostGuideViewModelDelegate costGuideViewModelDelegate() {
      return new CostGuideViewModelDelegate(getHugeFixedPriceZipCodeUseCaseProvider.get(),
          singletonCImpl.aBTestManager(), singletonCImpl.costGuideManager(),
          singletonCImpl.provideEventLoggerProvider.get());
    }

    private HomeMaintenanceViewModelDelegate homeMaintenanceViewModelDelegate() {
      return new HomeMaintenanceViewModelDelegate(singletonCImpl.provideAppPropertyManagerProvider.get(),
          singletonCImpl.provideEventLoggerProvider.get());
    }

    /**
     * Each call builds a fresh intent provider from the app property manager and the conversion
     * event manager.
     */
    private ProjectDetailsIntentProvider projectDetailsIntentProvider() {
      return new ProjectDetailsIntentProvider(singletonCImpl.provideAppPropertyManagerProvider.get(),
          singletonCImpl.conversionEventManager());
    }

    private MyProjectsCountViewModelDelegate myProjectsCountViewModelDelegate() {
      return new MyProjectsCountViewModelDelegate(singletonCImpl.myProjectsWebService(),
          singletonCImpl.consumerManager(), singletonCImpl.notificationCenterRepository());
    }

    private IcRepository icRepository() {
      return new IcRepository(singletonCImpl.newProjectManager(),
          singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.sessionManager(),
          singletonCImpl.icWebservice());
    }

    private VerifyOtpTracker verifyOtpTracker() {
      return new VerifyOtpTracker(singletonCImpl.provideEventLoggerProvider.get(),
          singletonCImpl.consumerManager(), singletonCImpl.sessionManager());
    }

    private PrePricedRepository prePricedRepository() {
      // Receives the Application object from the application context module. That object outlives
      // any activity, so the repository never holds an activity context.
      return new PrePricedRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
          singletonCImpl.provideAuthenticationRepositoryProvider.get(),
          singletonCImpl.combinedMatchWebservice());
    }

    private TinderListRepository tinderListRepository() {
      return new TinderListRepository(singletonCImpl.prosWebservice(), singletonCImpl.combinedMatchWebservice(),
          singletonCImpl.provideAuthenticationRepositoryProvider.get(),
          singletonCImpl.serviceRequestResultsLogic());
    }

    private ReviewsRepository reviewsRepository() {
      // Receives the application-level Context rather than the Application type. Both come from
      // the same applicationContextModule instance.
      return new ReviewsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
          singletonCImpl.provideDispatcherProvider.get());
    }
  }
}
