/*
 * Supplies the user action and the event name it is tracked under.
 */
package com.norrino.consumer.analytics

interface UserActionEventLogger {
    val description: AnalyticsUserAction
    val trackEvent: String
}
