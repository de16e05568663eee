/*
 * Declares the web view auth split test as a WebWrapTest, defaulting to true.
 */
package com.norrino.consumer.abtesting

object AuthWebViewWrap : SplitABTest(
    key = "homeowner_webview_auth_mobile",
    defaultValue = true,
), WebWrapTest
