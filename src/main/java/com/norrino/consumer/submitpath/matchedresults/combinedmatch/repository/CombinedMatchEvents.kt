/*
 * Pairs each combined match event with a fixed integer eventId. The ids have gaps and do not
 * follow declaration order, so code must send eventId rather than the enum ordinal.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

enum class CombinedMatchEvents(
    val eventId: Int
) {
    CM_RESULTS_VIEWED(1),
    FRONT_END_TIMEOUT(7),
    CC_REQUEST_A_QUOTE_SELECTED(8),
    CC_BOOKING_APPOINTMENT_SHOWN(9),
    CC_BOOKING_APPOINTMENT_MADE(10),
    CC_REQUEST_QUOTES_FROM_ALL_SHOWN(11),
    CC_REQUEST_QUOTES_FROM_ALL_SELECTED(12),
    CC_PHONE_BUTTON_CLICKED(13),
    CC_MESSAGE_BUTTON_CLICKED(14),
    HFLC_SHOWN(53),
    HFLC_FIRST_SHOWN(35)
}
