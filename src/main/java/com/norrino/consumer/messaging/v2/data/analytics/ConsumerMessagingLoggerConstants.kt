/*
 * Holds a shared event-name constant for message threads entered from a push notification.
 */
package com.norrino.consumer.messaging.v2.data.analytics

object ConsumerMessagingLoggerConstants {
    const val MESSAGE_THREAD_PUSH_ENTRY = "Message Thread: Push Notification Entry"
}
