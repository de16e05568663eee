package com.norrimex.trustedform.sdk.core.request

/**
 * A request the offline queue stores and later hands to the [app.request.OperationHandler] that
 * supports its operation type.
 */
interface OperationRequest
