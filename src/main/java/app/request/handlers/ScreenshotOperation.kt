/*
 * Turns a Screenshot operation into the repository's sendScreenshot flow and returns that flow
 * without collecting it, so nothing is sent until a caller collects.
 */
package app.request.handlers

import app.repository.CertificateRepository
import app.request.OperationHandler
import app.request.OperationRequest
import com.norrimex.trustedform.sdk.api.data.model.request.ScreenshotRequest
import com.norrimex.trustedform.sdk.api.operation.OperationType
import kotlinx.coroutines.flow.Flow

class ScreenshotOperation(
    private val repository: CertificateRepository
) : OperationHandler {
    override fun execute(requestModel: OperationRequest): Flow<Unit> {
        // The as cast throws ClassCastException for any request that is not a ScreenshotRequest;
        // supports matches only OperationType.Screenshot.
        val request = requestModel as ScreenshotRequest
        return repository.sendScreenshot(request)
    }

    override fun supports(type: OperationType): Boolean {
        return type == OperationType.Screenshot
    }
}
