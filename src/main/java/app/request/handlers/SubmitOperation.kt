/*
 * Turns a Submit operation into the repository's submit flow and returns that flow without
 * collecting it, so nothing is submitted until a caller collects.
 */
package app.request.handlers

import app.repository.CertificateRepository
import app.request.OperationHandler
import app.request.OperationRequest
import com.norrimex.trustedform.sdk.api.data.model.request.SubmitRequest
import com.norrimex.trustedform.sdk.api.operation.OperationType
import kotlinx.coroutines.flow.Flow

class SubmitOperation(
    private val certificateRepository: CertificateRepository
) : OperationHandler {
    override fun execute(requestModel: OperationRequest): Flow<Unit> {
        // The as cast throws ClassCastException unless the request is a SubmitRequest; supports
        // matches only OperationType.Submit.
        val request = requestModel as SubmitRequest
        return certificateRepository.submit(request)
    }

    override fun supports(type: OperationType): Boolean {
        return type == OperationType.Submit
    }
}
