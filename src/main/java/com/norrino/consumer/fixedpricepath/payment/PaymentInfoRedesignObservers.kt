/*
 * Calls ten state and event observers for the payment info screen in order; nine are called on the
 * given scope, observeFAQEvents without it.
 */
package com.norrino.consumer.fixedpricepath.payment

import kotlinx.coroutines.CoroutineScope

internal suspend fun PaymentInfoRedesignFragment.observeAllStates(scope: CoroutineScope) {
    scope.observeInvoiceState()
    scope.observeServiceDetailsUI()
    scope.observeUiEvents()
    scope.observeMembershipPosState()
    scope.observeMembershipEvents()
    scope.observePaymentInfoUiState()
    scope.observeServicePriceState()
    scope.observeTermsAndConditionsState()
    scope.observeLoginState()
    observeFAQEvents()
}
