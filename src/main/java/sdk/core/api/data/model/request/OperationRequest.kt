/*
 * Another name for the same operation request type, for this package.
 */
package sdk.core.api.data.model.request

typealias OperationRequest = com.norrimex.trustedform.sdk.core.request.OperationRequest
