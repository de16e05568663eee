/*
 * Turns an OptIn operation into the repository's optIn flow and returns that flow without
 * collecting it, so nothing is sent until a caller collects.
 */
package app.request.handlers

import app.repository.CertificateRepository
import app.request.OperationHandler
import app.request.OperationRequest
import com.norrimex.trustedform.sdk.api.data.model.request.OptInRequest
import com.norrimex.trustedform.sdk.api.operation.OperationType
import kotlinx.coroutines.flow.Flow

class OptInOperation(
    private val certificateRepository: CertificateRepository
) : OperationHandler {
    override fun execute(requestModel: OperationRequest): Flow<Unit> {
        // The as cast throws ClassCastException unless the request is an OptInRequest; supports
        // matches only OperationType.OptIn.
        val request = requestModel as OptInRequest
        return certificateRepository.optIn(request)
    }

    override fun supports(type: OperationType): Boolean {
        return type == OperationType.OptIn
    }
}
