/*
 * A Hilt entry point that lets code outside constructor injection, such as callers holding only a
 * Context, fetch the singleton service-request use case.
 */
package com.norrino.consumer.dagger.servicerequest

import com.norrino.consumer.services.GetServiceRequestUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ServiceRequestsEntryPoint {

    fun getGetServiceRequestsUseCase(): GetServiceRequestUseCase

}
