/*
 * Declares the project details more-pros web-wrap test with the inherited default.
 */
package com.norrino.consumer.abtesting

object MyProjectsMoreProsWebWrap : SplitABTest(key = "homeowner_project_details_more_pros_web_wrap_mobile")
