/*
 * Retrofit endpoints for certificates. Except for createCertificate and putToUrl, every route
 * addresses an existing certificate through the certId path segment.
 */
package app.network.api

import com.norrimex.trustedform.sdk.api.data.model.request.CreateCertificateRequest
import com.norrimex.trustedform.sdk.api.data.model.request.EventRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptInRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptOutRequest
import com.norrimex.trustedform.sdk.api.data.model.request.PostScreenshotRequest
import com.norrimex.trustedform.sdk.api.data.model.request.SubmitRequest
import com.norrimex.trustedform.sdk.api.data.model.response.CertificateCreationResponse
import com.norrimex.trustedform.sdk.api.data.model.response.PostScreenshotResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface TrustedFormApi {
	/**
	 * Returns the parsed body, so a non-2xx reply throws HttpException, which asRestException maps
	 * to ApiException.Http.
	 */
	@POST("/mobile/certs")
	suspend fun createCertificate(
		@Body body: CreateCertificateRequest,
	): CertificateCreationResponse

	@POST("/mobile/certs/{certId}/screenshots")
	suspend fun postScreenshot(
		@Path("certId") certId: String,
		@Body body: PostScreenshotRequest,
	): PostScreenshotResponse

	/**
	 * Takes a full URL instead of a path, so the upload can go outside the base URL.
	 * AuthInterceptor adds the bearer header only if that URL starts with its API prefix.
	 */
	@PUT
	suspend fun putToUrl(
		@Url url: String,
		@Body body: RequestBody,
	): Response<Unit>

	/**
	 * Routes returning Response<Unit> do not throw on non-2xx codes, so callers must check
	 * isSuccessful themselves. Network failures still throw.
	 */
	@POST("/mobile/certs/{certId}/events")
	suspend fun postEvent(
		@Path("certId") certId: String,
		@Body body: EventRequest,
	): Response<Unit>

	@POST("/mobile/certs/{certId}/submit")
	suspend fun submit(
		@Path("certId") certId: String,
		@Body body: SubmitRequest,
	): Response<Unit>

	@POST("/mobile/certs/{certId}/opt_in")
	suspend fun postOptIn(
		@Path("certId") certId: String,
		@Body body: OptInRequest,
	): Response<Unit>

	@POST("/mobile/certs/{certId}/opt_out")
	suspend fun postOptOut(
		@Path("certId") certId: String,
		@Body body: OptOutRequest,
	): Response<Unit>
}
