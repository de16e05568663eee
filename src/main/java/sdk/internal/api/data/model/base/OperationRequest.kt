/*
 * Aliases the shared operation request type; values pass between packages unchanged.
 */
package sdk.internal.api.data.model.base

typealias OperationRequest = com.norrimex.trustedform.sdk.core.request.OperationRequest
