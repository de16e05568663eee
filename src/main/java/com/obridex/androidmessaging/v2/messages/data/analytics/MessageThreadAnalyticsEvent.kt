/*
 * Models the analytics events a message thread can report as one sealed hierarchy, so a `when`
 * over it can be checked for completeness. `ErrorEvent` gives every failure a common nullable
 * `error`. `SendMessageEvent` gives the three send stages a common set of message properties. Only
 * `Sending` also implements `MessagingMetricEvent` and builds an event name and property map.
 */
package com.obridex.androidmessaging.v2.messages.data.analytics

import com.obridex.androidmessaging.v2.core.data.analytics.MessagingMetricEvent
import com.obridex.androidmessaging.v2.core.data.model.MessageType
import com.obridex.androidmessaging.v2.core.data.model.TextMessageMetadata

sealed interface MessageThreadAnalyticsEvent {
    object CameraButtonTapped : MessageThreadAnalyticsEvent
    object OpenFilePickerTapped : MessageThreadAnalyticsEvent
    /**
     * The `error` may be null, so consumers must handle failures that carry no cause.
     */
    interface ErrorEvent : MessageThreadAnalyticsEvent {
        val error: Throwable?
    }

    data class SeeProjectDetailsTapped(val srOid: String, val conversationSid: String) :
        MessageThreadAnalyticsEvent

    data class MediaPreviewGalleryDisplayed(val items: Int) : MessageThreadAnalyticsEvent

    data class LoadMessagesFailed(override val error: Throwable?) : ErrorEvent

    /**
     * Each link kind is a stateless singleton, so compare them by identity or type rather than by
     * fields.
     */
    sealed class MessageTextLinkTapped : MessageThreadAnalyticsEvent {
        object PhoneNumber : MessageTextLinkTapped()
        object Email : MessageTextLinkTapped()
        object Address : MessageTextLinkTapped()
        object Url : MessageTextLinkTapped()
    }

    data class CameraPermissionsRequested(val granted: Boolean) : MessageThreadAnalyticsEvent

    data class CannedMessagesDisplayed(val description: String) : MessageThreadAnalyticsEvent

    data class CannedMessageSent(val description: String) : MessageThreadAnalyticsEvent

    sealed interface SendMessageEvent : MessageThreadAnalyticsEvent {
        val messageUuid: String
        val author: String
        val hasMedia: Boolean
        val textMessageMetadata: TextMessageMetadata?
        val isRetry: Boolean
        val conversationSid: String
        val trackingSource: String
        /**
         * Derived only from `hasMedia`, ignoring `textMessageMetadata`: with `hasMedia` true this
         * is the uppercased name of `MessageType.Media`, otherwise that of `MessageType.Text`.
         */
        val messageType: String
            get() = if (hasMedia) MessageType.Media.name.uppercase() else MessageType.Text.name.uppercase()


        data class Sending(
            override val messageUuid: String,
            override val author: String,
            override val hasMedia: Boolean,
            override val isRetry: Boolean,
            override val conversationSid: String,
            override val trackingSource: String,
            override val textMessageMetadata: TextMessageMetadata?,
        ) : SendMessageEvent, MessagingMetricEvent {
            override val eventName = "Twilio Conversation Message Attempted"
            // Lazy, so the map is built once on first read; `isRetry`, `hasMedia` and
            // `textMessageMetadata` are left out, with `hasMedia` surfacing only through
            // `messageType`.
            override val eventProperties by lazy {
                mapOf(
                    "messageUuid" to messageUuid,
                    "trackingSource" to trackingSource,
                    "conversationSid" to conversationSid,
                    "author" to author,
                    "messageType" to messageType,
                )
            }
        }

        /**
         * Not a `MessagingMetricEvent`, so it carries no event name or property map of its own.
         */
        data class SendSuccessful(
            override val messageUuid: String,
            override val author: String,
            override val hasMedia: Boolean,
            override val isRetry: Boolean,
            override val conversationSid: String,
            override val trackingSource: String,
            override val textMessageMetadata: TextMessageMetadata?,
        ) : SendMessageEvent

        /**
         * Matches both a `SendMessageEvent` branch and an `ErrorEvent` branch, so in a `when`
         * whichever branch comes first handles it.
         */
        data class SendFailed(
            override val messageUuid: String,
            override val author: String,
            override val hasMedia: Boolean,
            override val isRetry: Boolean,
            override val conversationSid: String,
            override val trackingSource: String,
            override val error: Throwable?,
            override val textMessageMetadata: TextMessageMetadata?,
        ) : SendMessageEvent, ErrorEvent
    }
}
