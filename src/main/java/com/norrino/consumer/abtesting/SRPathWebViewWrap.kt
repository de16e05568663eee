/*
 * Declares the SR path web-wrap split test, defaulting to true.
 */
package com.norrino.consumer.abtesting

object SRPathWebViewWrap : SplitABTest(
    key = "homeowner_sr_path_web_wrap_mobile",
    defaultValue = true,
), WebWrapTest
