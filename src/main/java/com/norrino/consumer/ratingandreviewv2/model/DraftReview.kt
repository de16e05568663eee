/*
 * Holds the fields of a draft review. Every property is nullable, so any subset can be left unset.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class DraftReview(

    val userId: Long?,
    val serviceProviderId: Long?,
    val descriptionOfWork: String?,
    val text: String?,
    val willHireAgain: Boolean?,
    val workCompleted: Boolean?,
    val dateOfService: String?,
    val addressId: Long?,
    val costOfService: Double?


)
