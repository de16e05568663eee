/*
 * User-action event that carries properties, the originating screen, the action and the tracked
 * event name.
 */
package com.norrino.consumer.analytics

interface LoggableAnalyticsUserActionEvent : LoggableAnalyticsEvent, ScreenViewEventLogger, UserActionEventLogger {

}
