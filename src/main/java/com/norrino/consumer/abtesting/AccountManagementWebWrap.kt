/*
 * Declares the account management web-wrap split test, defaulting to true.
 */
package com.norrino.consumer.abtesting

object AccountManagementWebWrap : SplitABTest(
    key = "homeowner_account_management_web_wrap_mobile",
    defaultValue = true,
), WebWrapTest
