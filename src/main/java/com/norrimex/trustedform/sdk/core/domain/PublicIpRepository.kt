package com.norrimex.trustedform.sdk.core.domain

import kotlinx.coroutines.flow.Flow

/** The device's public IP address, or null when it can't be found. */
interface PublicIpRepository {
    fun getPublicIpAddress(): Flow<String?>
}
