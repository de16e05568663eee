/*
 * Builds HomeViewModel instances for Dagger from thirty Provider objects, one per dependency. The
 * constructor and the static create method only store the providers; none is resolved until get()
 * is called. Each get() asks twenty-nine providers for their values in field order and passes them
 * by position to newInstance, which calls the HomeViewModel constructor. It then sets the
 * notificationsPermission field through HomeViewModel_MembersInjector with the thirtieth
 * provider's value. So constructor injection always finishes before field injection, and the two
 * steps must stay in that order.
 */
package com.norrino.consumer.home;

import android.content.SharedPreferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.home.browseByCategory.BrowseByCategoryViewModelDelegate;
import com.norrino.consumer.home.carousel.CarouselViewModelDelegate;
import com.norrino.consumer.home.costguide.CostGuideViewModelDelegate;
import com.norrino.consumer.home.getinspired.GetInspiredViewModelDelegate;
import com.norrino.consumer.home.homeMaintenance.HomeMaintenanceViewModelDelegate;
import com.norrino.consumer.home.membersliked.MembersLikedModelModelDelegate;
import com.norrino.consumer.home.permissions.NotificationsPermissionUtil;
import com.norrino.consumer.home.popularprojects.PopularProjectsViewModelDelegate;
import com.norrino.consumer.home.projects.MyProjectsCountViewModelDelegate;
import com.norrino.consumer.home.ratingReview.RatingReviewViewModelDelegate;
import com.norrino.consumer.home.trendingprojects.TrendingProjectsViewModelDelegate;
import com.norrino.consumer.home.welcome.WelcomeViewModelDelegate;
import com.norrino.consumer.home.whatnext.WhatNextCardViewModelDelegate;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.mypros.domain.MyProsRepositoryInterface;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.referralsandcredits.ReferralRepository;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.ProjectDetailsIntentProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only final references to providers, so one factory can serve many calls. Every get()
 * constructs a new HomeViewModel. Whether the dependencies inside different view models are shared
 * depends on the providers supplied, not on this class.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The first ten fields are the delegate providers. Their order matches the first ten
   * HomeViewModel constructor arguments, and it must stay in step with them in get() and
   * newInstance.
   */
  private final Provider<WelcomeViewModelDelegate> welcomeViewModelDelegateProvider;

  private final Provider<WhatNextCardViewModelDelegate> whatNextCardViewModelDelegateProvider;

  private final Provider<CarouselViewModelDelegate> carouselViewModelDelegateProvider;

  private final Provider<PopularProjectsViewModelDelegate> popularProjectsViewModelDelegateProvider;

  private final Provider<RatingReviewViewModelDelegate> ratingReviewViewModelDelegateProvider;

  private final Provider<BrowseByCategoryViewModelDelegate> browseByCategoryViewModelDelegateProvider;

  private final Provider<TrendingProjectsViewModelDelegate> trendingProjectsViewModelDelegateProvider;

  private final Provider<CostGuideViewModelDelegate> costGuideViewModelDelegateProvider;

  private final Provider<HomeMaintenanceViewModelDelegate> homeMaintenanceViewModelDelegateProvider;

  private final Provider<GetInspiredViewModelDelegate> getInspiredViewModelDelegateProvider;

  /**
   * From here to abTestManagerV2Provider, each field feeds one constructor argument by position.
   * Reordering a field without reordering the matching argument in get() may still compile when
   * types coincide.
   */
  private final Provider<MyProsRepositoryInterface> myProsRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Two providers share the type SharedPreferences, so the compiler cannot catch a swap.
   * myProsSharedPreferencesProvider must stay before sharedPreferencesProvider in every argument
   * list, matching the constructor's parameter order.
   */
  private final Provider<SharedPreferences> myProsSharedPreferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This is the only String dependency. It is resolved again on every get(), so each view model
   * receives whatever value the provider gives at that moment.
   */
  private final Provider<String> deepLinkEpidProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<MembersLikedModelModelDelegate> membersLikedModelModelDelegateProvider;

  private final Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider;

  private final Provider<MyProjectsCountViewModelDelegate> myProjectsCountViewModelDelegateProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  /**
   * This is the last provider whose value goes to the constructor. It is the twenty-ninth argument
   * of newInstance.
   */
  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * This provider is never passed to the constructor and is absent from newInstance. Its value is
   * used only for field injection after construction.
   */
  private final Provider<NotificationsPermissionUtil> notificationsPermissionProvider;

  /**
   * Stores the providers without calling them and without null checks. A null provider therefore
   * fails with a NullPointerException only when get() first reaches it, not here.
   */
  public HomeViewModel_Factory(Provider<WelcomeViewModelDelegate> welcomeViewModelDelegateProvider,
      Provider<WhatNextCardViewModelDelegate> whatNextCardViewModelDelegateProvider,
      Provider<CarouselViewModelDelegate> carouselViewModelDelegateProvider,
      Provider<PopularProjectsViewModelDelegate> popularProjectsViewModelDelegateProvider,
      Provider<RatingReviewViewModelDelegate> ratingReviewViewModelDelegateProvider,
      Provider<BrowseByCategoryViewModelDelegate> browseByCategoryViewModelDelegateProvider,
      Provider<TrendingProjectsViewModelDelegate> trendingProjectsViewModelDelegateProvider,
      Provider<CostGuideViewModelDelegate> costGuideViewModelDelegateProvider,
      Provider<HomeMaintenanceViewModelDelegate> homeMaintenanceViewModelDelegateProvider,
      Provider<GetInspiredViewModelDelegate> getInspiredViewModelDelegateProvider,
      Provider<MyProsRepositoryInterface> myProsRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SharedPreferences> myProsSharedPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<String> deepLinkEpidProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MembersLikedModelModelDelegate> membersLikedModelModelDelegateProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<MyProjectsCountViewModelDelegate> myProjectsCountViewModelDelegateProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<NotificationsPermissionUtil> notificationsPermissionProvider) {
    // Each assignment pairs a field with the parameter of the same name. Because several
    // parameters share a type, a mismatched pairing here would still compile.
    this.welcomeViewModelDelegateProvider = welcomeViewModelDelegateProvider;
    this.whatNextCardViewModelDelegateProvider = whatNextCardViewModelDelegateProvider;
    this.carouselViewModelDelegateProvider = carouselViewModelDelegateProvider;
    this.popularProjectsViewModelDelegateProvider = popularProjectsViewModelDelegateProvider;
    this.ratingReviewViewModelDelegateProvider = ratingReviewViewModelDelegateProvider;
    this.browseByCategoryViewModelDelegateProvider = browseByCategoryViewModelDelegateProvider;
    this.trendingProjectsViewModelDelegateProvider = trendingProjectsViewModelDelegateProvider;
    this.costGuideViewModelDelegateProvider = costGuideViewModelDelegateProvider;
    this.homeMaintenanceViewModelDelegateProvider = homeMaintenanceViewModelDelegateProvider;
    this.getInspiredViewModelDelegateProvider = getInspiredViewModelDelegateProvider;
    this.myProsRepositoryProvider = myProsRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.myProsSharedPreferencesProvider = myProsSharedPreferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deepLinkEpidProvider = deepLinkEpidProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.membersLikedModelModelDelegateProvider = membersLikedModelModelDelegateProvider;
    this.projectDetailsIntentProvider = projectDetailsIntentProvider;
    this.myProjectsCountViewModelDelegateProvider = myProjectsCountViewModelDelegateProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.notificationsPermissionProvider = notificationsPermissionProvider;
  }

  /**
   * Produces a fully injected view model: constructor arguments first, then the member field.
   */
  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. If any
    // provider throws, no HomeViewModel is created and the later providers are never asked. For
    // example, if consumerManagerProvider (the thirteenth) throws, the first twelve values have
    // already been obtained and the remaining sixteen are not requested.
    HomeViewModel instance = newInstance(welcomeViewModelDelegateProvider.get(), whatNextCardViewModelDelegateProvider.get(), carouselViewModelDelegateProvider.get(), popularProjectsViewModelDelegateProvider.get(), ratingReviewViewModelDelegateProvider.get(), browseByCategoryViewModelDelegateProvider.get(), trendingProjectsViewModelDelegateProvider.get(), costGuideViewModelDelegateProvider.get(), homeMaintenanceViewModelDelegateProvider.get(), getInspiredViewModelDelegateProvider.get(), myProsRepositoryProvider.get(), appPropertyManagerProvider.get(), consumerManagerProvider.get(), eventLoggerProvider.get(), myProsSharedPreferencesProvider.get(), sharedPreferencesProvider.get(), deepLinkEpidProvider.get(), conversionEventManagerProvider.get(), abTestManagerProvider.get(), referralRepositoryProvider.get(), membershipRepositoryProvider.get(), authenticationRepositoryProvider.get(), membersLikedModelModelDelegateProvider.get(), projectDetailsIntentProvider.get(), myProjectsCountViewModelDelegateProvider.get(), projectManagerProvider.get(), rateAndTipManagerProvider.get(), loadTimeLoggerProvider.get(), abTestManagerV2Provider.get());
    // This runs after the constructor has returned. The HomeViewModel constructor, and anything it
    // starts, cannot rely on notificationsPermission being injected yet. If this provider throws,
    // the already-built instance is dropped and nothing is returned.
    HomeViewModel_MembersInjector.injectNotificationsPermission(instance, notificationsPermissionProvider.get());
    // Nothing is cached, so the next get() builds a separate instance.
    return instance;
  }

  /**
   * Gives the same result as calling the constructor directly. It takes the providers in exactly
   * the same order.
   */
  public static HomeViewModel_Factory create(
      Provider<WelcomeViewModelDelegate> welcomeViewModelDelegateProvider,
      Provider<WhatNextCardViewModelDelegate> whatNextCardViewModelDelegateProvider,
      Provider<CarouselViewModelDelegate> carouselViewModelDelegateProvider,
      Provider<PopularProjectsViewModelDelegate> popularProjectsViewModelDelegateProvider,
      Provider<RatingReviewViewModelDelegate> ratingReviewViewModelDelegateProvider,
      Provider<BrowseByCategoryViewModelDelegate> browseByCategoryViewModelDelegateProvider,
      Provider<TrendingProjectsViewModelDelegate> trendingProjectsViewModelDelegateProvider,
      Provider<CostGuideViewModelDelegate> costGuideViewModelDelegateProvider,
      Provider<HomeMaintenanceViewModelDelegate> homeMaintenanceViewModelDelegateProvider,
      Provider<GetInspiredViewModelDelegate> getInspiredViewModelDelegateProvider,
      Provider<MyProsRepositoryInterface> myProsRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SharedPreferences> myProsSharedPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<String> deepLinkEpidProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<ReferralRepository> referralRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MembersLikedModelModelDelegate> membersLikedModelModelDelegateProvider,
      Provider<ProjectDetailsIntentProvider> projectDetailsIntentProvider,
      Provider<MyProjectsCountViewModelDelegate> myProjectsCountViewModelDelegateProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<NotificationsPermissionUtil> notificationsPermissionProvider) {
    // Passes all thirty providers straight through in parameter order.
    return new HomeViewModel_Factory(welcomeViewModelDelegateProvider, whatNextCardViewModelDelegateProvider, carouselViewModelDelegateProvider, popularProjectsViewModelDelegateProvider, ratingReviewViewModelDelegateProvider, browseByCategoryViewModelDelegateProvider, trendingProjectsViewModelDelegateProvider, costGuideViewModelDelegateProvider, homeMaintenanceViewModelDelegateProvider, getInspiredViewModelDelegateProvider, myProsRepositoryProvider, appPropertyManagerProvider, consumerManagerProvider, eventLoggerProvider, myProsSharedPreferencesProvider, sharedPreferencesProvider, deepLinkEpidProvider, conversionEventManagerProvider, abTestManagerProvider, referralRepositoryProvider, membershipRepositoryProvider, authenticationRepositoryProvider, membersLikedModelModelDelegateProvider, projectDetailsIntentProvider, myProjectsCountViewModelDelegateProvider, projectManagerProvider, rateAndTipManagerProvider, loadTimeLoggerProvider, abTestManagerV2Provider, notificationsPermissionProvider);
  }

  /**
   * Builds a HomeViewModel from values already in hand, with no providers involved. It leaves
   * notificationsPermission uninjected. To match what get() returns, a caller using it directly
   * must then call HomeViewModel_MembersInjector.injectNotificationsPermission.
   */
  public static HomeViewModel newInstance(WelcomeViewModelDelegate welcomeViewModelDelegate,
      WhatNextCardViewModelDelegate whatNextCardViewModelDelegate,
      CarouselViewModelDelegate carouselViewModelDelegate,
      PopularProjectsViewModelDelegate popularProjectsViewModelDelegate,
      RatingReviewViewModelDelegate ratingReviewViewModelDelegate,
      BrowseByCategoryViewModelDelegate browseByCategoryViewModelDelegate,
      TrendingProjectsViewModelDelegate trendingProjectsViewModelDelegate,
      CostGuideViewModelDelegate costGuideViewModelDelegate,
      HomeMaintenanceViewModelDelegate homeMaintenanceViewModelDelegate,
      GetInspiredViewModelDelegate getInspiredViewModelDelegate,
      MyProsRepositoryInterface myProsRepository, AppPropertyManager appPropertyManager,
      ConsumerManager consumerManager, EventLogger eventLogger,
      SharedPreferences myProsSharedPreferences, SharedPreferences sharedPreferences,
      String deepLinkEpid, ConversionEventManager conversionEventManager,
      ABTestManager abTestManager, ReferralRepository referralRepository,
      MembershipRepository membershipRepository,
      AuthenticationRepository authenticationRepository,
      MembersLikedModelModelDelegate membersLikedModelModelDelegate,
      ProjectDetailsIntentProvider projectDetailsIntentProvider,
      MyProjectsCountViewModelDelegate myProjectsCountViewModelDelegate,
      ProjectManager projectManager, RateAndTipManager rateAndTipManager,
      LoadTimeLogger loadTimeLogger, ABTestManagerV2 abTestManagerV2) {
    // The argument order mirrors the HomeViewModel constructor exactly. Adding or reordering a
    // constructor parameter needs the same change here, in get(), in the fields and in both
    // provider parameter lists.
    return new HomeViewModel(welcomeViewModelDelegate, whatNextCardViewModelDelegate, carouselViewModelDelegate, popularProjectsViewModelDelegate, ratingReviewViewModelDelegate, browseByCategoryViewModelDelegate, trendingProjectsViewModelDelegate, costGuideViewModelDelegate, homeMaintenanceViewModelDelegate, getInspiredViewModelDelegate, myProsRepository, appPropertyManager, consumerManager, eventLogger, myProsSharedPreferences, sharedPreferences, deepLinkEpid, conversionEventManager, abTestManager, referralRepository, membershipRepository, authenticationRepository, membersLikedModelModelDelegate, projectDetailsIntentProvider, myProjectsCountViewModelDelegate, projectManager, rateAndTipManager, loadTimeLogger, abTestManagerV2);
  }
}
