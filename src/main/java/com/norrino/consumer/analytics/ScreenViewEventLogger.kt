/*
 * Supplies the screen that an analytics event is attributed to.
 */
package com.norrino.consumer.analytics

interface ScreenViewEventLogger {
    val screenName: AnalyticsScreenLocation
}
