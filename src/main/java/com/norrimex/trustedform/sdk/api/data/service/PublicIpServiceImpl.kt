/*
 * Exposes the public IP lookup as a cold Flow: each collection calls the endpoint once through
 * ApiService.request and emits the single result or throws the exception that request produces.
 */
package com.norrimex.trustedform.sdk.api.data.service

import app.network.api.PublicIpApi
import app.network.service.PublicIpService
import com.norrimex.trustedform.sdk.api.data.model.response.PublicIpResponse
import com.norrimex.trustedform.sdk.api.data.service.base.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class PublicIpServiceImpl(
    private val endpoint: PublicIpApi,
) : ApiService(), PublicIpService {
    override fun getPublicIpAddress(): Flow<PublicIpResponse> {
        return flow {
            emit(request { endpoint.fetchPublicIp() })
        }
    }
}
