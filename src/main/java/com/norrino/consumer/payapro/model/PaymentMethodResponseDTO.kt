package com.norrino.consumer.payapro.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A card the consumer saved before (shown as "issuer •••• last four", charged by its account id). */
@Parcelize
data class PaymentMethodResponseDTO(
    val handyAccountId: String? = null,
    val paymentIssuer: String? = null,
    val lastFourDigits: String? = null,
    val expMonth: Int? = null,
    val expYear: Int? = null
) : Parcelable
