/*
 * The operation request type again under an alias, interchangeable with it.
 */
package sdk.internal.core.shared.impl.operation

typealias OperationRequest = com.norrimex.trustedform.sdk.core.request.OperationRequest
