/*
 * Builds a ServiceRequestSubmitLogic for the dependency graph from 21 providers, one for each
 * parameter of ServiceRequestSubmitModule.provideServiceRequestSubmitLogic. The constructor and
 * create() only store the providers. get() resolves all of them in parameter order and passes the
 * values to the static provide method, which calls the module object and throws if it returns
 * null. Nothing is cached here, so each get() yields a new logic object and asks every provider
 * again, which also rebuilds any unscoped dependencies.
 */
package com.norrino.consumer.dagger.submitpath;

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
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic;
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitLogic;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.consumer.webservice.bestmatch.BestMatchWebServiceFactory;
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice;
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.session.SessionManager;
import com.norrino.library.utility.NetworkUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is a Provider, so an instance can be passed anywhere a
 * Provider of ServiceRequestSubmitLogic is expected.
 */
public final class ServiceRequestSubmitModule_ProvideServiceRequestSubmitLogicFactory implements Factory<ServiceRequestSubmitLogic> {
  /**
   * Resolved first in get(), into the context argument, which the module passes on as the first
   * constructor argument of DefaultServiceRequestSubmitLogic.
   */
  private final Provider<Context> contextProvider;

  /**
   * Second argument. Like every field here, it holds its provider unresolved until get() runs.
   */
  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Third argument. The same AuthenticationRepository type is also requested by the use case
   * factory in the servicerequest package; whether both receive one instance depends on its scope.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Fourth argument, the EventLogger, resolved anew on each get().
   */
  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Fifth argument. GeoRefDao is likewise taken by the rest logic factory in the servicerequest
   * package.
   */
  private final Provider<GeoRefDao> geoRefDaoProvider;

  /**
   * Sixth argument. It yields the BestMatchWebServiceFactory itself, not a webservice built from
   * it.
   */
  private final Provider<BestMatchWebServiceFactory> bestMatchWebServiceFactoryProvider;

  /**
   * Seventh argument, the SessionManager.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Eighth argument. This is a Provider of a Factory, so get() returns the webservice factory,
   * which the module hands on unbuilt to the logic.
   */
  private final Provider<ServiceRequestSubmitWebservice.Factory> serviceRequestSubmitWebserviceFactoryProvider;

  /**
   * From here down to mixpanelManagerProvider, the fields feed the ninth to fourteenth arguments
   * in the order declared.
   */
  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AddressManager> addressManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  /**
   * Thirteenth argument. ABTestManager and ABTestManagerV2 are distinct types with separate
   * providers; the V2 one feeds the last argument.
   */
  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<MixpanelManager> mixpanelManagerProvider;

  /**
   * Fifteenth argument. ServiceRequestResultsLogic is its own binding, so building the submit
   * logic also obtains one through this provider.
   */
  private final Provider<ServiceRequestResultsLogic> serviceRequestResultsLogicProvider;

  /**
   * Sixteenth argument. The field name shortens the ServiceRequestInterviewRepository type to
   * srInterview, as the module parameter does.
   */
  private final Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider;

  /**
   * Seventeenth argument.
   */
  private final Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider;

  /**
   * Eighteenth argument, the NetworkUtility.
   */
  private final Provider<NetworkUtility> networkUtilityProvider;

  /**
   * Nineteenth argument.
   */
  private final Provider<NewProjectManager> newProjectManagerProvider;

  /**
   * Twentieth argument.
   */
  private final Provider<AppIdentifierRepo> appIdentifierRepoProvider;

