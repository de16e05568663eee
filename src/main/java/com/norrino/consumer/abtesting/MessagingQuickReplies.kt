/*
 * Declares the messaging quick replies split test with SplitABTest's default value.
 */
package com.norrino.consumer.abtesting

object MessagingQuickReplies : SplitABTest(key = "homeowner_messaging_quick_replies_mobile")
