/*
 * Builds DefaultServiceRequestSubmitLogic objects for Dagger from 21 Providers. The constructor
 * and create only store the Providers; nothing is resolved until get(), which pulls one value from
 * each Provider and hands them to newInstance, which calls the DefaultServiceRequestSubmitLogic
 * constructor with the same order. Every get() yields a new DefaultServiceRequestSubmitLogic,
 * while the dependencies inside it are new or shared according to each Provider. newInstance can
 * also be called directly with ready-made objects, skipping the Providers.
 */
package com.norrino.consumer.servicerequest.manager;

import android.content.Context;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.address.manager.AddressManager;
import com.norrino.consumer.appidentifier.AppIdentifierRepo;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.georef.manager.GeoRefDao;
import com.norrino.consumer.logging.SRInterviewCardLogger;
import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.consumer.webservice.bestmatch.BestMatchWebServiceFactory;
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice;
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utility.NetworkUtility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultServiceRequestSubmitLogic_Factory implements Factory<DefaultServiceRequestSubmitLogic> {
  /**
   * Context comes through a Provider like every other dependency, so which Context the logic
   * receives is decided by whatever supplies this Provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<GeoRefDao> geoRefDaoProvider;

  /**
   * This Provider yields a BestMatchWebServiceFactory, a factory type, not a finished web service
   * object.
   */
  private final Provider<BestMatchWebServiceFactory> bestMatchWebServiceFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * ServiceRequestSubmitWebservice.Factory is a nested type of ServiceRequestSubmitWebservice; the
   * Provider yields that Factory, and get() passes it on as the eighth argument.
   */
  private final Provider<ServiceRequestSubmitWebservice.Factory> serviceRequestSubmitWebserviceFactoryProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AddressManager> addressManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  /**
   * ServiceRequestResultsLogic is resolved through its own Provider, so each new
   * DefaultServiceRequestSubmitLogic receives the same or a different results logic depending on
   * how that Provider is scoped.
   */
  private final Provider<ServiceRequestResultsLogic> serviceRequestResultsLogicProvider;

  /**
   * The interview repository and the interview card logger arrive through separate Providers and
   * are passed as the sixteenth and seventeenth arguments.
   */
  private final Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider;

  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  private final Provider<NetworkUtility> networkUtilityProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<AppIdentifierRepo> appIdentifierRepoProvider;

  /**
   * ABTestManagerV2 is a separate type from ABTestManager and comes through its own Provider; both
   * are resolved on every get() and passed as the thirteenth and twenty-first arguments.
   */
  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * All 21 parameter types differ, so passing the Providers in a different order from the field
   * list would fail to compile rather than silently mix up dependencies.
   */
  public DefaultServiceRequestSubmitLogic_Factory(Provider<Context> contextProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<GeoRefDao> geoRefDaoProvider,
      Provider<BestMatchWebServiceFactory> bestMatchWebServiceFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ServiceRequestSubmitWebservice.Factory> serviceRequestSubmitWebserviceFactoryProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<ServiceRequestResultsLogic> serviceRequestResultsLogicProvider,
      Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AppIdentifierRepo> appIdentifierRepoProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    // Only references are stored here; no Provider.get() is called, so building the factory
    // creates none of the dependencies and cannot fail because one of them fails to build.
    this.contextProvider = contextProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.geoRefDaoProvider = geoRefDaoProvider;
    this.bestMatchWebServiceFactoryProvider = bestMatchWebServiceFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.serviceRequestSubmitWebserviceFactoryProvider = serviceRequestSubmitWebserviceFactoryProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.addressManagerProvider = addressManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.mixpanelManagerProvider = mixpanelManagerProvider;
    this.serviceRequestResultsLogicProvider = serviceRequestResultsLogicProvider;
    this.srInterviewRepositoryProvider = srInterviewRepositoryProvider;
    this.srInterviewCardLoggerProvider = srInterviewCardLoggerProvider;
    this.networkUtilityProvider = networkUtilityProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.appIdentifierRepoProvider = appIdentifierRepoProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public DefaultServiceRequestSubmitLogic get() {
    return newInstance(contextProvider.get(), appPropertyManagerProvider.get(), authenticationRepositoryProvider.get(), eventLoggerProvider.get(), geoRefDaoProvider.get(), bestMatchWebServiceFactoryProvider.get(), sessionManagerProvider.get(), serviceRequestSubmitWebserviceFactoryProvider.get(), crashlyticsLoggerProvider.get(), consumerManagerProvider.get(), addressManagerProvider.get(), conversionEventManagerProvider.get(), abTestManagerProvider.get(), mixpanelManagerProvider.get(), serviceRequestResultsLogicProvider.get(), srInterviewRepositoryProvider.get(), srInterviewCardLoggerProvider.get(), networkUtilityProvider.get(), newProjectManagerProvider.get(), appIdentifierRepoProvider.get(), abTestManagerV2Provider.get());
  }

  /**
   * Unlike the shared no-argument factories, this returns a new factory per call, because each one
   * holds its own set of Providers.
   */
  public static DefaultServiceRequestSubmitLogic_Factory create(Provider<Context> contextProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<GeoRefDao> geoRefDaoProvider,
      Provider<BestMatchWebServiceFactory> bestMatchWebServiceFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ServiceRequestSubmitWebservice.Factory> serviceRequestSubmitWebserviceFactoryProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AddressManager> addressManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<MixpanelManager> mixpanelManagerProvider,
      Provider<ServiceRequestResultsLogic> serviceRequestResultsLogicProvider,
      Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider,
      Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider,
      Provider<NetworkUtility> networkUtilityProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<AppIdentifierRepo> appIdentifierRepoProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    // Forwards the Providers unchanged; no Provider is resolved or checked for null here.
    return new DefaultServiceRequestSubmitLogic_Factory(contextProvider, appPropertyManagerProvider, authenticationRepositoryProvider, eventLoggerProvider, geoRefDaoProvider, bestMatchWebServiceFactoryProvider, sessionManagerProvider, serviceRequestSubmitWebserviceFactoryProvider, crashlyticsLoggerProvider, consumerManagerProvider, addressManagerProvider, conversionEventManagerProvider, abTestManagerProvider, mixpanelManagerProvider, serviceRequestResultsLogicProvider, srInterviewRepositoryProvider, srInterviewCardLoggerProvider, networkUtilityProvider, newProjectManagerProvider, appIdentifierRepoProvider, abTestManagerV2Provider);
  }

  /**
   * Static and Provider-free, so code already holding the 21 objects can build the logic directly;
   * no argument is checked for null here.
   */
  public static DefaultServiceRequestSubmitLogic newInstance(Context context,
      AppPropertyManager appPropertyManager,
      AuthenticationRepository authenticationRepository, EventLogger eventLogger,
      GeoRefDao geoRefDao, BestMatchWebServiceFactory bestMatchWebServiceFactory,
      SessionManager sessionManager,
      ServiceRequestSubmitWebservice.Factory serviceRequestSubmitWebserviceFactory,
      CrashlyticsLogger crashlyticsLogger, ConsumerManager consumerManager,
      AddressManager addressManager, ConversionEventManager conversionEventManager,
      ABTestManager abTestManager, MixpanelManager mixpanelManager,
      ServiceRequestResultsLogic serviceRequestResultsLogic,
      ServiceRequestInterviewRepository srInterviewRepository,
      SRInterviewCardLogger srInterviewCardLogger, NetworkUtility networkUtility,
      NewProjectManager newProjectManager, AppIdentifierRepo appIdentifierRepo,
      ABTestManagerV2 abTestManagerV2) {
    // The argument order matches the DefaultServiceRequestSubmitLogic constructor it calls; get()
    // relies on this method for construction, so a change to that constructor's parameters must be
    // mirrored here, in get(), in create and in this factory's constructor.
    return new DefaultServiceRequestSubmitLogic(context, appPropertyManager, authenticationRepository, eventLogger, geoRefDao, bestMatchWebServiceFactory, sessionManager, serviceRequestSubmitWebserviceFactory, crashlyticsLogger, consumerManager, addressManager, conversionEventManager, abTestManager, mixpanelManager, serviceRequestResultsLogic, srInterviewRepository, srInterviewCardLogger, networkUtility, newProjectManager, appIdentifierRepo, abTestManagerV2);
  }
}
