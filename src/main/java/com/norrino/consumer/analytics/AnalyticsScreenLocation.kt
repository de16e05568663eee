/*
 * Screens that analytics events are attributed to, each with a readable description.
 */
package com.norrino.consumer.analytics

enum class AnalyticsScreenLocation(val description: String) {
    LOGIN("login / create account screen"),
    SIGN_UP ("create account screen"),
    PAYMENT("Payments Home"),
    DEEP_LINK(""),
    CHECKOUT("Checkout Screen"),
    UNREAD_MESSAGE_BADGE("")
}
