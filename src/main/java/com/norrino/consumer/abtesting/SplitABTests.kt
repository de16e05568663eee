/*
 * Gathers the five split test objects into one list; a test missing here is absent from all.
 */
package com.norrino.consumer.abtesting

object SplitABTests {
    val all: List<SplitABTest> = listOf(
        HomeownerProjectsListWebWrapMobile,
        ProjectDetailsWebWrap,
        ForceLogoutLegacyUser,
        ReviewsAlWebWrap,
        MessagingWebWrap
    )
}
