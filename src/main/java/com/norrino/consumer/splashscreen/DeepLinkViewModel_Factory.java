/*
 * Builds DeepLinkViewModel objects for Dagger from fifteen stored Providers, which include the
 * Application and two SharedPreferences. get() resolves every provider and passes the values to
 * newInstance(), which calls the constructor. create() is how a component obtains the factory. The
 * argument order is the only thing that separates the two SharedPreferences dependencies, so it
 * must match across every method here.
 */
package com.norrino.consumer.splashscreen;

import android.app.Application;
import android.content.SharedPreferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.authentication.oidc.KeycloakUtilsInterface;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.splashscreen.repository.HomeRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call builds a new DeepLinkViewModel. The factory keeps only its providers and no
 * other state.
 */
public final class DeepLinkViewModel_Factory implements Factory<DeepLinkViewModel> {
  /**
   * RxConsumerManager and ConsumerManager are separate bindings, and the view model receives both.
   */
  private final Provider<RxConsumerManager> rxConsumerManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  /**
   * A Provider<Application> is passed in as baseApplication, so the view model gets the
   * application object rather than an Activity context.
   */
  private final Provider<Application> baseApplicationProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ABTestManager> aBTestManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * sharedPrefsProvider and sharedAppPrefsProvider have the same type, so swapping them anywhere
   * in this class would still compile but give the view model the wrong preferences.
   */
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<SharedPreferences> sharedAppPrefsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<KeycloakUtilsInterface> keycloakUtilsProvider;

  private final Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * The constructor only stores the providers and resolves none of them, so no dependency is
   * created until get() is called.
   */
  public DeepLinkViewModel_Factory(Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<Application> baseApplicationProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ABTestManager> aBTestManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SharedPreferences> sharedAppPrefsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<KeycloakUtilsInterface> keycloakUtilsProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.baseApplicationProvider = baseApplicationProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.aBTestManagerProvider = aBTestManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    // The two preference providers must stay in this order, sharedPrefs first and sharedAppPrefs
    // second, to line up with the parameters of newInstance().
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.sharedAppPrefsProvider = sharedAppPrefsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.keycloakUtilsProvider = keycloakUtilsProvider;
    this.segmentAnalyticsLoggerProvider = segmentAnalyticsLoggerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public DeepLinkViewModel get() {
    // The providers are resolved left to right. If one throws, no view model is built and the
    // providers after it are never called.
    return newInstance(rxConsumerManagerProvider.get(), consumerManagerProvider.get(), baseApplicationProvider.get(), homeRepositoryProvider.get(), schedulerProvider.get(), aBTestManagerProvider.get(), authenticationRepositoryProvider.get(), appPropertyManagerProvider.get(), sharedPrefsProvider.get(), sharedAppPrefsProvider.get(), eventLoggerProvider.get(), conversionEventManagerProvider.get(), keycloakUtilsProvider.get(), segmentAnalyticsLoggerProvider.get(), abTestManagerV2Provider.get());
  }

  /**
   * Forwards straight to the constructor, with no validation or caching.
   */
  public static DeepLinkViewModel_Factory create(
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<Application> baseApplicationProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ABTestManager> aBTestManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<SharedPreferences> sharedAppPrefsProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<KeycloakUtilsInterface> keycloakUtilsProvider,
      Provider<SegmentAnalyticsLogger> segmentAnalyticsLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new DeepLinkViewModel_Factory(rxConsumerManagerProvider, consumerManagerProvider, baseApplicationProvider, homeRepositoryProvider, schedulerProvider, aBTestManagerProvider, authenticationRepositoryProvider, appPropertyManagerProvider, sharedPrefsProvider, sharedAppPrefsProvider, eventLoggerProvider, conversionEventManagerProvider, keycloakUtilsProvider, segmentAnalyticsLoggerProvider, abTestManagerV2Provider);
  }

  /**
   * Builds the view model directly from resolved instances. get() uses this method too, so it is
   * the one place in this class that calls the DeepLinkViewModel constructor.
   */
  public static DeepLinkViewModel newInstance(RxConsumerManager rxConsumerManager,
      ConsumerManager consumerManager, Application baseApplication, HomeRepository homeRepository,
      SchedulerProvider schedulerProvider, ABTestManager aBTestManager,
      AuthenticationRepository authenticationRepository, AppPropertyManager appPropertyManager,
      SharedPreferences sharedPrefs, SharedPreferences sharedAppPrefs, EventLogger eventLogger,
      ConversionEventManager conversionEventManager, KeycloakUtilsInterface keycloakUtils,
      SegmentAnalyticsLogger segmentAnalyticsLogger, ABTestManagerV2 abTestManagerV2) {
    // Because the parameters are matched by position, a change to the DeepLinkViewModel
    // constructor needs the same change here, in get(), in create() and in the constructor.
    return new DeepLinkViewModel(rxConsumerManager, consumerManager, baseApplication, homeRepository, schedulerProvider, aBTestManager, authenticationRepository, appPropertyManager, sharedPrefs, sharedAppPrefs, eventLogger, conversionEventManager, keycloakUtils, segmentAnalyticsLogger, abTestManagerV2);
  }
}
