package com.norrino.consumer.submitpath.matchedresults.common

import androidx.annotation.StringRes

/**
 * What a pro card shows for one pro, and the pro it reports taps with. The FCC checkbox state is
 * changed in place as the user checks cards.
 */
data class ProCardViewObject<T>(
    val pro: T,
    val companyName: String,
    val ratingCount: Int,
    val compositeRating: Float,
    val appointmentTime: String? = null,
    val showRequestQuoteButton: Boolean = false,
    val showCheckbox: Boolean = false,
    private val isChecked: Boolean = false,
    val showLoadingSpinner: Boolean = false,
    val showAwaitingProResponse: Boolean = false,
    val isRequested: Boolean = false,
    val showCheckboxOnPendingRequest: Boolean = false,
    @StringRes val badgeText: Int = 0,
    val showDisclaimer: Boolean = false,
    val showConfirmedLabel: Boolean = false,
    val showAction: Boolean = true,
    val showMessageButton: Boolean = false,
    val unreadMessageCount: Long = 0L,
    val showPayButton: Boolean = false,
    val showPaymentRequested: Boolean = false,
    val showAppointmentTime: Boolean = false,
    val messageActionVisible: Boolean = false,
    val showRequestedLabel: Boolean = false
) {
    private var checked: Boolean = isChecked

    val fccIsChecked: Boolean
        get() = checked

    fun setFccIsChecked(isChecked: Boolean) {
        checked = isChecked
    }
}
