/*
 * Each operation takes its own request model and returns a Flow, so callers collect the result
 * rather than receiving a value directly.
 */
package com.norrimex.trustedform.sdk.core.domain

import com.norrimex.trustedform.sdk.api.data.model.request.CreateCertificateRequest
import com.norrimex.trustedform.sdk.api.data.model.request.EventRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptInRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptOutRequest
import com.norrimex.trustedform.sdk.api.data.model.request.ScreenshotRequest
import com.norrimex.trustedform.sdk.api.data.model.request.SubmitRequest
import com.norrimex.trustedform.sdk.api.model.Certificate
import kotlinx.coroutines.flow.Flow

/** Creates lead certificates and sends what happens to them. */
interface CertificateRepository {
    /**
     * The only operation that yields data; the other five emit Unit.
     */
    fun createCertificate(request: CreateCertificateRequest): Flow<Certificate>

    fun sendEvent(request: EventRequest): Flow<Unit>

    fun optIn(request: OptInRequest): Flow<Unit>

    fun optOut(request: OptOutRequest): Flow<Unit>

    fun sendScreenshot(request: ScreenshotRequest): Flow<Unit>

    fun submit(request: SubmitRequest): Flow<Unit>
}
