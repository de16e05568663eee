/*
 * Describes one A/B test; chosenCondition defaults to offCondition and isConversionTest to true
 * unless given.
 */
package com.norrino.consumer.abtesting

data class ABTest(
    val key: String,
    val variantCount: Int,
    val offCondition: Int,
    val mixpanelPropertyKey: String,
    val readableKey: String,
    val chosenCondition: Int = offCondition,
    val isConversionTest: Boolean = true
)

const val APP_NAME = "Consumer App"
