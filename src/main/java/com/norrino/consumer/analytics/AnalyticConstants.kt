/*
 * Shared string keys and event names for analytics properties and tracking.
 */
package com.norrino.consumer.analytics

object AnalyticConstants {
    const val LOCATION = "location"

    const val ITEM_TAPPED = "Item Tapped"
    const val DESCRIPTION = "description"
    const val SP_ID = "spId"
    const val NAME = "name"
}
