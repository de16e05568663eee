package app.request

import com.norrimex.trustedform.sdk.api.operation.OperationType
import kotlinx.coroutines.flow.Flow

/**
 * Sends one kind of queued request; the offline queue picks the first handler that supports the
 * request's type.
 */
interface OperationHandler {
    fun execute(requestModel: OperationRequest): Flow<Unit>

    fun supports(type: OperationType): Boolean
}
