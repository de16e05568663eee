/*
 * Declares five enum constants, whose ordinals run 0 through 4 in declaration order.
 */
package com.norrino.consumer.submitpath.matchedresults.view

enum class MatchedResultBucketTitle {
    MM_APP_PROP_DRIVEN_TITLE,
    BACKSTOP_PROS_TITLE,
    BACKSTOP_PROS_DISCLAIMER,
    HAPPINESS_GUARANTEE_TITLE,
    HAPPINESS_GUARANTEE_ALTERNATE_TITLE
}
