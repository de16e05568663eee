/*
 * Lets code in app.request name the SDK's operation request type directly.
 */
package app.request

typealias OperationRequest = com.norrimex.trustedform.sdk.core.request.OperationRequest
