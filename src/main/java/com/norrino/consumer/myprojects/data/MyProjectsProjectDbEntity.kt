/*
 * Stores one project row for Room, holding its address, booking details, status flags, questions
 * and an optional embedded book-now rating.
 */
package com.norrino.consumer.myprojects.data

import androidx.room.Embedded
import androidx.room.Entity
import com.norrino.consumer.webservice.myprojects.model.SrProjectStatus
import java.time.ZonedDateTime

/**
 * The key is the pair (srOid, bookingId), so one srOid can have several rows when their bookingId
 * values differ. The rating's columns get the book_now_rating_ prefix. ZonedDateTime, Map and
 * SrProjectStatus fields need Room type converters.
 */
@Entity(tableName = "MyProjectsProjectDbEntity", primaryKeys = ["srOid", "bookingId"])
data class MyProjectsProjectDbEntity(
    val srOid: Long,
    val bookingId: String,
    val entityId: Long,
    val ordering: Int?,
    val taskOid: Long,
    val taskDescription: String,
    val createdDateTime: ZonedDateTime?,
    val matchTypeId: Int,
    val containsFixedPriceBookingLead: Boolean,
    val isCurrentProject: Boolean,
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val state: String,
    val zip: String,
    val requestStatus: String,
    val closed: Boolean,
    val isFPP: Boolean,
    val isPrePricedPackage: Boolean,
    val isPast: Boolean,
    val bookingJson: String?,
    @Embedded(prefix = "book_now_rating_") val bookNowRating: MyProjectsBookNowRatingDbEntity?,
    val questions: Map<String, String>?,
    val hiredSpId: Long?,
    val srProjectStatus: SrProjectStatus?,
    val hasPhotos: Boolean,
    val hasNotes: Boolean
)
