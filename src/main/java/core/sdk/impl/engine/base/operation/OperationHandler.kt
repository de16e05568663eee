/*
 * Gives this package its own name for an existing handler type.
 */
package core.sdk.impl.engine.base.operation

typealias OperationHandler = app.request.OperationHandler
