/*
 * Groups ids and status for one rating comment; no field accepts null.
 */
package com.norrino.consumer.webservice.mypros

data class MyProsRatingCommentDto(
    val spEntityId: Long,
    val ratingId: Long,
    val commentStatus: String,
    val ownerId: Long,
    val sysModifyUserId: Long,
    val serviceRequestOid: Long
)
