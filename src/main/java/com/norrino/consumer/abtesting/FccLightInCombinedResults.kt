/*
 * Split test singleton identified by this key, with anonymousSpecific left at its default.
 */
package com.norrino.consumer.abtesting

object FccLightInCombinedResults : SplitABTest("homeowner_FCC_compliance_light_split_mobile")
