package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.entity.ServiceProviderResultInterface

/**
 * What a pro row shows for one pro of a request: the pro itself, its appointment, and which
 * actions and labels apply. The pro's name and ratings are read from [pro].
 */
data class ProViewObject(
    val pro: ServiceProviderResultInterface,
    val companyName: String? = null,
    val ratingCount: Int = 0,
    val compositeRating: Float = 0f,
    val appointmentDateString: String? = null,
    val showRequestQuoteButton: Boolean = pro.canRequestQuote(),
    val showAppointment: Boolean = false,
    val showAwaitingProResponse: Boolean = false,
    val newMessageCount: Long = 0L,
    val isPayVisible: Boolean = false,
    val isShortlisted: Boolean = false,
    val showProRequestedPayment: Boolean = false,
    val showMessageButton: Boolean = false,
    val pictureUrl: String? = null,
    val isMatchedProAndNotAvailable: Boolean = false,
    val isAvailableTabForMatchedProOld: Boolean = false,
    val isAvailableTabForMatchedPro: Boolean = false,
    val notAvailable: Boolean = false,
    val showAdditionalProCTA: Boolean = false,
    val displayRequestQuoteText: Boolean = false,
    val hasRequestedQuote: Boolean = false,
    val isQuoteExpired: Boolean = false,
    val exclusiveExpiryDurationInSecond: Long = 0L,
    val isExclusiveOl: Boolean = false,
    val showSetAlarmCta: Boolean = false,
    val showContactButton: Boolean = false
)