  /**
   * Twenty-first and last argument. It must stay last to match the module function's parameter
   * order.
   */
  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * The parameter order here, in create() and in get() follows the module function, so a new
   * dependency has to be added at the same position in all three.
   */
  public ServiceRequestSubmitModule_ProvideServiceRequestSubmitLogicFactory(Provider<Context> contextProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<EventLogger> eventLoggerProvider, Provider<GeoRefDao> geoRefDaoProvider, Provider<BestMatchWebServiceFactory> bestMatchWebServiceFactoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<ServiceRequestSubmitWebservice.Factory> serviceRequestSubmitWebserviceFactoryProvider, Provider<CrashlyticsLogger> crashlyticsLoggerProvider, Provider<ConsumerManager> consumerManagerProvider, Provider<AddressManager> addressManagerProvider, Provider<ConversionEventManager> conversionEventManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<MixpanelManager> mixpanelManagerProvider, Provider<ServiceRequestResultsLogic> serviceRequestResultsLogicProvider, Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider, Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider, Provider<NetworkUtility> networkUtilityProvider, Provider<NewProjectManager> newProjectManagerProvider, Provider<AppIdentifierRepo> appIdentifierRepoProvider, Provider<ABTestManagerV2> abTestManagerV2Provider) {
    // Assignments only. No provider is called, so building this factory creates none of the 21
    // dependencies.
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

  /**
   * Returns a new ServiceRequestSubmitLogic on every call, since neither this factory nor the
   * module keeps one.
   */
  @Override
  public ServiceRequestSubmitLogic get() {
    // Providers are resolved left to right in parameter order. If one throws, the remaining
    // providers are not resolved and no logic is built.
    return provideServiceRequestSubmitLogic(contextProvider.get(), appPropertyManagerProvider.get(), authenticationRepositoryProvider.get(), eventLoggerProvider.get(), geoRefDaoProvider.get(), bestMatchWebServiceFactoryProvider.get(), sessionManagerProvider.get(), serviceRequestSubmitWebserviceFactoryProvider.get(), crashlyticsLoggerProvider.get(), consumerManagerProvider.get(), addressManagerProvider.get(), conversionEventManagerProvider.get(), abTestManagerProvider.get(), mixpanelManagerProvider.get(), serviceRequestResultsLogicProvider.get(), srInterviewRepositoryProvider.get(), srInterviewCardLoggerProvider.get(), networkUtilityProvider.get(), newProjectManagerProvider.get(), appIdentifierRepoProvider.get(), abTestManagerV2Provider.get());
  }

  /**
   * Wraps the constructor, passing the same 21 providers in the same order.
   */
  public static ServiceRequestSubmitModule_ProvideServiceRequestSubmitLogicFactory create(Provider<Context> contextProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<EventLogger> eventLoggerProvider, Provider<GeoRefDao> geoRefDaoProvider, Provider<BestMatchWebServiceFactory> bestMatchWebServiceFactoryProvider, Provider<SessionManager> sessionManagerProvider, Provider<ServiceRequestSubmitWebservice.Factory> serviceRequestSubmitWebserviceFactoryProvider, Provider<CrashlyticsLogger> crashlyticsLoggerProvider, Provider<ConsumerManager> consumerManagerProvider, Provider<AddressManager> addressManagerProvider, Provider<ConversionEventManager> conversionEventManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<MixpanelManager> mixpanelManagerProvider, Provider<ServiceRequestResultsLogic> serviceRequestResultsLogicProvider, Provider<ServiceRequestInterviewRepository> srInterviewRepositoryProvider, Provider<SRInterviewCardLogger> srInterviewCardLoggerProvider, Provider<NetworkUtility> networkUtilityProvider, Provider<NewProjectManager> newProjectManagerProvider, Provider<AppIdentifierRepo> appIdentifierRepoProvider, Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new ServiceRequestSubmitModule_ProvideServiceRequestSubmitLogicFactory(contextProvider, appPropertyManagerProvider, authenticationRepositoryProvider, eventLoggerProvider, geoRefDaoProvider, bestMatchWebServiceFactoryProvider, sessionManagerProvider, serviceRequestSubmitWebserviceFactoryProvider, crashlyticsLoggerProvider, consumerManagerProvider, addressManagerProvider, conversionEventManagerProvider, abTestManagerProvider, mixpanelManagerProvider, serviceRequestResultsLogicProvider, srInterviewRepositoryProvider, srInterviewCardLoggerProvider, networkUtilityProvider, newProjectManagerProvider, appIdentifierRepoProvider, abTestManagerV2Provider);
  }

  /**
   * Usable with ready-made values, bypassing the providers. It calls the
   * ServiceRequestSubmitModule object through INSTANCE.
   */
  public static ServiceRequestSubmitLogic provideServiceRequestSubmitLogic(Context context, AppPropertyManager appPropertyManager, AuthenticationRepository authenticationRepository, EventLogger eventLogger, GeoRefDao geoRefDao, BestMatchWebServiceFactory bestMatchWebServiceFactory, SessionManager sessionManager, ServiceRequestSubmitWebservice.Factory serviceRequestSubmitWebserviceFactory, CrashlyticsLogger crashlyticsLogger, ConsumerManager consumerManager, AddressManager addressManager, ConversionEventManager conversionEventManager, ABTestManager abTestManager, MixpanelManager mixpanelManager, ServiceRequestResultsLogic serviceRequestResultsLogic, ServiceRequestInterviewRepository srInterviewRepository, SRInterviewCardLogger srInterviewCardLogger, NetworkUtility networkUtility, NewProjectManager newProjectManager, AppIdentifierRepo appIdentifierRepo, ABTestManagerV2 abTestManagerV2) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null logic enters the graph.
    return Preconditions.checkNotNullFromProvides(ServiceRequestSubmitModule.INSTANCE.provideServiceRequestSubmitLogic(context, appPropertyManager, authenticationRepository, eventLogger, geoRefDao, bestMatchWebServiceFactory, sessionManager, serviceRequestSubmitWebserviceFactory, crashlyticsLogger, consumerManager, addressManager, conversionEventManager, abTestManager, mixpanelManager, serviceRequestResultsLogic, srInterviewRepository, srInterviewCardLogger, networkUtility, newProjectManager, appIdentifierRepo, abTestManagerV2));
  }
}
