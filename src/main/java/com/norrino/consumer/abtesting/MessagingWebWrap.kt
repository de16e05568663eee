/*
 * Declares the messaging split test, flagged for Flutter and marked WebWrapTest.
 */
package com.norrino.consumer.abtesting

object MessagingWebWrap : SplitABTest(
    key = "homeowner_messaging_web_wrap_mobile",
    hasFlutterFlag = true
), WebWrapTest
