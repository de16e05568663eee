/*
 * Builds view model instances from fifteen dependency providers, using the same store-then-fetch
 * pattern as the presenter factory. The constructor and create keep the providers; get asks each
 * for one value and passes them to newInstance, which calls the view model constructor. Unlike the
 * presenter, it takes no GenericProProfileManager but adds a performance logger, an A/B test
 * manager and a SavedStateHandle. The company-info repository also moves to thirteenth place, so
 * argument lists from the presenter factory cannot be copied across unchanged.
 */
package com.norrino.consumer.proprofile;

import androidx.lifecycle.SavedStateHandle;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository;
import com.norrino.consumer.proprofile.repository.ProProfileRepository;
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager;
import com.norrino.consumer.requestquote.manager.RequestQuoteManager;
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager;
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no view model of its own; each get call yields a new one.
 */
public final class FullProProfileViewModel_Factory implements Factory<FullProProfileViewModel> {
  /**
   * A Provider of SchedulerProvider; calling get() on it returns the scheduler source that the
   * view model receives as its first argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ComprehensiveLeadCreationManager> comprehensiveLeadCreationManagerProvider;

  private final Provider<RequestQuoteManager> requestQuoteManagerProvider;

  private final Provider<IcManager> icManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<OLEventLogger> olEventLoggerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * ProProfileRepository arrives ninth here, after the authentication repository, whereas the
   * presenter factory places it eleventh.
   */
  private final Provider<ProProfileRepository> proProfileRepositoryProvider;

  private final Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider;

  /**
   * Provider for DispatcherProvider, passed eleventh. Because the names are alike,
   * dispatcherProvider.get() is the dispatcher source itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the same ProProfilePerformanceLogger type that ProProfilePerformanceLogger_Factory
   * builds.
   */
  private final Provider<ProProfilePerformanceLogger> profilePerformanceLoggerProvider;

  private final Provider<ProCompanyInfoRepository> proCompanyInfoRepositoryProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * The view model's saved state is fetched through a provider like the other dependencies. It is
   * asked again on each get call, so every new view model receives whatever this provider returns
   * at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Parameter order here fixes the order that get uses; keep it aligned with newInstance when
   * adding a dependency.
   */
  public FullProProfileViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ComprehensiveLeadCreationManager> comprehensiveLeadCreationManagerProvider,
      Provider<RequestQuoteManager> requestQuoteManagerProvider,
      Provider<IcManager> icManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<OLEventLogger> olEventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ProProfileRepository> proProfileRepositoryProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProProfilePerformanceLogger> profilePerformanceLoggerProvider,
      Provider<ProCompanyInfoRepository> proCompanyInfoRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Providers are stored without calling get, so constructing the factory creates no dependency.
    // A null provider fails only later, inside get.
    this.schedulerProvider = schedulerProvider;
    this.comprehensiveLeadCreationManagerProvider = comprehensiveLeadCreationManagerProvider;
    this.requestQuoteManagerProvider = requestQuoteManagerProvider;
    this.icManagerProvider = icManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.olEventLoggerProvider = olEventLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.proProfileRepositoryProvider = proProfileRepositoryProvider;
    this.adburnV2FeatureManagerProvider = adburnV2FeatureManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.profilePerformanceLoggerProvider = profilePerformanceLoggerProvider;
    this.proCompanyInfoRepositoryProvider = proCompanyInfoRepositoryProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Asks all fifteen providers on every call, left to right in field order. An exception from one
   * stops the rest, and no view model is returned.
   */
  @Override
  public FullProProfileViewModel get() {
    return newInstance(schedulerProvider.get(), comprehensiveLeadCreationManagerProvider.get(), requestQuoteManagerProvider.get(), icManagerProvider.get(), eventLoggerProvider.get(), olEventLoggerProvider.get(), appPropertyManagerProvider.get(), authenticationRepositoryProvider.get(), proProfileRepositoryProvider.get(), adburnV2FeatureManagerProvider.get(), dispatcherProvider.get(), profilePerformanceLoggerProvider.get(), proCompanyInfoRepositoryProvider.get(), abTestManagerV2Provider.get(), savedStateHandleProvider.get());
  }

  /**
   * Equivalent to the constructor. No instance is cached, so each call yields a separate factory.
   */
  public static FullProProfileViewModel_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ComprehensiveLeadCreationManager> comprehensiveLeadCreationManagerProvider,
      Provider<RequestQuoteManager> requestQuoteManagerProvider,
      Provider<IcManager> icManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<OLEventLogger> olEventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ProProfileRepository> proProfileRepositoryProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ProProfilePerformanceLogger> profilePerformanceLoggerProvider,
      Provider<ProCompanyInfoRepository> proCompanyInfoRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FullProProfileViewModel_Factory(schedulerProvider, comprehensiveLeadCreationManagerProvider, requestQuoteManagerProvider, icManagerProvider, eventLoggerProvider, olEventLoggerProvider, appPropertyManagerProvider, authenticationRepositoryProvider, proProfileRepositoryProvider, adburnV2FeatureManagerProvider, dispatcherProvider, profilePerformanceLoggerProvider, proCompanyInfoRepositoryProvider, abTestManagerV2Provider, savedStateHandleProvider);
  }

  /**
   * For callers that already have every dependency: it bypasses the providers and checks nothing
   * before calling the constructor.
   */
  public static FullProProfileViewModel newInstance(SchedulerProvider schedulerProvider,
      ComprehensiveLeadCreationManager comprehensiveLeadCreationManager,
      RequestQuoteManager requestQuoteManager, IcManager icManager, EventLogger eventLogger,
      OLEventLogger olEventLogger, AppPropertyManager appPropertyManager,
      AuthenticationRepository authenticationRepository,
      ProProfileRepository proProfileRepository, AdburnV2FeatureManager adburnV2FeatureManager,
      DispatcherProvider dispatcherProvider, ProProfilePerformanceLogger profilePerformanceLogger,
      ProCompanyInfoRepository proCompanyInfoRepository, ABTestManagerV2 abTestManagerV2,
      SavedStateHandle savedStateHandle) {
    // Order must match the view model constructor: SavedStateHandle last, ABTestManagerV2 before
    // it, and the company-info repository before that.
    return new FullProProfileViewModel(schedulerProvider, comprehensiveLeadCreationManager, requestQuoteManager, icManager, eventLogger, olEventLogger, appPropertyManager, authenticationRepository, proProfileRepository, adburnV2FeatureManager, dispatcherProvider, profilePerformanceLogger, proCompanyInfoRepository, abTestManagerV2, savedStateHandle);
  }
}
