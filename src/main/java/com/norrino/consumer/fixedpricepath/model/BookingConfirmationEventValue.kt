package com.norrino.consumer.fixedpricepath.model

/**
 * Enumeration representing possible values for a booking confirmation event.
 */
enum class BookingConfirmationEventValue(val value: String) {
    /**
     * Each constant carries a lowercase string form, which may contain spaces.
     */
    NOT_OFFERED("not offered"),
    YES("yes"),
    NO("no"),
    EXISTING_MEMBER("existing member")
}
