/*
 * Bundles display fields for one pro with a click callback; the nullable fields can be absent.
 */
package com.norrino.consumer.projectsredesign.model

data class ManagedProjectProVO(
    val angiSpId: Long,
    val proName: String,
    val companyName: String?,
    val proAvatar: String?,
    val overallRating: Float?,
    val numberOfReviews: Int?,
    val click: () -> Unit
)
