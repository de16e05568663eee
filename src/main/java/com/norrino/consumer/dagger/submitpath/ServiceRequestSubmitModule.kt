/*
 * Provides the two pieces used to submit a service request: a ServiceRequestSubmitLogic built from
 * 21 collaborators, and a ServiceRequestSubmitManager that wraps that logic together with a
 * webservice. The manager provider takes the logic as a parameter, so asking for a manager first
 * makes Dagger run the logic provider. Installed in ActivityRetainedComponent, these bindings
 * outlive an activity's configuration changes but are not visible to singleton-level classes.
 * Neither method is scoped, so each request runs the provider again and yields new objects.
 */
package com.norrino.consumer.dagger.submitpath

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.appidentifier.AppIdentifierRepo
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.georef.manager.GeoRefDao
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.servicerequest.manager.DefaultServiceRequestSubmitLogic
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsLogic
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitLogic
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManagerImpl
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.webservice.bestmatch.BestMatchWebServiceFactory
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice
import com.norrino.consumer.webservice.srpath.repository.ServiceRequestInterviewRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utility.NetworkUtility

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Submitting a service request: the logic that builds and posts it, and the manager screens use,
 * which posts through a submit webservice made for the application.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
object ServiceRequestSubmitModule {

    @Provides
    fun provideServiceRequestSubmitLogic(
        context: Context,
        appPropertyManager: AppPropertyManager,
        authenticationRepository: AuthenticationRepository,
        eventLogger: EventLogger,
        geoRefDao: GeoRefDao,
        bestMatchWebServiceFactory: BestMatchWebServiceFactory,
        sessionManager: SessionManager,
        serviceRequestSubmitWebserviceFactory: ServiceRequestSubmitWebservice.Factory,
        crashlyticsLogger: CrashlyticsLogger,
        consumerManager: ConsumerManager,
        addressManager: AddressManager,
        conversionEventManager: ConversionEventManager,
        abTestManager: ABTestManager,
        mixpanelManager: MixpanelManager,
        serviceRequestResultsLogic: ServiceRequestResultsLogic,
        srInterviewRepository: ServiceRequestInterviewRepository,
        srInterviewCardLogger: SRInterviewCardLogger,
        networkUtility: NetworkUtility,
        newProjectManager: NewProjectManager,
        appIdentifierRepo: AppIdentifierRepo,
        abTestManagerV2: ABTestManagerV2
    ): ServiceRequestSubmitLogic = DefaultServiceRequestSubmitLogic(
        context, appPropertyManager, authenticationRepository, eventLogger, geoRefDao, bestMatchWebServiceFactory,
        sessionManager, serviceRequestSubmitWebserviceFactory, crashlyticsLogger, consumerManager, addressManager,
        conversionEventManager, abTestManager, mixpanelManager, serviceRequestResultsLogic, srInterviewRepository,
        srInterviewCardLogger, networkUtility, newProjectManager, appIdentifierRepo, abTestManagerV2
    )

    /**
     * Each call builds a new webservice from the application context through the factory, so every
     * manager owns its own webservice. The wrapped logic is likewise a fresh instance per manager,
     * because the logic binding is unscoped.
     */
    @Provides
    fun provideServiceRequestSubmitManager(
        serviceRequestSubmitLogic: ServiceRequestSubmitLogic,
        @ApplicationContext context: Context,
        webServiceFactory: ServiceRequestSubmitWebservice.Factory
    ): ServiceRequestSubmitManager =
        ServiceRequestSubmitManagerImpl(serviceRequestSubmitLogic, webServiceFactory.createWebservice(context))
}
