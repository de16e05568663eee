/*
 * Fetches the device's public IP address as a Flow, taking the ip field from the service response.
 */
package com.norrimex.trustedform.sdk.api.data.repository

import com.norrimex.trustedform.sdk.core.data.remote.PublicIpRemoteService
import com.norrimex.trustedform.sdk.core.domain.PublicIpRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

import timber.log.Timber

class PublicIpRepositoryImpl(
    private val service: PublicIpRemoteService
) : PublicIpRepository {

    /**
     * The map is typed String? so that catch can emit null into the same flow. Any upstream error
     * is logged and becomes a single null.
     */
    override fun getPublicIpAddress(): Flow<String?> {
        return service.getPublicIpAddress()
            .map<_, String?> { it.ip }
            .catch {
                Timber.e(it)
                // Emits null when the address cannot be fetched
                emit(null)
            }
    }
}
