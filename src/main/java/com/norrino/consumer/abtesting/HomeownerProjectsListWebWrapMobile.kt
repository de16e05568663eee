/*
 * Declares the projects-list split test, flagged for Flutter and marked WebWrapTest.
 */
package com.norrino.consumer.abtesting

object HomeownerProjectsListWebWrapMobile : SplitABTest(
    key = "homeowner_projects_list_web_wrap_mobile",
    hasFlutterFlag = true
), WebWrapTest
