/*
 * Builds presenter instances from thirteen dependency providers. The constructor and create only
 * store the providers, so building the factory creates no dependency. Later, get asks each
 * provider for one value and hands them all to newInstance, which passes them unchanged to the
 * presenter constructor. Arguments are positional throughout, so adding or removing a dependency
 * means changing the fields, both provider-taking signatures, get and newInstance, all in the same
 * order.
 */
package com.norrino.consumer.proprofile;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.ic.manager.IcManager;
import com.norrino.consumer.myprojects.proprofile.genericproprofile.manager.GenericProProfileManager;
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
 * A factory object can build any number of presenters and keeps no presenter of its own.
 */
public final class FullProProfilePresenter_Factory implements Factory<FullProProfilePresenter> {
  private final Provider<GenericProProfileManager> genericProProfileManagerProvider;

  /**
   * Despite its name this field holds a Provider of SchedulerProvider, so schedulerProvider.get()
   * yields the scheduler source itself, not another provider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ComprehensiveLeadCreationManager> comprehensiveLeadCreationManagerProvider;

  private final Provider<RequestQuoteManager> requestQuoteManagerProvider;

  private final Provider<IcManager> icManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<OLEventLogger> olEventLoggerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Named companyInfoRepositoryProvider here, while the view model factory calls the same type
   * proCompanyInfoRepositoryProvider; both hold a Provider<ProCompanyInfoRepository>.
   */
  private final Provider<ProCompanyInfoRepository> companyInfoRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ProProfileRepository> proProfileRepositoryProvider;

  private final Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider;

  /**
   * Same naming as schedulerProvider: this is a Provider whose get() returns the
   * DispatcherProvider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public FullProProfilePresenter_Factory(
      Provider<GenericProProfileManager> genericProProfileManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ComprehensiveLeadCreationManager> comprehensiveLeadCreationManagerProvider,
      Provider<RequestQuoteManager> requestQuoteManagerProvider,
      Provider<IcManager> icManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<OLEventLogger> olEventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ProCompanyInfoRepository> companyInfoRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ProProfileRepository> proProfileRepositoryProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // No null checks are made here, so a null provider only shows up as a NullPointerException
    // when get calls it.
    this.genericProProfileManagerProvider = genericProProfileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.comprehensiveLeadCreationManagerProvider = comprehensiveLeadCreationManagerProvider;
    this.requestQuoteManagerProvider = requestQuoteManagerProvider;
    this.icManagerProvider = icManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.olEventLoggerProvider = olEventLoggerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.companyInfoRepositoryProvider = companyInfoRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.proProfileRepositoryProvider = proProfileRepositoryProvider;
    this.adburnV2FeatureManagerProvider = adburnV2FeatureManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call builds a new presenter and asks all thirteen providers again. Whether those values
   * are shared with other objects depends on how each provider was bound, not on this factory.
   */
  @Override
  public FullProProfilePresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, the later ones are not asked and no presenter is made.
    return newInstance(genericProProfileManagerProvider.get(), schedulerProvider.get(), comprehensiveLeadCreationManagerProvider.get(), requestQuoteManagerProvider.get(), icManagerProvider.get(), eventLoggerProvider.get(), olEventLoggerProvider.get(), appPropertyManagerProvider.get(), companyInfoRepositoryProvider.get(), authenticationRepositoryProvider.get(), proProfileRepositoryProvider.get(), adburnV2FeatureManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor. It adds no caching, so two calls give two
   * separate factories.
   */
  public static FullProProfilePresenter_Factory create(
      Provider<GenericProProfileManager> genericProProfileManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ComprehensiveLeadCreationManager> comprehensiveLeadCreationManagerProvider,
      Provider<RequestQuoteManager> requestQuoteManagerProvider,
      Provider<IcManager> icManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<OLEventLogger> olEventLoggerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ProCompanyInfoRepository> companyInfoRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ProProfileRepository> proProfileRepositoryProvider,
      Provider<AdburnV2FeatureManager> adburnV2FeatureManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new FullProProfilePresenter_Factory(genericProProfileManagerProvider, schedulerProvider, comprehensiveLeadCreationManagerProvider, requestQuoteManagerProvider, icManagerProvider, eventLoggerProvider, olEventLoggerProvider, appPropertyManagerProvider, companyInfoRepositoryProvider, authenticationRepositoryProvider, proProfileRepositoryProvider, adburnV2FeatureManagerProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold every dependency. No argument is
   * checked for null before it reaches the presenter constructor.
   */
  public static FullProProfilePresenter newInstance(
      GenericProProfileManager genericProProfileManager, SchedulerProvider schedulerProvider,
      ComprehensiveLeadCreationManager comprehensiveLeadCreationManager,
      RequestQuoteManager requestQuoteManager, IcManager icManager, EventLogger eventLogger,
      OLEventLogger olEventLogger, AppPropertyManager appPropertyManager,
      ProCompanyInfoRepository companyInfoRepository,
      AuthenticationRepository authenticationRepository, ProProfileRepository proProfileRepository,
      AdburnV2FeatureManager adburnV2FeatureManager, DispatcherProvider dispatcherProvider) {
    // Parameter order must line up with the presenter constructor. For example, the company-info
    // repository goes ninth, right after the app property manager.
    return new FullProProfilePresenter(genericProProfileManager, schedulerProvider, comprehensiveLeadCreationManager, requestQuoteManager, icManager, eventLogger, olEventLogger, appPropertyManager, companyInfoRepository, authenticationRepository, proProfileRepository, adburnV2FeatureManager, dispatcherProvider);
  }
}
