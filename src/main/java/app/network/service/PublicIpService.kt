package app.network.service

import com.norrimex.trustedform.sdk.api.data.model.response.PublicIpResponse
import kotlinx.coroutines.flow.Flow

/** Looks up the device's public IP address. */
interface PublicIpService {
    fun getPublicIpAddress(): Flow<PublicIpResponse>
}
