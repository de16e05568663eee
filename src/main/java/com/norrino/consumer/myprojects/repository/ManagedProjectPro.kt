/*
 * One pro on a managed project: two required ids, with every other field nullable.
 */
package com.norrino.consumer.myprojects.repository

data class ManagedProjectPro(
    val angiSpId: Long,
    val srOid: Long,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val overallRating: Double?,
    val numberOfReviews: Int?
)
