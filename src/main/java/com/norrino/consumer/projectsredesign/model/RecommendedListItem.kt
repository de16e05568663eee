/*
 * Holds a task's oid and name, preformatted rating and total strings, and srcId.
 */
package com.norrino.consumer.projectsredesign.model

data class RecommendedListItem(
    val taskOid: Long,
    val taskName: String,
    val rating: String,
    val total: String,
    val srcId: Int
)
