/*
 * Declares the reviews web-wrap split test, defaulting to true.
 */
package com.norrino.consumer.abtesting

object ReviewsWebWrap : SplitABTest(
    key = "homeowner_reviews_web_wrap_mobile",
    defaultValue = true,
), WebWrapTest
