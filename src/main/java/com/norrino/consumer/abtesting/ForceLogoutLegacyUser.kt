/*
 * Declares one split test keyed homeowner_force_logout_mobile, with hasFlutterFlag set.
 */
package com.norrino.consumer.abtesting

object ForceLogoutLegacyUser : SplitABTest(
    key = "homeowner_force_logout_mobile",
    hasFlutterFlag = true
)
