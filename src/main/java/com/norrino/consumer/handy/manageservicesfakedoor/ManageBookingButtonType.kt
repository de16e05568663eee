/*
 * Fixed set of manage-booking button kinds, each carrying the text shown on its button.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

enum class ManageBookingButtonType(val label: String) {
    BOOKING_DETAILS("Booking details"),
    PLAN_FREQUENCY("Plan frequency"),

    EXTRA_SERVICES("Extra services"),
    FUTURE_BOOKINGS("Future bookings"),
    PAST_BOOKINGS("Past bookings"),
    BOOKING_ADDRESS("Booking address"),
    PAYMENT_DETAILS("Payment details")

}
