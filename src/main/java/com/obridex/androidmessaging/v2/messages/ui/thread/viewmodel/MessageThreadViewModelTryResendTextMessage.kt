/*
 * Resends a failed text message from the thread screen, using the view model's flows, repositories
 * and thread manager. invoke first tries to log a retry Sending analytics event, which needs the
 * conversation sid, the current user id and a non-empty client name. Each missing piece is
 * reported as a warning and skips only the event. It then always asks the message thread manager
 * to retry by the message uuid, and logs a warning if that send fails.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.model.SendMessageResult
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import kotlinx.coroutines.flow.firstOrNull

internal class MessageThreadViewModelTryResendTextMessage(
   private val message: MessageItemUiState,
   private val model: MessageThreadViewModel,
) {

   /**
    * This runs in the caller's coroutine and suspends while reading the conversation sid and while
    * the manager retries the send; because it is an operator, an instance is called like a
    * function.
    */
   suspend operator fun invoke() {
      val clientAuthorId = message.uuid
      // firstOrNull suspends until the flow emits once or completes, and gives null if the flow
      // completes without emitting.
      val conversationSid = model.conversationSidFlow.firstOrNull()

      // The analytics event is only logged when conversation, author and tracking source are all known.
      if (conversationSid == null) {
         messagingLog.w(
            "Conversation sid not found for analytics event: " +
               MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName
         )
      } else {
         val authorId = model.authenticationRepository.getCurrentUser()?.id
         if (authorId == null) {
            messagingLog.w(
               "Author not found for analytics event: " +
                  MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName
            )
         } else {
            // An empty client name is turned into null, so "" counts as missing and leads to the
            // warning below.
            val trackingSource = model.clientConversationRepository.getClientName().takeIf { it.isNotEmpty() }
            if (trackingSource == null) {
               messagingLog.w(
                  "Tracking source not found for analytics event: " +
                     MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class.simpleName
               )
            } else {
               val analyticsEvent: MessageThreadAnalyticsEvent.SendMessageEvent? = when (
                  MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class
               ) {
                  MessageThreadAnalyticsEvent.SendMessageEvent.Sending::class -> {
                     // The event marks a text-only retry: hasMedia is false, isRetry is true, and
                     // the message uuid is reported as messageUuid.
                     MessageThreadAnalyticsEvent.SendMessageEvent.Sending(
                        messageUuid = clientAuthorId,
                        author = authorId,
                        hasMedia = false,
                        isRetry = true,
                        conversationSid = conversationSid,
                        trackingSource = trackingSource,
                        textMessageMetadata = model.textMessageArg?.metadata,
                     )
                  }

                  MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful::class -> {
                     MessageThreadAnalyticsEvent.SendMessageEvent.SendSuccessful(
                        messageUuid = clientAuthorId,
                        author = authorId,
                        hasMedia = false,
                        isRetry = true,
                        conversationSid = conversationSid,
                        trackingSource = trackingSource,
                        textMessageMetadata = model.textMessageArg?.metadata,
                     )
                  }

                  MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed::class -> {
                     MessageThreadAnalyticsEvent.SendMessageEvent.SendFailed(
                        messageUuid = clientAuthorId,
                        author = authorId,
                        hasMedia = false,
                        isRetry = true,
                        conversationSid = conversationSid,
                        trackingSource = trackingSource,
                        error = null,
                        textMessageMetadata = model.textMessageArg?.metadata,
                     )
                  }

                  else -> {
                     null
                  }
               }

               if (analyticsEvent != null) {
                  model.log(analyticsEvent)
               }
            }
         }
      }

      // The resend runs whether or not the analytics event was logged above.
      val manager = model.getMessageThreadManager()
      val result = manager.retrySendTextMessage(message.uuid)
      // Only a Failed result is acted on, and only by logging its cause; nothing is thrown or
      // returned to the caller, so other results pass silently.
      if (result is SendMessageResult.Failed) {
         messagingLog.w(result.cause, "Text Message retry send failed")
      }
   }
}
