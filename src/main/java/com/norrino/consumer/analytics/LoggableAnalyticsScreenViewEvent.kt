/*
 * Screen-view event that carries properties and the screen it belongs to.
 */
package com.norrino.consumer.analytics

interface LoggableAnalyticsScreenViewEvent : LoggableAnalyticsEvent, ScreenViewEventLogger {
}
