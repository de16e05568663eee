/*
 * Declares the booking flow web-wrap split test, defaulting to true.
 */
package com.norrino.consumer.abtesting

object ServiceDirectWebWrap : SplitABTest(
    key = "homeowner_booking_flow_web_wrap_mobile",
    defaultValue = true,
), WebWrapTest
