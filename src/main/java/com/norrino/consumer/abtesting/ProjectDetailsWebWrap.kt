/*
 * Declares the project-details split test, flagged for Flutter and marked WebWrapTest.
 */
package com.norrino.consumer.abtesting

object ProjectDetailsWebWrap : SplitABTest(
    key = "homeowner_project_details_web_wrap_mobile",
    hasFlutterFlag = true
), WebWrapTest
