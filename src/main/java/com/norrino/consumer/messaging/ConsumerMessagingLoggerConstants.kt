/*
 * Holds the analytics names handed to the event logger for messaging screens; presenters log some
 * as they stand and append suffixes to others, e.g. "Message Thread" plus "_Disable Messaging".
 */
package com.norrino.consumer.messaging

object ConsumerMessagingLoggerConstants {

    const val MESSAGE_THREAD = "Message Thread"

    const val MESSAGE_THREAD_EMAIL_ENTRY = "Message Thread: Email Entry"

    const val MESSAGE_THREAD_PUSH_ENTRY = "Message Thread: Push Notification Entry"

    const val MESSAGING_DISABLE_CONFIRM = "Disable Chat Confirmation"

    const val MESSAGING_DISABLE_PAGE = "Disable Messaging"

    const val MESSAGING_LEAVE_CHANNEL = "Messaging Leave Channel"

    const val MESSAGING_DISABLE_ALERT = "Messaging Leave Channel Alert"

    const val MESSAGING_DISABLE_CANCEL = "Disable Chat Cancel"
}
