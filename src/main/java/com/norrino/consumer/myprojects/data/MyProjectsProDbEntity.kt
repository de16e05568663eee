package com.norrino.consumer.myprojects.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The (srOid, bookingId, spId) index covers the foreign key, so cascaded deletes from the SR table
 * can find child rows without a scan.
 */
@Entity(
        tableName = "MyProjectsProDbEntity",
        primaryKeys = ["spId", "srOid", "bookingId"],
        indices = [
            Index(value = ["srOid", "bookingId", "spId"], unique = false),
            Index("srOid")],
        foreignKeys = [
            ForeignKey(
                    entity = MyProjectsProjectDbEntity::class,
                    parentColumns = ["srOid", "bookingId"],
                    childColumns = ["srOid", "bookingId"],
                    onDelete = ForeignKey.CASCADE)])
/**
 * Keyed by spId, srOid and bookingId, so one row per pro in each service request. Deleting the
 * parent SR row deletes its pros.
 */
data class MyProjectsProDbEntity constructor(
        val spId: Long,
    val srOid: Long,
    val bookingId: String,
    val leadId: Long?,
    val leadTypeId: Int?,
    val leadStatus: Int?,
    val companyName: String?,
    val businessPhone: String?,
    val matchingExperienceTypeId: Int?,
    val email: String?,
    val numberOfReviews: Int?,
    val compositeRating: Double?,
    val isAl: Boolean,
    val hasConsumerTakenAction: Boolean?,
    val quoteRequested: Boolean,
    val isReviewed: Boolean?,
    val providerRank: Int? = null)
