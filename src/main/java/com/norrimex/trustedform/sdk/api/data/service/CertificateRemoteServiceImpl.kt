/*
 * Exposes the certificate API as cold Flows, each wrapping a single endpoint call in the request
 * helper inherited from ApiService. Calls that return a body emit that result, and the rest emit
 * Unit once the call returns. Nothing is sent until a flow is collected, and each new collection
 * repeats the network call.
 */
package com.norrimex.trustedform.sdk.api.data.service

import app.network.api.TrustedFormApi
import core.sdk.api.data.remote.source.service.CertificateRemoteService
import com.norrimex.trustedform.sdk.api.data.model.request.CreateCertificateRequest
import com.norrimex.trustedform.sdk.api.data.model.request.EventRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptInRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptOutRequest
import com.norrimex.trustedform.sdk.api.data.model.request.PostScreenshotRequest
import com.norrimex.trustedform.sdk.api.data.model.request.ScreenshotRequest
import com.norrimex.trustedform.sdk.api.data.model.request.SubmitRequest
import com.norrimex.trustedform.sdk.api.data.model.response.CertificateCreationResponse
import com.norrimex.trustedform.sdk.api.data.model.response.PostScreenshotResponse
import com.norrimex.trustedform.sdk.api.data.service.base.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * A realisation for [CertificateRemoteService],
 * supplemented by [ApiService], stores API communication logic
 */
internal class CertificateRemoteServiceImpl(
    private val endpoint: TrustedFormApi
): ApiService(), CertificateRemoteService {
    override fun createCertificate(request: CreateCertificateRequest): Flow<CertificateCreationResponse> = flow {
        emit(request { endpoint.createCertificate(request) })
    }

    override fun postScreenshot(request: ScreenshotRequest): Flow<PostScreenshotResponse> = flow {
        // The certId goes into the path, while only the time is sent in the body as a new
        // PostScreenshotRequest.
        emit(request { endpoint.postScreenshot(request.certId, PostScreenshotRequest(request.time)) })
    }

    override fun uploadScreenshot(url: String, filePath: String): Flow<Unit> = flow {
        // The body is created with no media type, and OkHttp reads the file only when it writes
        // the body, so a missing file fails during the upload rather than here.
        val imgFile = File(filePath).asRequestBody()
        // An error status throws in request; the response itself is discarded.
        request { endpoint.putToUrl(url, imgFile) }

        // If request throws, the flow ends with that exception and Unit is never emitted.
        emit(Unit)
    }

    override fun optIn(request: OptInRequest): Flow<Unit> = flow {
        // The whole request object is sent as the body, and its certId is also placed in the path,
        // as in optOut, event and submit below.
        request { endpoint.postOptIn(request.certId, request) }

        emit(Unit)
    }

    override fun optOut(request: OptOutRequest): Flow<Unit> = flow {
        request { endpoint.postOptOut(request.certId, request) }

        emit(Unit)
    }

    override fun event(request: EventRequest): Flow<Unit> = flow {
        request { endpoint.postEvent(request.certId, request) }

        emit(Unit)
    }

    override fun submit(request: SubmitRequest): Flow<Unit> = flow {
        request { endpoint.submit(request.certId, request) }

        emit(Unit)
    }
}
