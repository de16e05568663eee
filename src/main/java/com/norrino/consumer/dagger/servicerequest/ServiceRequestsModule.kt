/*
 * Wires the service-request fetch path as application singletons. The REST logic combines
 * GeoRefDao, TaskLogic and ServiceRequestDAO. The use case wraps that logic with authentication,
 * the application context, the app-wide coroutine scope and the dispatchers. Because both are
 * singletons, the use case reached through ServiceRequestsEntryPoint is the same instance that
 * constructor injection receives.
 */
package com.norrino.consumer.dagger.servicerequest

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.dagger.AppCoroutineScope
import com.norrino.consumer.georef.manager.GeoRefDao
import com.norrino.consumer.persistence.dao.ServiceRequestDAO
import com.norrino.consumer.services.GetServiceRequestUseCase
import com.norrino.consumer.services.GetServiceRequestsRestLogic
import com.norrino.consumer.webservice.task.TaskLogic
import com.norrino.library.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
object ServiceRequestsModule {

    /**
     * Receives TaskLogic from TaskModule, and its arguments are passed positionally in the
     * constructor's order.
     */
    @Provides
    @Singleton
    fun provideGetServiceRequestsRestLogic(
        geoRefDao: GeoRefDao,
        taskLogic: TaskLogic,
        serviceRequestDAO: ServiceRequestDAO
    ): GetServiceRequestsRestLogic = GetServiceRequestsRestLogic(
        geoRefDao, taskLogic, serviceRequestDAO
    )

    @Provides
    @Singleton
    fun provideGetServiceRequestsUseCase(
        authenticationRepository: AuthenticationRepository,
        getServiceRequestsRestLogic: GetServiceRequestsRestLogic,
        @ApplicationContext appContext: Context,
        @AppCoroutineScope appCoroutineScope: CoroutineScope,
        dispatcherProvider: DispatcherProvider
    ): GetServiceRequestUseCase = GetServiceRequestUseCase(
        getServiceRequestsRestLogic,
        authenticationRepository,
        appContext,
        appCoroutineScope,
        dispatcherProvider
    )

}
