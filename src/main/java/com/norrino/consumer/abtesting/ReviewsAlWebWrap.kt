/*
 * Declares the ReviewsAl split test, flagged for Flutter and marked WebWrapTest.
 */
package com.norrino.consumer.abtesting

object ReviewsAlWebWrap : SplitABTest(
    key = "homeowner_reviews_al_web_wrap_mobile",
    hasFlutterFlag = true
), WebWrapTest
