/*
 * Holds a string resource id plus the terms and annual membership URLs.
 */
package com.norrino.consumer.fixedpricepath.payment

import androidx.annotation.StringRes

data class TermsAndConditionsState(
    @param:StringRes val resId: Int,
    val termsAndConditionsUrl: String,
    val annualMembershipUrl: String,
)
