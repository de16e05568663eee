package com.norrino.consumer.myprojects.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The srOid index covers the foreign key, so cascaded deletes from the SR table can find child
 * rows without a scan.
 */
@Entity(
        tableName = "MyProjectsProDbEntity",
        indices = [
            Index(value = ["srOid", "bookingId", "spId"], unique = false),
            Index("srOid")],
        foreignKeys = [
            ForeignKey(
                    entity = MyProjectsProjectDbEntity::class,
                    parentColumns = ["srOid"],
                    childColumns = ["srOid"],
                    onDelete = ForeignKey.CASCADE)])
/**
 * spId alone is the primary key, so one row per pro across all service requests. Deleting the
 * parent SR row deletes its pros.
 */
data class MyProjectsProDbEntity constructor(
        @PrimaryKey val spId: Long,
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
