package com.norrino.consumer.abtesting.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored decision for the test named [name]: the chosen variant, the percentages it was rolled with, and whether
 * it was set by hand as an override.
 */
@Entity(tableName = "ab_test_decision")
data class ABTestDecision(
    @PrimaryKey val name: String,
    val decision: Int,
    val percentages: String,
    val override: Boolean
)
