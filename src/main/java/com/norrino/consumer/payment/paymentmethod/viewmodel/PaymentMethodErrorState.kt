/*
 * A closed set of payment-method error outcomes, so a when expression can handle each kind
 * exhaustively.
 */
package com.norrino.consumer.payment.paymentmethod.viewmodel

sealed class PaymentMethodErrorState {
    /**
     * Only this case carries data: the cause, optional message, ID and resource values, and
     * whether payment fields are cleared.
     */
    data class CPPError(val throwable: Throwable, val errorString: String?, val errorID: Int?, val resID: Int?, val isClearPaymentFieldsEnabled: Boolean) : PaymentMethodErrorState()
    object StripeTokenError: PaymentMethodErrorState()
    object FundingError: PaymentMethodErrorState()
}
