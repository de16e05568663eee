/*
 * Split test set by key alone; every other setting keeps its default.
 */
package com.norrino.consumer.abtesting

object CommentAsMessage : SplitABTest(key = "homeowner_interview_comment_as_message_mobile")
