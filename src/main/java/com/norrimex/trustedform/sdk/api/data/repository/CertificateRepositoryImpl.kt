/*
 * Adapts CertificateRemoteService to the CertificateRepository interface by passing each request
 * to the service and returning its Flow. Only certificate creation changes the result: it maps the
 * response through RemoteMapper into a Certificate. Sending a screenshot chains two service calls.
 * It first posts the request to get an upload URL, then uploads the local file at request.path to
 * that URL. Nothing runs until the caller collects the returned flow.
 */
package com.norrimex.trustedform.sdk.api.data.repository

import com.norrimex.trustedform.sdk.core.data.remote.CertificateRemoteService
import com.norrimex.trustedform.sdk.core.domain.CertificateRepository

import com.norrimex.trustedform.sdk.api.data.mapper.RemoteMapper
import com.norrimex.trustedform.sdk.api.data.model.request.CreateCertificateRequest
import com.norrimex.trustedform.sdk.api.data.model.request.EventRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptInRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptOutRequest
import com.norrimex.trustedform.sdk.api.data.model.request.ScreenshotRequest
import com.norrimex.trustedform.sdk.api.data.model.request.SubmitRequest
import com.norrimex.trustedform.sdk.api.model.Certificate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

class CertificateRepositoryImpl(
    private val service: CertificateRemoteService
) : CertificateRepository {

    override fun createCertificate(request: CreateCertificateRequest): Flow<Certificate> {
        return service.createCertificate(request)
            .map { RemoteMapper.mapCertificateToDomainModel(it) }
    }

    override fun sendEvent(request: EventRequest): Flow<Unit> {
        return service.event(request)
    }

    override fun optIn(request: OptInRequest): Flow<Unit> {
        return service.optIn(request)
    }

    override fun optOut(request: OptOutRequest): Flow<Unit> {
        return service.optOut(request)
    }

    override fun sendScreenshot(request: ScreenshotRequest): Flow<Unit> {
        // Each URL response starts an upload, and uploads run one after another. A failed upload
        // is caught and emits Unit, so the caller sees success. Errors from postScreenshot itself
        // are not caught here and still reach the caller.
        return service.postScreenshot(request).flatMapConcat {
            service.uploadScreenshot(
                url = it.s3_upload_url,
                filePath = request.path)
                .catch { emit(Unit) }
        }
    }

    override fun submit(request: SubmitRequest): Flow<Unit> {
        return service.submit(request)
    }
}
