/*
 * Declares the conversation service endpoint migration split test, defaulting to true.
 */
package com.norrino.consumer.abtesting

object HomeownerMessagingConversationService : SplitABTest(
    key = "homeowner_messaging_migrate_conversation_service_endpoints_mobile",
    defaultValue = true,
)
