package com.norrino.consumer.myprojects.data

/** A pro matched to a managed project. */
data class ManagedProjectsProDbEntity(
    val angiSpId: Long,
    val srOid: Long,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val overallRating: Double?,
    val numberOfReviews: Int?,
)
