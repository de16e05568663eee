package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO

/**
 * Consolidated UI state for PaymentInfoRedesignFragment.
 */
data class PaymentInfoUiState(
    val showPromoCode: Boolean = false,
    val showPayNothing: Boolean = false,
    val showResetPassword: Boolean = false,
    val showLoginPrompt: Boolean = false,
    val showWelcomeBackOverlay: Boolean = false,
    val backButtonEnabled: Boolean = true,
    val paymentMethod: PaymentMethodResponseDTO? = null,
    val bookingApiLoading: Boolean = false,
)
