/*
 * Lets this package refer to the shared operation request type locally.
 */
package core.sdk.impl.engine.base.operation

typealias OperationRequest = com.norrimex.trustedform.sdk.core.request.OperationRequest
