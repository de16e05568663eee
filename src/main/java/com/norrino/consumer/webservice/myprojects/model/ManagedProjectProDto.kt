/*
 * Describes a pro by angiSpId, first and last name, company and avatar, with a Double overall
 * rating and an Int review count, all nullable.
 */
package com.norrino.consumer.webservice.myprojects.model

data class ManagedProjectProDto (
    val angiSpId : Long?,
    val firstName : String?,
    val lastName : String?,
    val companyName : String?,
    val proAvatar : String?,
    val overallRating : Double?,
    val numberOfReviews : Int?
)
