/*
 * Describes the certificate calls as functions that return a Flow instead of a value, so each
 * result reaches the caller by collecting the flow. Two calls yield response models and five yield
 * Unit.
 */
package core.sdk.api.data.remote.source.service

import com.norrimex.trustedform.sdk.api.data.model.request.CreateCertificateRequest
import com.norrimex.trustedform.sdk.api.data.model.request.EventRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptInRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptOutRequest
import com.norrimex.trustedform.sdk.api.data.model.request.ScreenshotRequest
import com.norrimex.trustedform.sdk.api.data.model.request.SubmitRequest
import com.norrimex.trustedform.sdk.api.data.model.response.CertificateCreationResponse
import com.norrimex.trustedform.sdk.api.data.model.response.PostScreenshotResponse
import kotlinx.coroutines.flow.Flow

/** The certificate calls of the TrustedForm API. */
interface CertificateRemoteService {
    fun createCertificate(request: CreateCertificateRequest): Flow<CertificateCreationResponse>

    fun postScreenshot(request: ScreenshotRequest): Flow<PostScreenshotResponse>

    /**
     * The only call that takes a raw target URL and a local file path instead of a request model.
     */
    fun uploadScreenshot(url: String, filePath: String): Flow<Unit>

    fun optIn(request: OptInRequest): Flow<Unit>

    fun optOut(request: OptOutRequest): Flow<Unit>

    fun event(request: EventRequest): Flow<Unit>

    fun submit(request: SubmitRequest): Flow<Unit>
}
