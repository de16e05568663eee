/*
 * Retrofit call that fetches the caller's public IP as JSON.
 */
package app.network.api

import com.norrimex.trustedform.sdk.api.data.model.response.PublicIpResponse
import retrofit2.http.GET

interface PublicIpApi {
	@GET("/?format=json")
	suspend fun fetchPublicIp(): PublicIpResponse
}
